/*
 * Shows a list of string groups. Each row holds its own nested vertical RecyclerView driven by an
 * ItemAdapter. Binding a row hands its group to that holder's inner adapter, so recycled rows
 * reuse their inner lists instead of building new ones.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;

import java.util.ArrayList;
import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {

    private List<List<String>> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    // data is passed into the constructor
    public InfoAdapter(Context context,
                       List<List<String>> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_resumo_consulta, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<String> data = mData.get(position);
        // The whole string group for this row goes to the inner adapter of the holder being
        // reused.
        holder.adapter_item.setData(data);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_item;
        /**
         * Created once per holder by a field initializer, which runs before the constructor body,
         * so it exists when it is attached to rv_item. mContext is already set because holders are
         * created only after the outer constructor.
         */
        ItemAdapter adapter_item = new ItemAdapter(mContext, new ArrayList<String>());
        ViewHolder(View itemView) {
            super(itemView);
            rv_item = itemView.findViewById(R.id.rv_item);
            rv_item.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rv_item.setAdapter(adapter_item);
        }
    }

    /**
     * A null list is ignored. The constructor's list is cleared and refilled, so it must be
     * mutable and must not be this same list.
     */
    public void setData(List<List<String>> dataList) {
        if (dataList != null) {
            this.mData.clear();
            this.mData.addAll(dataList);
            this.notifyDataSetChanged();
        }
    }
}
