/*
 * Binds one item of the type-3 dashboard card layout: inflate loads
 * R.layout.layout_dashboard_tipo3, attaches it to a parent if asked, and calls bind. bind fetches
 * the card, its skeleton card and shimmer, the image, and the text views by id. It returns an
 * immutable binding, or throws naming the first id it could not find. The LinearLayout root is
 * exposed both by getRoot and by llDashCard.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutDashboardTipo3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewTipo3;

  @NonNull
  public final CardView cardViewTipo3Skeleton;

  @NonNull
  public final ImageView imgTipo3;

  /**
   * Same object as the root: bind casts rootView into it rather than looking it up, because the
   * lookup searches only descendants.
   */
  @NonNull
  public final LinearLayout llDashCard;

  @NonNull
  public final ShimmerLayout shimmerTipo3Skeleton;

  @NonNull
  public final TextViewCustom tvTipo31;

  @NonNull
  public final View txt3Skeleton;

  private LayoutDashboardTipo3Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewTipo3, @NonNull CardView cardViewTipo3Skeleton,
      @NonNull ImageView imgTipo3, @NonNull LinearLayout llDashCard,
      @NonNull ShimmerLayout shimmerTipo3Skeleton, @NonNull TextViewCustom tvTipo31,
      @NonNull View txt3Skeleton) {
    this.rootView = rootView;
    this.cardViewTipo3 = cardViewTipo3;
    this.cardViewTipo3Skeleton = cardViewTipo3Skeleton;
    this.imgTipo3 = imgTipo3;
    this.llDashCard = llDashCard;
    this.shimmerTipo3Skeleton = shimmerTipo3Skeleton;
    this.tvTipo31 = tvTipo31;
    this.txt3Skeleton = txt3Skeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardTipo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardTipo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets its LayoutParams. With attachToRoot false, the inflated
    // LinearLayout is returned and bind can cast it. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_dashboard_tipo3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static LayoutDashboardTipo3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    // Each id is stored before its lookup. For example, if card_view_tipo3 and img_tipo3 are found
    // but shimmer_tipo3_skeleton is missing, the break leaves id at that skeleton id, and that id
    // is reported.
    missingId: {
      id = R.id.card_view_tipo3;
      CardView cardViewTipo3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTipo3 == null) {
        break missingId;
      }

      id = R.id.card_view_tipo3_skeleton;
      CardView cardViewTipo3Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTipo3Skeleton == null) {
        break missingId;
      }

      id = R.id.img_tipo3;
      ImageView imgTipo3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTipo3 == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llDashCard = (LinearLayout) rootView;

      id = R.id.shimmer_tipo3_skeleton;
      ShimmerLayout shimmerTipo3Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTipo3Skeleton == null) {
        break missingId;
      }

      id = R.id.tv_tipo3_1;
      TextViewCustom tvTipo31 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo31 == null) {
        break missingId;
      }

      id = R.id.txt_3_skeleton;
      View txt3Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (txt3Skeleton == null) {
        break missingId;
      }

      return new LayoutDashboardTipo3Binding((LinearLayout) rootView, cardViewTipo3,
          cardViewTipo3Skeleton, imgTipo3, llDashCard, shimmerTipo3Skeleton, tvTipo31, txt3Skeleton);
    }
    // Turns the numeric id into its package:id/entry name, so the exception says which view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
