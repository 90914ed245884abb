/*
 * Draws dashboard cards from a single row layout in which one of four section variants is made
 * visible by the card's tipo. The carregar flag chooses between real content and shimmer
 * placeholders. Tipo 3 and tipo 4 cards fill nested horizontal and vertical lists whose adapters
 * are created once per view holder and refilled on each bind. Taps on items in those lists travel
 * back through the holder to IDashboardCaller.onClickCardItem. The card list passed to the
 * constructor is changed in place: setData replaces it and updateCard swaps or removes one card by
 * servicoId.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;
import com.squareup.picasso.Picasso;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> implements DashboardTipo3Adapter.IDashboardTipo3Caller {
	private List<LoginEntity.Card> mData;
	private IDashboardCaller mCaller;
	private LayoutInflater mInflater;
	private Context mContext;

	public DashboardAdapter(Context context, List<LoginEntity.Card> data, IDashboardCaller caller) {
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		this.mContext = context;
        this.mCaller = caller;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.layout_dashboard_cards, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		LoginEntity.Card item = mData.get(position);

		// The arrow is shown only when the list holds exactly one card whose tipo is not 1, and
		// several cards always hide it. The tipo branches below may hide it again while a card
		// loads. A single tipo 1 card leaves the arrow as the reused holder had it.
		if (mData.size() == 1) {
			if (item.tipo != 1) {
				holder.ivSeta.setVisibility(View.VISIBLE);
			}
		} else {
			holder.ivSeta.setVisibility(View.GONE);
		}
		LinearLayout.LayoutParams llCardsParams = (LinearLayout.LayoutParams) holder.llCards.getLayoutParams();
		// New params are built here instead of editing the current ones, so margins from an
		// earlier bind of a reused holder do not carry over.
		LinearLayout.LayoutParams llCardsParamsNew = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		holder.clTitulo.setTag(item);
		// Title taps reach the caller only while the arrow is visible, so the title works as a
		// drill-in exactly where the arrow is shown. The card comes from the tags set on clTitulo
		// and titulo during this bind.
		holder.clTitulo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (holder.ivSeta.getVisibility() == View.VISIBLE) {
                    LoginEntity.Card item = (LoginEntity.Card)view.getTag();
                    if (item != null)
                        mCaller.onClickTitulo(item);
                }
			}
		});
		holder.titulo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (holder.ivSeta.getVisibility() == View.VISIBLE) {
					LoginEntity.Card item = (LoginEntity.Card)view.getTag();
					if (item != null)
						mCaller.onClickTitulo(item);
				}
			}
		});
        // Margins are 16dp turned into pixels; at a density of 2.0 that is 32 px. A single card
        // gets both side margins. With several cards, the first one gets only a left margin and
        // its root is sized to 90% of the screen width, so the next card peeks in.
        if (item.tipo != 3) {
        	float dpi = mContext.getResources().getDisplayMetrics().density;
        	if (mData.size() == 1) {
				llCardsParamsNew.setMargins((int)(16 * dpi),0, (int)(16 * dpi), 0);
                holder.llCards.setLayoutParams(llCardsParamsNew);
            } else {
        		if (position == 0) {
					llCardsParamsNew.setMargins((int)(16 * dpi),0,0, 0);
					holder.llCards.setLayoutParams(llCardsParamsNew);
         
                	RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.linearLayout.getLayoutParams();
        			// The cast requires the adapter to be built with a ProgressAppCompatActivity
        			// as its context.
        			ProgressAppCompatActivity activity = ((ProgressAppCompatActivity)mContext);

        			Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        			Point size = new Point();
                	display.getSize(size);
                	int width =  size.x; // deprecated
					// The width is truncated to an int. For example, a 1080 px wide display gives
					// (int)(1080 * 0.90) = 972 px.
					RecyclerView.LayoutParams newParams = new RecyclerView.LayoutParams((int)(width * 0.90D), RecyclerView.LayoutParams.WRAP_CONTENT);
        			holder.linearLayout.setLayoutParams(newParams);
            	}
            }
        } else {
			// Tipo 3 cards get full-width, margin-free params so their nested horizontal list
			// spans the whole row.
			LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			holder.llCards.setLayoutParams(newParams);
		}
		holder.titulo.setTag(item);
		holder.titulo.setTextCustom(item.titulo);

		// While the card loads (carregar == 1), a shimmer placeholder takes the title's place.
		holder.titulo.setVisibility(item.carregar == 1 ? View.GONE : View.VISIBLE);
		holder.shimmerTitulo.setVisibility(item.carregar == 1 ? View.VISIBLE : View.GONE);
		if (item.carregar == 1)
			holder.shimmerTitulo.startShimmerAnimation();

		// These tags are read by ViewHolder.onClick when cvTipo1 or cv_tipo4 is tapped.
		holder.cvTipo1.setTag(item);
		holder.cvTipo2.setTag(item);
		holder.cv_tipo2_add.setTag(item);
		holder.cv_tipo4.setTag(item);

		// Every tipo branch hides the other variants' views because a holder can be reused for a
		// card of a different tipo.
		if (item.tipo == 1) {
        	holder.llTipo2.setVisibility(View.GONE);
        	holder.llTipo2_skeleton.setVisibility(View.GONE);
			holder.rv_tipo3.setVisibility(View.GONE);
			holder.cv_tipo4.setVisibility(View.GONE);

        	// Tipo 1 treats any non-zero carregar as loading, while the title shimmer above reacts
        	// only to the value 1.
        	if (item.carregar != 0) {
				holder.ivSeta.setVisibility(View.GONE);

        		holder.cvTipo1.setVisibility(View.GONE);
				holder.cvTipo1_skeleton.setVisibility(View.VISIBLE);
				holder.shimmer_tipo1_skeleton.startShimmerAnimation();
			} else {
				holder.cvTipo1.setVisibility(View.VISIBLE);
				holder.cvTipo1_skeleton.setVisibility(View.GONE);
				// INVISIBLE keeps an empty line's space, so the card's height stays the same when
				// SUBTITULO or DETALHE is missing.
				setText(holder.cvTipo1_tv_1, item.getValor("SUBTITULO"), View.INVISIBLE);
				setText(holder.cvTipo1_tv_2, item.getValor("DETALHE"), View.INVISIBLE);

                // With no URL, any pending Picasso request is cancelled so an image started for an
                // earlier card on this reused holder cannot land here, and the old image is
                // cleared.
                String url = item.getValor("IMG");
                if (!TextUtils.isEmpty(url)) {
                    Picasso.get().load(url).into(holder.cvTipo1_img);
                } else {
                    Picasso.get().cancelRequest(holder.cvTipo1_img);
                    holder.cvTipo1_img.setImageDrawable(null);
                }
            }
        } else if (item.tipo == 2) {
        	holder.cvTipo1.setVisibility(View.GONE);
			holder.cvTipo1_skeleton.setVisibility(View.GONE);
			holder.rv_tipo3.setVisibility(View.GONE);
			holder.cv_tipo4.setVisibility(View.GONE);

			if (item.carregar == 0) {
				holder.llTipo2.setVisibility(View.VISIBLE);
				holder.llTipo2_skeleton.setVisibility(View.GONE);

				// COR_TOP_RIGHT must be a color string that Color.parseColor accepts, or binding
				// throws.
				holder.bolinha.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(item.getValor("COR_TOP_RIGHT"))));
				// GONE removes an empty line entirely, so tipo 2 cards shrink when fields are
				// missing.
				setText(holder.cvTipo2_txt_1, item.getValor("DETALHE_TOP"), View.GONE);
				setText(holder.cvTipo2_txt_2, item.getValor("SUBTITULO"), View.GONE);
				setText(holder.cvTipo2_txt_3, item.getValor("DETALHE"), View.GONE);
				setText(holder.cvTipo2_txt_4, item.getValor("DETALHE_BOTTOM_RIGHT"), View.GONE);
			} else {
				holder.llTipo2.setVisibility(View.GONE);
				holder.llTipo2_skeleton.setVisibility(View.VISIBLE);

				holder.ivSeta.setVisibility(View.GONE);

				holder.shimmer_tipo2_skeleton.startShimmerAnimation();
				holder.shimmer_tipo2_add_skeleton.startShimmerAnimation();
			}
			// Both tipo 2 listeners read the card from titulo's tag, which is set earlier in this
			// bind. They are attached whether or not the card is still loading. The add card leads
			// to onClickCard, and the main card area leads to onClickDetalhes.
			holder.cv_tipo2_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mCaller != null) {
						LoginEntity.Card item = (LoginEntity.Card)holder.titulo.getTag();
						if (item != null)
							mCaller.onClickCard(item);
					}
				}
			});
			holder.flCardTipo2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mCaller != null) {
						LoginEntity.Card item = (LoginEntity.Card)holder.titulo.getTag();
						if (item != null)
							mCaller.onClickDetalhes(item);
					}
				}
			});
        } else if (item.tipo == 3) {
        	holder.cvTipo1.setVisibility(View.GONE);
			holder.cvTipo1_skeleton.setVisibility(View.GONE);
        	holder.llTipo2.setVisibility(View.GONE);
        	holder.llTipo2_skeleton.setVisibility(View.GONE);
			holder.rv_tipo3.setVisibility(View.VISIBLE);
			holder.cv_tipo4.setVisibility(View.GONE);

			if (item.carregar == 1) {
				holder.ivSeta.setVisibility(View.GONE);
			}
			// temItens is true only when the first entry itself holds sub-items. Otherwise the
			// flat list is wrapped in one group with empty strings, even when it is null or empty.
			// For example, items [a, b] without sub-items become one group holding [a, b].
			boolean temItens = item.itens != null && item.itens.size() > 0 &&
					item.itens.get(0).itens != null && item.itens.get(0).itens.size() > 0;

			List<LoginEntity.Item> _itens = new ArrayList<>();
			if (!temItens) {
				_itens.add(new LoginEntity.Item("", "", item.itens));
			}

			holder.adapter_tipo3.setData(item, (temItens ? item.itens : _itens));
        } else if (item.tipo == 4) {
        	holder.cvTipo1.setVisibility(View.GONE);
			holder.cvTipo1_skeleton.setVisibility(View.GONE);
        	holder.llTipo2.setVisibility(View.GONE);
        	holder.llTipo2_skeleton.setVisibility(View.GONE);
			holder.rv_tipo3.setVisibility(View.GONE);
			holder.cv_tipo4.setVisibility(View.VISIBLE);

			// Unlike tipo 3, tipo 4 hides the arrow once content has loaded, not while it is
			// loading.
			if (item.carregar == 0) {
				holder.ivSeta.setVisibility(View.GONE);
			}

			// A loading card with no items, or any non-empty list, is wrapped in a single unnamed
			// group. An empty list is passed through unchanged, and a null list on a card that is
			// not loading is passed as an empty one.
			if ((item.carregar == 1 && item.itens == null) || (item.itens != null && item.itens.size() > 0)) {
				List<LoginEntity.Item> _itens = new ArrayList<>();

				_itens.add(new LoginEntity.Item("", "", item.itens));
				holder.adapter_tipo4.setData(item, _itens);
			} else {
				holder.adapter_tipo4.setData(item, item.itens != null ? item.itens : new ArrayList<>());
			}
        }
	}

	/**
	 * For null or empty text, the previous text stays in the view and only the given visibility is
	 * applied, GONE or INVISIBLE depending on whether the line should keep its space.
	 */
	public void setText(TextViewCustom textViewCustom, String texto, int visibilidade) {
		if (!TextUtils.isEmpty(texto)) {
			textViewCustom.setTextCustom(texto);
			textViewCustom.setVisibility(View.VISIBLE);
		} else {
			textViewCustom.setVisibility(visibilidade);
		}
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	/**
	 * A null list is ignored. Otherwise the shared list is cleared and refilled in place, then the
	 * whole list is redrawn.
	 */
	public void setData(List<LoginEntity.Card> data) {
		if (data != null) {
			mData.clear();
			mData.addAll(data);
			notifyDataSetChanged();
		}
	}

	/**
	 * Only the first card with a matching servicoId is replaced, or removed when novo is null. The
	 * break stops the loop at that point, so a removal cannot shift later indices under the loop.
	 * With no match the list is unchanged, but the list is still redrawn.
	 */
	public void updateCard(int servicoId, LoginEntity.Card novo) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).servicoId == servicoId) {
					if (novo != null)
                        mData.set(i, novo);
					else
						mData.remove(i);
                    break;
                }
            }
            notifyDataSetChanged();
        }
	}

	/**
	 * Out-of-range positions throw IndexOutOfBoundsException from List.get.
	 */
	public LoginEntity.Card getItem(int position) {
		return mData.get(position);
	}

	/**
	 * Forwards nested item taps to the caller, and skips them when no caller was given.
	 */
	@Override
	public void onClickCardItem(LoginEntity.Card card, LoginEntity.Item item) {
        if (mCaller != null)
			mCaller.onClickCardItem(card, item);
	}

	/**
	 * The holder is the caller for both of its nested adapters, so taps inside tipo 3 and tipo 4
	 * lists arrive in this holder's onClickCardItem.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DashboardTipo3Adapter.IDashboardTipo3Caller, DashboardTipo4Adapter.IDashboardTipo4Caller {
		TextViewCustom titulo;
		LinearLayout linearLayout;
        LinearLayout llCards;
        ImageView ivSeta;
        ConstraintLayout clTitulo;
        ShimmerLayout shimmerTitulo;
        CardView cvTipo1;
        TextViewCustom cvTipo1_tv_1;
        TextViewCustom cvTipo1_tv_2;
        ImageView cvTipo1_img;
        CardView cvTipo1_skeleton;
        ShimmerLayout shimmer_tipo1_skeleton;
        LinearLayout llTipo2;
        CardView cv_tipo2_add;
        CardView cvTipo2;
        TextViewCustom cvTipo2_txt_1;
        TextViewCustom cvTipo2_txt_2;
        TextViewCustom cvTipo2_txt_3;
        TextViewCustom cvTipo2_txt_4;
        ImageView cvTipo2_icone;
        LinearLayout llTipo2_skeleton;
        ShimmerLayout shimmer_tipo2_add_skeleton;
        ShimmerLayout shimmer_tipo2_skeleton;
        LinearLayoutCompat bolinha;
        FrameLayout flCardTipo2;
        ShimmerRecyclerViewX rv_tipo3;
        private DashboardTipo3Adapter adapter_tipo3;
		CardView cv_tipo4;
		ShimmerRecyclerViewX rv_tipo4;
		private DashboardTipo4Adapter adapter_tipo4;

		ViewHolder(View itemView) {
			super(itemView);
			linearLayout = itemView.findViewById(R.id.ll_dash_card);
			titulo = itemView.findViewById(R.id.txt_titulo);
			llCards = itemView.findViewById(R.id.ll_cards);
			ivSeta = itemView.findViewById(R.id.iv_seta);
			clTitulo = itemView.findViewById(R.id.cl_titulo);
			shimmerTitulo = itemView.findViewById(R.id.shimmer_titulo);
			cvTipo1 = itemView.findViewById(R.id.card_view_tipo1);
			// Taps on the tipo 1 and tipo 4 cards go to onClick below, which reads the card from
			// the tag set on each bind.
			cvTipo1.setOnClickListener(this);
			cvTipo1_tv_1 = itemView.findViewById(R.id.tv_tipo1_1);
			cvTipo1_tv_2 = itemView.findViewById(R.id.tv_tipo1_2);
			cvTipo1_img = itemView.findViewById(R.id.img_tipo1);
			cvTipo1_skeleton = itemView.findViewById(R.id.card_view_tipo1_skeleton);
			shimmer_tipo1_skeleton = itemView.findViewById(R.id.shimmer_tipo1_skeleton);
			llTipo2 = itemView.findViewById(R.id.ll_tipo2);
			cv_tipo2_add = itemView.findViewById(R.id.card_view_tipo2_add);
			cvTipo2 = itemView.findViewById(R.id.card_view_tipo2);
			cvTipo2_txt_1 = itemView.findViewById(R.id.tv_tipo2_1);
			cvTipo2_txt_2 = itemView.findViewById(R.id.tv_tipo2_2);
			cvTipo2_txt_3 = itemView.findViewById(R.id.tv_tipo2_3);
			cvTipo2_txt_4 = itemView.findViewById(R.id.tv_tipo2_4);
			llTipo2_skeleton = itemView.findViewById(R.id.ll_tipo2_skeleton);
			shimmer_tipo2_add_skeleton = itemView.findViewById(R.id.shimmer_tipo2_add_skeleton);
			shimmer_tipo2_skeleton = itemView.findViewById(R.id.shimmer_tipo2_skeleton);
			bolinha = itemView.findViewById(R.id.ellipse_2);
			flCardTipo2 = itemView.findViewById(R.id.fl_card_tipo2);

			rv_tipo3 = itemView.findViewById(R.id.rv_dashboard_tipo3);
			// Forces the nested tipo 3 list to match its parent's width whatever size the layout
			// file gives it.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			rv_tipo3.setLayoutParams(params);
			rv_tipo3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
			// The nested adapters start empty and belong to this holder; each bind refills them
			// through setData instead of creating new adapters.
			adapter_tipo3 = new DashboardTipo3Adapter(mContext, null, new ArrayList<>(), R.layout.layout_dashboard_tipo3, this);
			rv_tipo3.setAdapter(adapter_tipo3);

			cv_tipo4 = itemView.findViewById(R.id.card_view_tipo4);
			cv_tipo4.setOnClickListener(this);
			rv_tipo4 = itemView.findViewById(R.id.rv_dashboard_tipo4);
			rv_tipo4.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
			// Draws a divider between the vertical tipo 4 rows.
			rv_tipo4.addItemDecoration(
					new DividerItemDecoration(rv_tipo4.getContext(), DividerItemDecoration.VERTICAL)
			);
			adapter_tipo4 = new DashboardTipo4Adapter(mContext, null, new ArrayList<>(), this);
			rv_tipo4.setAdapter(adapter_tipo4);
		}

		/**
		 * A tapped view with no tag, which means it was never bound, sends nothing.
		 */
		@Override
		public void onClick(View view) {
			if (mCaller != null) {
                LoginEntity.Card item = (LoginEntity.Card)view.getTag();
                if (item != null)
                    mCaller.onClickCard(item);
            }
		}

		/**
		 * Passes taps on nested-list items straight to the dashboard caller, along with their
		 * parent card.
		 */
		@Override
		public void onClickCardItem(LoginEntity.Card card, LoginEntity.Item item) {
			mCaller.onClickCardItem(card, item);
		}
	}

    /**
     * Callbacks for the different tap targets on a card: the card itself or its add card, the
     * details area, the title, and items inside nested lists.
     */
    public interface IDashboardCaller {

        void onClickCard(LoginEntity.Card item);
		void onClickDetalhes(LoginEntity.Card item);
		void onClickTitulo(LoginEntity.Card item);
        void onClickCardItem(LoginEntity.Card card, LoginEntity.Item item);
    }
}
