/*
 * Shows a card's items as image-and-text tiles, inflating whatever row layout the constructor
 * receives. Whether rows show real content or a shimmer skeleton depends on the card's carregar
 * value, not on each item, so all rows switch together when setData supplies a new card. With the
 * layout_dashboard_tipo3 layout, each row is also sized and given margins according to its
 * position and the item count. Taps reach IDashboardTipo3Caller with the card and the item stored
 * in the row's card view tag.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.squareup.picasso.Picasso;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

public class DashboardTipo3Adapter extends RecyclerView.Adapter<DashboardTipo3Adapter.ViewHolder> {

    /**
     * Held by reference and refilled in place by setData, so the constructor's list must be
     * mutable.
     */
    private List<LoginEntity.Item> mData;
    private LoginEntity.Card mCard;
    private LayoutInflater mInflater;
    private IDashboardTipo3Caller mCaller;
    private Context mContext;
    /**
     * Layout resource id inflated for every row; it also decides whether the fixed tile sizing in
     * onBindViewHolder applies.
     */
    private int layout;

    // data is passed into the constructor
    public DashboardTipo3Adapter(Context context, LoginEntity.Card card, List<LoginEntity.Item> data, int layout, IDashboardTipo3Caller caller) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        this.mCaller = caller;
        this.mCard = card;
        this.layout = layout;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LoginEntity.Item data = mData.get(position);

        if (layout == R.layout.layout_dashboard_tipo3) {

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.linearLayout.getLayoutParams();
            // The default tile size comes from dimension resources that are already converted to
            // pixels.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.height_234), mContext.getResources().getDimensionPixelOffset(R.dimen.height_163));
            // 16 dp converted to pixels; at a density of 2.0 the margin is 32 px.
            int margin = (int) (mContext.getResources().getDisplayMetrics().density * 16);

            // A single item stretches to the parent's width with margins on both sides. With
            // several items only the first gets a left margin, so the row starts inset and the
            // remaining tiles sit edge to edge.
            if (mData.size() == 1) {
                params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelOffset(R.dimen.height_163));
                params.setMargins(margin, 0, margin, 0);
                holder.linearLayout.setLayoutParams(params);
            } else if (position == 0) {
                params.setMargins(margin, 0, 0, 0);
                holder.linearLayout.setLayoutParams(params);
            } else {
                params.setMargins(0, 0, 0, 0);
                holder.linearLayout.setLayoutParams(params);
            }
        }

        // A null card or a non-zero carregar shows the skeleton in every row.
        if (mCard != null && mCard.carregar == 0) {

            //armazena dentro do objeto :|
            holder.cvTipo3.setTag(data);

            holder.cvTipo3.setVisibility(View.VISIBLE);
            holder.cvTipo3_skeleton.setVisibility(View.GONE);

            // Without a DETALHE value the text view is made invisible rather than gone, so the
            // tile keeps its layout.
            setText(holder.cvTipo3_tv_1, data.getValor("DETALHE"), View.INVISIBLE);

            String url = data.getValor("IMG");
            // With no image URL the image and any load still pending into it are cleared, so a
            // recycled holder does not show a previous item's image.
            if (!TextUtils.isEmpty(url)) {
                Picasso.get()
                        .load(url)
                        .into(holder.cvTipo3_img);
            } else {
                Picasso.get().cancelRequest(holder.cvTipo3_img);
                holder.cvTipo3_img.setImageDrawable(null);
            }

            // The text view gets its own listener because it handles taps on itself rather than
            // passing them to the row's listener. The listener is re-created on each bind and
            // reads the item back from the card tag set above.
            holder.cvTipo3_tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginEntity.Item item = (LoginEntity.Item) holder.cvTipo3.getTag();
                    if (item != null) {
                        mCaller.onClickCardItem(mCard, item);
                    }
                }
            });

        } else {
            holder.cvTipo3.setVisibility(View.GONE);
            holder.cvTipo3_skeleton.setVisibility(View.VISIBLE);
            holder.shimmer_tipo3_skeleton.startShimmerAnimation();
        }
    }

    /**
     * Shows the text when it is non-null and non-empty. Otherwise it applies the supplied
     * visibility, such as INVISIBLE or GONE, and leaves the earlier text in place but hidden.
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
        CardView cvTipo3;
        TextViewCustom cvTipo3_tv_1;
        ImageView cvTipo3_img;

        CardView cvTipo3_skeleton;
        ShimmerLayout shimmer_tipo3_skeleton;

        ViewHolder(View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.ll_dash_card);
            cvTipo3 = itemView.findViewById(R.id.card_view_tipo3);
            cvTipo3_tv_1 = itemView.findViewById(R.id.tv_tipo3_1);
            cvTipo3_img = itemView.findViewById(R.id.img_tipo3);

            cvTipo3_skeleton = itemView.findViewById(R.id.card_view_tipo3_skeleton);
            shimmer_tipo3_skeleton = itemView.findViewById(R.id.shimmer_tipo3_skeleton);
            itemView.setOnClickListener(this);
        }

        /**
         * The item comes from the card view tag, which is set only while the card is loaded; in
         * the skeleton state the tag is whatever an earlier bind left there, or null.
         */
        @Override
        public void onClick(View view) {
            CardView cardView = view.findViewById(R.id.card_view_tipo3);
            if (cardView != null && mCaller != null) {
                mCaller.onClickCardItem(mCard, (LoginEntity.Item) cardView.getTag());
            }
        }
    }

    // convenience method for getting data at a position
    public LoginEntity.Item getItem(int id) {
        return mData.get(id);
    }

    /**
     * The card is replaced even when dataList is null, but a redraw happens only when a list is
     * given. The adapter's own list must not be passed, since clear runs before addAll.
     */
    public void setData(LoginEntity.Card card, List<LoginEntity.Item> dataList) {
        mCard = card;
        if (dataList != null) {
            this.mData.clear();
            this.mData.addAll(dataList);
            this.notifyDataSetChanged();
        }
    }

    public interface IDashboardTipo3Caller {
        void onClickCardItem(LoginEntity.Card card, LoginEntity.Item item);
    }
}
