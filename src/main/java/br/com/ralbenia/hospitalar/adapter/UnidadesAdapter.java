/*
 * Lists units, each row showing a title, a nested list of info rows and a nested list of button
 * groups. Data flows down from each unit: its infos go to a UnidadeInfosAdapter and its botoes to
 * a UnidadeListBotoesAdapter, which hands each group to a UnidadeBotoesAdapter. The
 * IUnidadeBotoesCaller given here is passed through both levels, so a tap on any button reaches it
 * directly. Each holder creates its nested adapters once and rebinding only replaces their data.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.UnidadeEntity;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.ArrayList;
import java.util.List;

public class UnidadesAdapter extends RecyclerView.Adapter<UnidadesAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    private List<UnidadeEntity.Unidade> mData;
    /**
     * Not called here; passed into each holder's UnidadeListBotoesAdapter.
     */
    private UnidadeBotoesAdapter.IUnidadeBotoesCaller mCaller;
    private Context mContext;


    public UnidadesAdapter(Context ctx, List<UnidadeEntity.Unidade> data, UnidadeBotoesAdapter.IUnidadeBotoesCaller caller) {
        this.mInflater = LayoutInflater.from(ctx);
        this.mData = data;
        this.mCaller = caller;
        this.mContext = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_unidade, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UnidadeEntity.Unidade unidade = mData.get(position);

        holder.tvNome.setTag(unidade);
        // An empty or null title hides the name view entirely.
        setText(holder.tvNome, unidade.titulo);

        // setData ignores null, so null infos are passed as an empty list; otherwise a recycled
        // holder would keep the infos of the unit bound before.
        holder.adInfos.setData(unidade.infos != null ? unidade.infos : new ArrayList<>());

        // Null botoes hides the list, and its adapter keeps the last unit's groups while hidden;
        // an empty list shows the list with no rows.
        if (unidade.botoes != null) {
            holder.rvListBotoes.setVisibility(View.VISIBLE);
            holder.adListBotoes.setData(unidade.botoes);
        } else {
            holder.rvListBotoes.setVisibility(View.GONE);
        }
    }

    /**
     * Empty or null text uses GONE; otherwise the text is set and the view shown, so recycled rows
     * are reset either way.
     */
    private void setText(TextViewCustom txt, String texto) {
        if (!TextUtils.isEmpty(texto)) {
            txt.setTextCustom(texto);
            txt.setVisibility(View.VISIBLE);
        } else {
            txt.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextViewCustom tvNome;

        RecyclerView rvInfos;
        UnidadeInfosAdapter adInfos;

        RecyclerView rvListBotoes;
        UnidadeListBotoesAdapter adListBotoes;

        /**
         * Both nested lists are vertical and get their adapters once here, each with its own empty
         * list that onBindViewHolder fills.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvNome = itemView.findViewById(R.id.tv_nome);

            adInfos = new UnidadeInfosAdapter(mContext, new ArrayList<>());
            rvInfos = itemView.findViewById(R.id.rv_infos);
            rvInfos.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvInfos.setAdapter(adInfos);

            adListBotoes = new UnidadeListBotoesAdapter(mContext, new ArrayList<>(), mCaller);
            rvListBotoes = itemView.findViewById(R.id.rv_list_botoes);
            rvListBotoes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvListBotoes.setAdapter(adListBotoes);

            itemView.setOnClickListener(this);
        }

        /**
         * The row registers a click listener, but its handler does nothing, so only the nested
         * buttons respond to taps.
         */
        @Override
        public void onClick(View view) {
        }
    }

    public List<UnidadeEntity.Unidade> getData() {
        return mData;
    }

    /**
     * Refills the constructor's list in place and redraws; a null list leaves the current units
     * unchanged.
     */
    public void setData(List<UnidadeEntity.Unidade> unidades) {
        if (unidades != null) {
            mData.clear();
            mData.addAll(unidades);
            notifyDataSetChanged();
        }
    }

    /**
     * Callback taking a whole unit; this adapter keeps no reference of this type.
     */
    public interface IUnidadesCaller {
        void onClick(UnidadeEntity.Unidade unidade);
    }
}
