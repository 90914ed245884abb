/*
 * Shows unit info rows, each with a title, a value and an optional icon. Empty text hides its view
 * entirely, and an icon code is mapped to a drawable or else leaves an empty slot. Visibility is
 * set on every bind in both branches, so recycled rows never keep the previous item's hidden or
 * shown state.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.UnidadeEntity;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.List;

public class UnidadeInfosAdapter extends RecyclerView.Adapter<UnidadeInfosAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    private List<UnidadeEntity.Unidade.Info> mData;
    private Context mContext;

    public UnidadeInfosAdapter(Context ctx, List<UnidadeEntity.Unidade.Info> data) {
        this.mInflater = LayoutInflater.from(ctx);
        this.mData = data;
        this.mContext = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_unidade_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UnidadeEntity.Unidade.Info info = mData.get(position);

        holder.tvTitulo.setTag(info);
        setText(holder.tvTitulo, info.titulo);
        setText(holder.tvValor, info.valor);
        setIcone(holder.imgIcone, info.icon);
    }

    /**
     * Empty or null text uses GONE, so the view takes no space; otherwise the text is set and the
     * view shown.
     */
    private void setText(TextViewCustom txt, String texto) {
        if (!TextUtils.isEmpty(texto)) {
            txt.setTextCustom(texto);
            txt.setVisibility(View.VISIBLE);
        } else {
            txt.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the icon code to a drawable: 1 gives the location icon and 2 the phone icon.
     */
    private void setIcone(ImageView img, int icone) {
        int resourceId = 0;
        switch (icone) {
            case 1:
                resourceId = R.drawable.vd_location;
                break;
            case 2:
                resourceId = R.drawable.vd_phone;
                break;
        }
        // resourceId stays 0 for any other code, for example 3, and the icon is then INVISIBLE,
        // keeping its space so titles stay aligned.
        if (resourceId > 0) {
            img.setImageResource(resourceId);
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * The row registers a click listener, but its handler does nothing, so tapping an info row has
     * no effect.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgIcone;
        TextViewCustom tvTitulo;
        TextViewCustom tvValor;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitulo = itemView.findViewById(R.id.tv_titulo);
            tvValor = itemView.findViewById(R.id.tv_valor);
            imgIcone = itemView.findViewById(R.id.img_icone);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public List<UnidadeEntity.Unidade.Info> getData() {
        return mData;
    }

    /**
     * Refills the constructor's list in place and redraws; a null list leaves the current rows
     * unchanged.
     */
    public void setData(List<UnidadeEntity.Unidade.Info> infos) {
        if (infos != null) {
            mData.clear();
            mData.addAll(infos);
            notifyDataSetChanged();
        }
    }
}
