/*
 * Renders a horizontal row of menu tabs from a list of MenusTabBar entries and reports taps back
 * through IDashboardTabBarCaller. Each entry's selecionado flag drives the indicator, the icon
 * variant and the icon and text colour. The flags live in the shared list, so a selection made by
 * a tap, setNavigationId or setAllNotSelected shows on the next bind. Rows after the first show a
 * shimmer placeholder while their carregar value is non-zero. The bound entry is stored as the
 * icon's tag, which is how a tap finds its data.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.DrawerLayoutEntity;
import br.com.ralbenia.hospitalar.entity.LoginEntity.MenusTabBar;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

public class DashboardTabBarAdapter extends RecyclerView.Adapter<DashboardTabBarAdapter.ViewHolder> {

    /**
     * Held by reference; setData replaces its contents in place, so the list given to the
     * constructor must be mutable.
     */
    private List<MenusTabBar> mData;
    private LayoutInflater mInflater;
    private IDashboardTabBarCaller mCaller;
    private Context mContext;

    // data is passed into the constructor
    public DashboardTabBarAdapter(Context context, List<MenusTabBar> data, IDashboardTabBarCaller caller) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mCaller = caller;
        this.mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_dashboard_tab_bar, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenusTabBar data = mData.get(position);

        //armazena dentro do objeto :|
        holder.imgIcone.setTag(data);

        //Se for o primeiro bota o indicator
        if (position == 0) {

            // The first tab is always drawn fully, whatever its carregar value, so it never shows
            // the shimmer placeholder.
            holder.llTabBar.setVisibility(View.VISIBLE);
            holder.shimmerTabBar.setVisibility(View.GONE);
            holder.vwIndicator.setVisibility(data.selecionado ? View.VISIBLE : View.INVISIBLE);
            holder.imgIcone.setImageResource(DrawerLayoutEntity.getIconeMenu(data.servicoId, data.selecionado));
            // getMenuColor returns a colour resource id, which is resolved here to the actual
            // colour value used for both the icon tint and the text.
            holder.imgIcone.setColorFilter(mContext.getResources().getColor(getMenuColor(data.selecionado)));
            holder.tvName.setTextColor(mContext.getResources().getColor(getMenuColor(data.selecionado)));
            holder.tvName.setTextCustom(data.titulo);

        } else {

            // Zero means the entry is ready to draw; any other value turns the row into a shimmer
            // placeholder.
            if (data.carregar == 0) {

                holder.llTabBar.setVisibility(View.VISIBLE);
                holder.shimmerTabBar.setVisibility(View.GONE);
                holder.vwIndicator.setVisibility(data.selecionado ? View.VISIBLE : View.INVISIBLE);
                holder.imgIcone.setImageResource(DrawerLayoutEntity.getIconeMenu(data.servicoId, data.selecionado));
                holder.imgIcone.setColorFilter(mContext.getResources().getColor(getMenuColor(data.selecionado)));
                holder.tvName.setTextColor(mContext.getResources().getColor(getMenuColor(data.selecionado)));
                holder.tvName.setText(data.titulo);

            } else {

                // Every branch sets llTabBar and shimmer visibility because recycled holders may
                // carry the other state from a previous bind.
                holder.llTabBar.setVisibility(View.GONE);
                holder.shimmerTabBar.setVisibility(View.VISIBLE);
                holder.shimmerTabBar.startShimmerAnimation();

            }
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout llTabBar;
        View vwIndicator;
        TextViewCustom tvName;
        ImageView imgIcone;
        ShimmerLayout shimmerTabBar;

        ViewHolder(View itemView) {
            super(itemView);
            llTabBar = itemView.findViewById(R.id.ll_tab_bar);
            vwIndicator = itemView.findViewById(R.id.view_indicator);
            tvName = itemView.findViewById(R.id.tv_tab_bar);
            imgIcone = itemView.findViewById(R.id.img_tab_bar);
            shimmerTabBar = itemView.findViewById(R.id.shimmer_tab_bar);
            itemView.setOnClickListener(this);
        }

        /**
         * The data is read from the tapped row's icon tag, where onBindViewHolder stored it; with
         * no caller set, a tap does nothing.
         */
        @Override
        public void onClick(View view) {
            if (mCaller != null) {

                ImageView icone = view.findViewById(R.id.img_tab_bar);
                if (icone != null) {
                    MenusTabBar tabBar = (MenusTabBar)icone.getTag();
                    if (tabBar != null) {
                        // The previous state is saved before every flag is cleared, which makes a
                        // tap a toggle: tapping an unselected tab leaves only that tab selected,
                        // while tapping the already selected tab leaves no tab selected.
                        boolean estavaSelecionado = tabBar.selecionado;
                        for (MenusTabBar data : mData) {
                            data.selecionado = false;
                        }
                        tabBar.selecionado = !estavaSelecionado;
                        // The caller sees the flag already updated; the list redraws only after
                        // the callback returns.
                        mCaller.onClick(tabBar);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

    // convenience method for getting data at a position
    MenusTabBar getItem(int id) {
        return mData.get(id);
    }

    /**
     * Linear scan that returns the first entry with the given service id, or null when none
     * matches.
     */
    public MenusTabBar getItemPorServico(int servicoId) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).servicoId == servicoId) {
                return mData.get(i);
            }
        }
        return null;
    }

    /**
     * Clears the flags without notifying, so the screen keeps showing the old selection until
     * something else triggers a rebind.
     */
    public void setAllNotSelected() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).selecionado = false;
        }
    }

    /**
     * Returns the first selected entry in list order, or null if no tab is selected.
     */
    public MenusTabBar getDataSelected() {
        for (MenusTabBar data : mData) {
            if (data.selecionado) {
                return data;
            }
        }
        return null;
    }

    /**
     * A null list is ignored. The adapter's own list must not be passed here, since clear would
     * empty it before addAll copies from it.
     */
    public void setData(List<MenusTabBar> dataList) {
        if (dataList != null) {
            this.mData.clear();
            this.mData.addAll(dataList);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Selects every entry whose service id matches and deselects the rest, then redraws; an id
     * with no match leaves no tab selected.
     */
    public void setNavigationId(int servicoId) {
        for (MenusTabBar data : mData) {
            data.selecionado = data.servicoId == servicoId;
        }
        notifyDataSetChanged();
    }

    private int getMenuColor(boolean selecionado) {
        if (selecionado) {
            return R.color.MP_Dark;
        } else {
            return R.color.black;
        }
    }

    public interface IDashboardTabBarCaller {
        void onClick(MenusTabBar data);
    }
}
