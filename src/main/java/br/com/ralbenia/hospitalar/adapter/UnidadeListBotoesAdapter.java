/*
 * Shows a list of button groups, each row being a nested RecyclerView whose UnidadeBotoesAdapter
 * lays all of that group's buttons side by side. Each holder builds its nested adapter once and
 * rebinding only swaps that adapter's data, while a tap on any button goes straight to the shared
 * IUnidadeBotoesCaller. Rows with a null or empty group are hidden.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.UnidadeEntity;
import br.com.ralbenia.hospitalar.layout.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UnidadeListBotoesAdapter extends RecyclerView.Adapter<UnidadeListBotoesAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    /**
     * Each element is one row; each inner list holds the buttons placed in that row.
     */
    private List<List<UnidadeEntity.Unidade.Botao>> mData;
    private Context mContext;
    /**
     * Passed unchanged to every nested button adapter, so button taps skip this adapter.
     */
    private UnidadeBotoesAdapter.IUnidadeBotoesCaller mCaller;

    public UnidadeListBotoesAdapter(Context ctx, List<List<UnidadeEntity.Unidade.Botao>> data, UnidadeBotoesAdapter.IUnidadeBotoesCaller caller) {
        this.mInflater = LayoutInflater.from(ctx);
        this.mData = data;
        this.mContext = ctx;
        this.mCaller = caller;
    }

    @NonNull
    @Override
    public UnidadeListBotoesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_unidade_list_botoes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UnidadeListBotoesAdapter.ViewHolder holder, int position) {
        List<UnidadeEntity.Unidade.Botao> botoes = mData.get(position);

        // A null or empty inner list hides the row instead of showing an empty grid.
        if (botoes != null && botoes.size() > 0) {

            // Visibility is reset on every bind because a recycled holder may have been hidden for
            // an empty group.
            holder.rvBotoes.setVisibility(View.VISIBLE);
            // Span count equals the number of buttons, so all buttons in the list share one row.
            holder.rvBotoes.setLayoutManager(new GridLayoutManager(mContext, botoes.size()));
            // The nested adapter copies the buttons into its own list and redraws itself.
            holder.adBotoes.setData(botoes);
        } else {
            holder.rvBotoes.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        RecyclerView rvBotoes;
        UnidadeBotoesAdapter adBotoes;

        ViewHolder(View itemView) {
            super(itemView);
            // Each holder owns its nested adapter, starting with an empty mutable list that
            // setData fills on bind.
            adBotoes = new UnidadeBotoesAdapter(mContext, new ArrayList<>(), mCaller);
            // The inflated layout's root must itself be a RecyclerView, or this cast throws
            // ClassCastException.
            rvBotoes = (RecyclerView) itemView;
            rvBotoes.setAdapter(adBotoes);
            // The spacing is added once per holder, so recycled rows keep the same spacing.
            rvBotoes.addItemDecoration(new SpacesItemDecoration(8));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    public List<List<UnidadeEntity.Unidade.Botao>> getData() {
        return mData;
    }

    /**
     * Refills the constructor's list in place and redraws every row; null is ignored.
     */
    public void setData(List<List<UnidadeEntity.Unidade.Botao>> lista_botoes) {
        if (lista_botoes != null) {
            mData.clear();
            mData.addAll(lista_botoes);
            notifyDataSetChanged();
        }
    }
}
