package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * The shimmer profissional.
 */
public final class ShimmerProfissionalBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The Image skeleton.
   */
  @NonNull
  public final View imageSkeleton;

  /**
   * The Ll profissional.
   */
  @NonNull
  public final RelativeLayout llProfissional;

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

  /**
   * The Tv skeleton 1.
   */
  @NonNull
  public final View tvSkeleton1;

  private ShimmerProfissionalBinding(@NonNull CardView rootView, @NonNull View imageSkeleton,
      @NonNull RelativeLayout llProfissional, @NonNull ShimmerLayout shimmerTabBar,
      @NonNull View tvSkeleton, @NonNull View tvSkeleton1) {
    this.rootView = rootView;
    this.imageSkeleton = imageSkeleton;
    this.llProfissional = llProfissional;
    this.shimmerTabBar = shimmerTabBar;
    this.tvSkeleton = tvSkeleton;
    this.tvSkeleton1 = tvSkeleton1;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate shimmer profissional binding.
   *
   * @param inflater the inflater
   * @return the shimmer profissional binding
   */
  @NonNull
  public static ShimmerProfissionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate shimmer profissional binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the shimmer profissional binding
   */
  @NonNull
  public static ShimmerProfissionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer_profissional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind shimmer profissional binding.
   *
   * @param rootView the root view
   * @return the shimmer profissional binding
   */
  @NonNull
  public static ShimmerProfissionalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Children are looked up in field order; only the first missing one is reported.
    missingId: {
      id = R.id.image_skeleton;
      View imageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imageSkeleton == null) {
        break missingId;
      }

      id = R.id.ll_profissional;
      // Declared as RelativeLayout, so the view with this ID must be of that class.
      RelativeLayout llProfissional = ViewBindings.findChildViewById(rootView, id);
      if (llProfissional == null) {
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

      id = R.id.tv_skeleton1;
      View tvSkeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeleton1 == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ShimmerProfissionalBinding((CardView) rootView, imageSkeleton, llProfissional,
          shimmerTabBar, tvSkeleton, tvSkeleton1);
    }
    // id holds the ID of the lookup that failed, resolved here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
