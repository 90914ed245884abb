/*
 * Wraps one inflated dashboard card layout and keeps typed references to its image, its two text
 * views, a skeleton placeholder with its shimmer container, and the RelativeLayouts holding them.
 * Callers either go through one of the two inflate overloads, which both end in bind, or hand an
 * already inflated tree straight to bind. bind resolves every child by id and returns a fully
 * populated instance or throws, so no field is ever left null. Every field is final and set once,
 * in the private constructor.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutDashboardTipo4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTipo4;

  /**
   * This is the root view itself rather than a child: bind stores the cast root here, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llDashCard;

  @NonNull
  public final RelativeLayout rlTipo4;

  @NonNull
  public final RelativeLayout rlTipo4Skeleton;

  @NonNull
  public final ShimmerLayout shimmerTipo4Skeleton;

  @NonNull
  public final TextViewCustom tvTipo41;

  @NonNull
  public final TextViewCustom tvTipo42;

  @NonNull
  public final View txt4Skeleton;

  private LayoutDashboardTipo4Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgTipo4,
      @NonNull LinearLayout llDashCard, @NonNull RelativeLayout rlTipo4,
      @NonNull RelativeLayout rlTipo4Skeleton, @NonNull ShimmerLayout shimmerTipo4Skeleton,
      @NonNull TextViewCustom tvTipo41, @NonNull TextViewCustom tvTipo42,
      @NonNull View txt4Skeleton) {
    this.rootView = rootView;
    this.imgTipo4 = imgTipo4;
    this.llDashCard = llDashCard;
    this.rlTipo4 = rlTipo4;
    this.rlTipo4Skeleton = rlTipo4Skeleton;
    this.shimmerTipo4Skeleton = shimmerTipo4Skeleton;
    this.tvTipo41 = tvTipo41;
    this.tvTipo42 = tvTipo42;
    this.txt4Skeleton = txt4Skeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardTipo4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root stays detached and gets no parent-specific
    // LayoutParams; the caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardTipo4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams of the
    // parent's type; attaching stays false here, so the inflater returns the layout's own root,
    // which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.layout_dashboard_tipo4, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException, so that
    // combination requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardTipo4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_tipo4;
      // Searches only the descendants of rootView and yields null when the id is absent, which
      // jumps to the throw below with id still holding img_tipo4.
      ImageView imgTipo4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTipo4 == null) {
        break missingId;
      }

      // No lookup happens for this field; the cast throws ClassCastException when the tree's root
      // is not a LinearLayout, before the later ids are checked.
      LinearLayout llDashCard = (LinearLayout) rootView;

      id = R.id.rl_tipo4;
      RelativeLayout rlTipo4 = ViewBindings.findChildViewById(rootView, id);
      if (rlTipo4 == null) {
        break missingId;
      }

      id = R.id.rl_tipo4_skeleton;
      RelativeLayout rlTipo4Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (rlTipo4Skeleton == null) {
        break missingId;
      }

      id = R.id.shimmer_tipo4_skeleton;
      ShimmerLayout shimmerTipo4Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTipo4Skeleton == null) {
        break missingId;
      }

      id = R.id.tv_tipo4_1;
      TextViewCustom tvTipo41 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo41 == null) {
        break missingId;
      }

      id = R.id.tv_tipo4_2;
      TextViewCustom tvTipo42 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo42 == null) {
        break missingId;
      }

      id = R.id.txt_4_skeleton;
      View txt4Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (txt4Skeleton == null) {
        break missingId;
      }

      return new LayoutDashboardTipo4Binding((LinearLayout) rootView, imgTipo4, llDashCard, rlTipo4,
          rlTipo4Skeleton, shimmerTipo4Skeleton, tvTipo41, tvTipo42, txt4Skeleton);
    }
    // Turns the numeric id of the first failed lookup into its full resource name; for a layout
    // missing only tv_tipo4_2, the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
