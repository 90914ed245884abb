/*
 * Shows a filterable list of search entities, each row with a name and a selection marker, and
 * reports taps and result counts to an ISearchCaller. Two lists are kept. mData is the list bound
 * to the rows, and mClone is a full copy that acts as the filter source and is walked when
 * clearing selection. The Filter builds its results from mClone, and publishResults swaps mData
 * for them. setData refills mData and takes a new copy, so later filters search the new items.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.AbstracSearchEntity;
import br.com.ralbenia.hospitalar.helpers.Validacao;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.ArrayList;
import java.util.List;

public class SearchRecyclerViewAdapter extends RecyclerView.Adapter<SearchRecyclerViewAdapter.ViewHolder> implements Filterable {


    private LayoutInflater mInflater;
    /**
     * List currently bound to the rows; publishResults replaces it with the filter's list, and
     * with mClone itself when the constraint is blank.
     */
    private List<AbstracSearchEntity> mData;
    /**
     * Full, unfiltered list; filtering always starts from here, so narrowing the query never loses
     * items.
     */
    private List<AbstracSearchEntity> mClone;
    /**
     * onClick skips the callback when this is null, but publishResults and setData call it
     * directly, so it must be non-null before filtering or setData.
     */
    private ISearchCaller mCaller;
    private Context mContext;


    public SearchRecyclerViewAdapter(Context ctx, List<AbstracSearchEntity> data, ISearchCaller caller) {
        this.mInflater = LayoutInflater.from(ctx);
        this.mData = data;
        this.mContext = ctx;
        this.mCaller = caller;
        // ArrayList.clone copies only the list, so mData and mClone share the same entity objects
        // and a selection flag set on one shows in both; data must be an ArrayList or the cast
        // throws ClassCastException.
        mClone = (List<AbstracSearchEntity>) ((ArrayList<AbstracSearchEntity>) data).clone();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AbstracSearchEntity item = mData.get(position);
        // The item is kept on the view so the click handler can reach it without looking up the
        // adapter position.
        holder.tv_nome.setTag(item);
        holder.tv_nome.setTextCustom(item.nome);
        // INVISIBLE rather than GONE keeps the marker's space, so names stay aligned whether or
        // not they are selected.
        holder.vw_selecionado.setVisibility(item.selecionado ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View vw_selecionado;
        TextViewCustom tv_nome;

        ViewHolder(View itemView) {
            super(itemView);
            vw_selecionado = itemView.findViewById(R.id.view_selecionado);
            tv_nome = itemView.findViewById(R.id.tv_nome);
            tv_nome.setOnClickListener(this);
            // A tap on the name is handled by the name's own listener; a tap elsewhere in the row
            // reaches the row listener, and both end in the same onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mCaller != null) {
                TextViewCustom txt;
                if (view.getId() == R.id.tv_nome) {
                    txt = (TextViewCustom) view;
                } else {
                    // For a row tap the name view is looked up inside the row, since its tag holds
                    // the entity.
                    txt = view.findViewById(R.id.tv_nome);
                }
                if (txt != null) {
                    // Selection is exclusive: every item, shown or hidden by the current filter, is
                    // cleared before the tapped one is marked.
                    for (AbstracSearchEntity abs : mClone) {
                        abs.selecionado = false;
                    }
                    // The tag was set in onBindViewHolder.
                    AbstracSearchEntity abstracSearchEntity = (AbstracSearchEntity) txt.getTag();
                    abstracSearchEntity.selecionado = true;
                    mCaller.onClick(abstracSearchEntity);
                }
            }
        }
    }

    /**
     * The position refers to the displayed list, so after filtering it indexes the filtered items.
     */
    public AbstracSearchEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the UI
        // thread, so mData is only swapped on the UI thread.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    mData = (ArrayList<AbstracSearchEntity>) results.values;
                    mCaller.setResultados(mData.size());
                    notifyDataSetChanged();
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // A null constraint is treated like an empty query.
                final String filter = constraint == null ? "" : constraint.toString().toLowerCase();

                FilterResults results = new FilterResults();
                // A blank or whitespace-only query such as "  " trims to "" and returns the whole
                // of mClone.
                if (!TextUtils.isEmpty(filter.trim())) {
                    List<AbstracSearchEntity> lista = new ArrayList<>();
                    for (AbstracSearchEntity abs : mClone) {
                        if (Validacao.contains(abs.nome, filter)) {
                            lista.add(abs);
                        }
                    }
                    results.values = lista;
                    results.count = lista.size();
                } else {
                    results.values = mClone;
                    results.count = mClone.size();
                }
                return results;
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((AbstracSearchEntity) resultValue).nome;
            }
        };
    }

    public List<AbstracSearchEntity> getData() {
        return mData;
    }

    /**
     * A null list is ignored; otherwise mData is emptied and refilled, and mClone is rebuilt so
     * the filter searches the new items.
     */
    public void setData(List<AbstracSearchEntity> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            mClone = (List<AbstracSearchEntity>) ((ArrayList<AbstracSearchEntity>) mData).clone();
            mCaller.setResultados(mData.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Callback for the screen using the adapter: taps on an item, and the number of items shown
     * after each filter or data change.
     */
    public interface ISearchCaller {
        void onClick(AbstracSearchEntity abs);

        void setResultados(int quantidade);
    }
}
