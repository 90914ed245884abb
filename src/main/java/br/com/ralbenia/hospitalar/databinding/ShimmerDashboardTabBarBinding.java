package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * The shimmer dashboard tab bar.
 */
public final class ShimmerDashboardTabBarBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Image skeleton.
   */
  @NonNull
  public final View imageSkeleton;

  /**
   * The Ll dash card.
   */
  @NonNull
  public final LinearLayout llDashCard;

  /**
   * The Shimmer tab bar.
   */
  @NonNull
  public final ShimmerLayout shimmerTabBar;

  /**
   * The Tv skeleton.
   */
  @NonNull
  public final View tvSkeleton;

  private ShimmerDashboardTabBarBinding(@NonNull LinearLayout rootView,
      @NonNull View imageSkeleton, @NonNull LinearLayout llDashCard,
      @NonNull ShimmerLayout shimmerTabBar, @NonNull View tvSkeleton) {
    this.rootView = rootView;
    this.imageSkeleton = imageSkeleton;
    this.llDashCard = llDashCard;
    this.shimmerTabBar = shimmerTabBar;
    this.tvSkeleton = tvSkeleton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate shimmer dashboard tab bar binding.
   *
   * @param inflater the inflater
   * @return the shimmer dashboard tab bar binding
   */
  @NonNull
  public static ShimmerDashboardTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate shimmer dashboard tab bar binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the shimmer dashboard tab bar binding
   */
  @NonNull
  public static ShimmerDashboardTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer_dashboard_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind shimmer dashboard tab bar binding.
   *
   * @param rootView the root view
   * @return the shimmer dashboard tab bar binding
   */
  @NonNull
  public static ShimmerDashboardTabBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The first child that cannot be found ends the block, and its ID is reported.
    missingId: {
      id = R.id.image_skeleton;
      View imageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imageSkeleton == null) {
        break missingId;
      }

      // llDashCard is the root itself, not a looked-up child, so it can never be the missing view.
      LinearLayout llDashCard = (LinearLayout) rootView;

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

      // rootView and llDashCard refer to the same LinearLayout.
      return new ShimmerDashboardTabBarBinding((LinearLayout) rootView, imageSkeleton, llDashCard,
          shimmerTabBar, tvSkeleton);
    }
    // Reached only when a lookup returned null; id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
