/*
 * Binds the tab bar item layout: inflate loads R.layout.layout_dashboard_tab_bar, attaches it to a
 * parent if asked, and calls bind. bind fetches the item's image, label, indicator and skeleton
 * placeholder views by id and throws with the missing id's name if any is absent. The root
 * FrameLayout itself is exposed both by getRoot and by llMenuTabBar.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Each instance holds the views of one inflated tab item, so a bar with several tabs needs one
 * binding for each item.
 */
public final class LayoutDashboardTabBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View imageSkeleton;

  @NonNull
  public final ImageView imgTabBar;

  /**
   * The root view, not a child: bind casts rootView directly into this field, so it is the same
   * object as getRoot().
   */
  @NonNull
  public final FrameLayout llMenuTabBar;

  @NonNull
  public final LinearLayout llTabBar;

  @NonNull
  public final ShimmerLayout shimmerTabBar;

  @NonNull
  public final View tvSkeleton;

  @NonNull
  public final TextViewCustom tvTabBar;

  @NonNull
  public final View viewIndicator;

  private LayoutDashboardTabBarBinding(@NonNull FrameLayout rootView, @NonNull View imageSkeleton,
      @NonNull ImageView imgTabBar, @NonNull FrameLayout llMenuTabBar,
      @NonNull LinearLayout llTabBar, @NonNull ShimmerLayout shimmerTabBar,
      @NonNull View tvSkeleton, @NonNull TextViewCustom tvTabBar, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.imageSkeleton = imageSkeleton;
    this.imgTabBar = imgTabBar;
    this.llMenuTabBar = llMenuTabBar;
    this.llTabBar = llTabBar;
    this.shimmerTabBar = shimmerTabBar;
    this.tvSkeleton = tvSkeleton;
    this.tvTabBar = tvTabBar;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FrameLayout itself comes back for bind to cast. Attaching is
    // done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dashboard_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static LayoutDashboardTabBarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    // Lookups run in a fixed order, and the first null one exits the block with id set to the id
    // that failed.
    missingId: {
      id = R.id.image_skeleton;
      View imageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imageSkeleton == null) {
        break missingId;
      }

      id = R.id.img_tab_bar;
      ImageView imgTabBar = ViewBindings.findChildViewById(rootView, id);
      if (imgTabBar == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-id error, if the root is not a FrameLayout.
      FrameLayout llMenuTabBar = (FrameLayout) rootView;

      id = R.id.ll_tab_bar;
      LinearLayout llTabBar = ViewBindings.findChildViewById(rootView, id);
      if (llTabBar == null) {
        break missingId;
      }

      id = R.id.shimmer_tab_bar;
      ShimmerLayout shimmerTabBar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTabBar == null) {
        break missingId;
      }

      id = R.id.tv_skeleton;
      View tvSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeleton == null) {
        break missingId;
      }

      id = R.id.tv_tab_bar;
      TextViewCustom tvTabBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBar == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new LayoutDashboardTabBarBinding((FrameLayout) rootView, imageSkeleton, imgTabBar,
          llMenuTabBar, llTabBar, shimmerTabBar, tvSkeleton, tvTabBar, viewIndicator);
    }
    // Resolves the failed id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
