/*
 * Binds the vertical dashboard card layout, exposing its content card and skeleton card, its
 * image, one text view, the shimmer container and a skeleton placeholder. Both inflate overloads
 * funnel into bind, which can also be called on a tree inflated elsewhere. bind checks the
 * children in a fixed order and throws on the first one not found, so a returned instance has all
 * seven references set. The object keeps no other state and only hands out the views it was built
 * with.
 */
package br.com.ralbenia.hospitalar.databinding;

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

public final class LayoutDashboardVerticalTipo3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewTipo3;

  @NonNull
  public final CardView cardViewTipo3Skeleton;

  @NonNull
  public final ImageView imgTipo3;

  /**
   * Refers to the same object as rootView and getRoot, because bind fills it by casting the root
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llDashCard;

  @NonNull
  public final ShimmerLayout shimmerTipo3Skeleton;

  @NonNull
  public final TextViewCustom tvTipo31;

  @NonNull
  public final View txt3Skeleton;

  private LayoutDashboardVerticalTipo3Binding(@NonNull LinearLayout rootView,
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
  public static LayoutDashboardVerticalTipo3Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardVerticalTipo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater build LayoutParams of the parent's type, while the
    // false flag keeps the return value as the layout root that bind inspects.
    View root = inflater.inflate(R.layout.layout_dashboard_vertical_tipo3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardVerticalTipo3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_view_tipo3;
      // Yields null when no descendant of rootView has this id, and a ClassCastException if the
      // view found is not a CardView.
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

      // Placed after the third lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once both cards and the image were found.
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

      // Reached only after all six lookups succeeded; the root is cast a second time for the
      // private rootView field.
      return new LayoutDashboardVerticalTipo3Binding((LinearLayout) rootView, cardViewTipo3,
          cardViewTipo3Skeleton, imgTipo3, llDashCard, shimmerTipo3Skeleton, tvTipo31,
          txt3Skeleton);
    }
    // Reports the resource name of the id held when the block was left; if only txt_3_skeleton is
    // absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
