/*
 * Shows a list of strings in a RecyclerView, one row per string, using the
 * layout_list_resumo_consulta_item row layout. The adapter keeps the list it was built with, and
 * setData replaces that list's contents in place.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private List<String> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public ItemAdapter(Context context, List<String> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_resumo_consulta_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String linha = mData.get(position);
        // Each row's string is kept as the view's tag as well as shown as its text, so a recycled
        // view always carries the value of the row it currently displays.
        holder.tv_item.setTag(linha);
        holder.tv_item.setTextCustom(linha);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextViewCustom tv_item;

        ViewHolder(View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
        }
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the held list is emptied,
     * refilled from the argument, and every row is redrawn.
     */
    public void setData(List<String> data) {
        if (data != null) {
            this.mData.clear();
            this.mData.addAll(data);
            notifyDataSetChanged();
        }
    }
}
