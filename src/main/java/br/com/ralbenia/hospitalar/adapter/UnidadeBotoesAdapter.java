/*
 * Shows a list of Botao entries as buttons and passes a tapped Botao to an IUnidadeBotoesCaller.
 * Each bind sets both background and text color from the outlined flag, so a recycled button never
 * keeps the previous entry's style. setData refills the list given to the constructor in place, so
 * that list must be mutable.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.UnidadeEntity;

import java.util.List;

public class UnidadeBotoesAdapter extends RecyclerView.Adapter<UnidadeBotoesAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    private List<UnidadeEntity.Unidade.Botao> mData;
    private Context mContext;
    private IUnidadeBotoesCaller mCaller;

    public UnidadeBotoesAdapter(Context ctx, List<UnidadeEntity.Unidade.Botao> data, IUnidadeBotoesCaller caller) {
        this.mInflater = LayoutInflater.from(ctx);
        this.mData = data;
        this.mContext = ctx;
        this.mCaller = caller;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_unidade_botao, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        UnidadeEntity.Unidade.Botao botao = mData.get(position);
        // The Botao is kept on the button so the click handler can read it back.
        holder.btn.setTag(botao);
        holder.btn.setText(botao.title);
        // Outlined entries get the white-and-red selector with primary text color; all others get
        // the red primary selector with white text.
        holder.btn.setBackgroundResource(botao.outlined ? R.drawable.selector_button_white_red : R.drawable.selector_button_red_primary_small);
        holder.btn.setTextColor(mContext.getResources().getColor(botao.outlined ? R.color.text_color_primary : R.color.white));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Button btn;

        ViewHolder(View itemView) {
            super(itemView);
            btn = itemView.findViewById(R.id.btn);
            btn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag was set in onBindViewHolder; mCaller is called without a null check, so it
            // must be supplied.
            UnidadeEntity.Unidade.Botao botao = (UnidadeEntity.Unidade.Botao) view.getTag();
            mCaller.onClick(botao);
        }
    }

    public List<UnidadeEntity.Unidade.Botao> getData() {
        return mData;
    }

    /**
     * clear and addAll act on the same list object passed to the constructor, so the caller's list
     * changes too; null leaves the contents as they are.
     */
    public void setData(List<UnidadeEntity.Unidade.Botao> botoes) {
        if (botoes != null) {
            mData.clear();
            mData.addAll(botoes);
            notifyDataSetChanged();
        }
    }

    public interface IUnidadeBotoesCaller {
        void onClick(UnidadeEntity.Unidade.Botao botao);
    }
}
