/*
 * Displays a card's items as tiles with an image, a top detail line and a title, using the fixed
 * layout_dashboard_tipo4 row. The card's carregar value decides whether every row shows content or
 * a shimmer skeleton, so content appears only once a card with carregar set to zero is present.
 * The bound item travels in the tile's tag to the row click handler, which forwards both card and
 * item to IDashboardTipo4Caller. setData swaps the card and refills the item list in place.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.squareup.picasso.Picasso;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

public class DashboardTipo4Adapter extends RecyclerView.Adapter<DashboardTipo4Adapter.ViewHolder> {

    /**
     * The constructor's list is kept and refilled in place by setData, so it must be mutable.
     */
    private List<LoginEntity.Item> mData;
    private LoginEntity.Card mCard;
    private LayoutInflater mInflater;
    private IDashboardTipo4Caller mCaller;
    private Context mContext;

    // data is passed into the constructor
    public DashboardTipo4Adapter(Context context, LoginEntity.Card card, List<LoginEntity.Item> data, IDashboardTipo4Caller caller) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        this.mCaller = caller;
        this.mCard = card;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_dashboard_tipo4, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LoginEntity.Item data = mData.get(position);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.linearLayout.getLayoutParams();
        // A null card counts as still loading, so every row shows the skeleton.
        if (mCard != null && mCard.carregar == 0) {

            //armazena dentro do objeto :|
            holder.rlTipo4.setTag(data);

            holder.rlTipo4.setVisibility(View.VISIBLE);
            holder.rlTipo4_skeleton.setVisibility(View.GONE);

            // A missing DETALHE_TOP or TITULO value hides its text view but keeps its space,
            // because INVISIBLE is passed.
            setText(holder.rlTipo4_tv_1, data.getValor("DETALHE_TOP"), View.INVISIBLE);
            setText(holder.rlTipo4_tv_2, data.getValor("TITULO"), View.INVISIBLE);

            String url = data.getValor("IMG");
            // An empty URL clears the image and any load still pending into it, so a recycled
            // view does not keep another item's image.
            if (!TextUtils.isEmpty(url)) {
                Picasso.get()
                        .load(url)
                        .into(holder.rlTipo4_img);
            } else {
                Picasso.get().cancelRequest(holder.rlTipo4_img);
                holder.rlTipo4_img.setImageDrawable(null);
            }

        } else {
            holder.rlTipo4.setVisibility(View.GONE);
            holder.rlTipo4_skeleton.setVisibility(View.VISIBLE);
            holder.shimmer_tipo4_skeleton.startShimmerAnimation();
        }
    }

    /**
     * The drawable argument must be a GradientDrawable resource, or the cast fails. mutate gives
     * this instance its own state, so setting cor does not recolour other views that use the same
     * resource. cor is a colour value, not a resource id.
     */
    private void setColorStatus(LinearLayout linearLayout, int cor, int drawable) {
        GradientDrawable bgShape = (GradientDrawable) mContext.getResources().getDrawable(drawable);
        bgShape.mutate();
        bgShape.setColor(cor);
        linearLayout.setBackgroundDrawable(bgShape);
    }

    /**
     * cor is a colour value applied as a flat background, which replaces any shape background.
     */
    private void setCorTipo2(LinearLayout linearLayout, int cor) {
        linearLayout.setBackgroundColor(cor);
    }

    /**
     * Non-empty text is shown and made visible. Null or empty text leaves the old text in place
     * and applies the given visibility.
     */
    public void setText(TextViewCustom textViewCustom, String valor, int visibility) {
        if (!TextUtils.isEmpty(valor)) {
            textViewCustom.setTextCustom(valor);
            textViewCustom.setVisibility(View.VISIBLE);
        } else {
            textViewCustom.setVisibility(visibility);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout linearLayout;
        RelativeLayout rlTipo4;
        ImageView rlTipo4_img;
        TextViewCustom rlTipo4_tv_1;
        TextViewCustom rlTipo4_tv_2;

        RelativeLayout rlTipo4_skeleton;
        ShimmerLayout shimmer_tipo4_skeleton;

        ViewHolder(View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.ll_dash_card);
            rlTipo4 = itemView.findViewById(R.id.rl_tipo4);
            rlTipo4_img = itemView.findViewById(R.id.img_tipo4);
            rlTipo4_tv_1 = itemView.findViewById(R.id.tv_tipo4_1);
            rlTipo4_tv_2 = itemView.findViewById(R.id.tv_tipo4_2);

            rlTipo4_skeleton = itemView.findViewById(R.id.rl_tipo4_skeleton);
            shimmer_tipo4_skeleton = itemView.findViewById(R.id.shimmer_tipo4_skeleton);
            itemView.setOnClickListener(this);
        }

        /**
         * Reads the item from the tile's tag, which is set only in the loaded state; a skeleton
         * row passes whatever tag an earlier bind left, or null.
         */
        @Override
        public void onClick(View view) {
            RelativeLayout relativeLayout = view.findViewById(R.id.rl_tipo4);
            if (relativeLayout != null && mCaller != null) {
                mCaller.onClickCardItem(mCard, (LoginEntity.Item) relativeLayout.getTag());
            }
        }
    }

    // convenience method for getting data at a position
    public LoginEntity.Item getItem(int id) {
        return mData.get(id);
    }

    /**
     * The card is replaced even for a null list, which causes no redraw. The adapter's own list
     * must not be passed, since clear empties it before addAll runs.
     */
    public void setData(LoginEntity.Card card, List<LoginEntity.Item> dataList) {
        mCard = card;
        if (dataList != null) {
            this.mData.clear();
            this.mData.addAll(dataList);
            this.notifyDataSetChanged();
        }
    }

    public interface IDashboardTipo4Caller {
        void onClickCardItem(LoginEntity.Card card, LoginEntity.Item item);
    }
}
