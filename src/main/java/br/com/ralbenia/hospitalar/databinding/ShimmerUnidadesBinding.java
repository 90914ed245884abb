package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * The shimmer unidades.
 */
public final class ShimmerUnidadesBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The Shimmer tab bar.
   */
  @NonNull
  public final ShimmerLayout shimmerTabBar;

  /**
   * The Skeleton nome.
   */
  @NonNull
  public final View skeletonNome;

  /**
   * The Skeleton status.
   */
  @NonNull
  public final View skeletonStatus;

  /**
   * The Skeleton status circle.
   */
  @NonNull
  public final View skeletonStatusCircle;

  /**
   * The Skeleton status circle 1.
   */
  @NonNull
  public final View skeletonStatusCircle1;

  private ShimmerUnidadesBinding(@NonNull CardView rootView,
      @NonNull ShimmerLayout shimmerTabBar, @NonNull View skeletonNome,
      @NonNull View skeletonStatus, @NonNull View skeletonStatusCircle,
      @NonNull View skeletonStatusCircle1) {
    this.rootView = rootView;
    this.shimmerTabBar = shimmerTabBar;
    this.skeletonNome = skeletonNome;
    this.skeletonStatus = skeletonStatus;
    this.skeletonStatusCircle = skeletonStatusCircle;
    this.skeletonStatusCircle1 = skeletonStatusCircle1;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate shimmer unidades binding.
   *
   * @param inflater the inflater
   * @return the shimmer unidades binding
   */
  @NonNull
  public static ShimmerUnidadesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate shimmer unidades binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the shimmer unidades binding
   */
  @NonNull
  public static ShimmerUnidadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer_unidades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind shimmer unidades binding.
   *
   * @param rootView the root view
   * @return the shimmer unidades binding
   */
  @NonNull
  public static ShimmerUnidadesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first missing child, whose ID stays in id.
    missingId: {
      id = R.id.shimmer_tab_bar;
      ShimmerLayout shimmerTabBar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTabBar == null) {
        break missingId;
      }

      id = R.id.skeleton_nome;
      View skeletonNome = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNome == null) {
        break missingId;
      }

      id = R.id.skeleton_status;
      View skeletonStatus = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStatus == null) {
        break missingId;
      }

      id = R.id.skeleton_status_circle;
      View skeletonStatusCircle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStatusCircle == null) {
        break missingId;
      }

      id = R.id.skeleton_status_circle1;
      // skeleton_status_circle1 is a separate ID; both circle views must be present.
      View skeletonStatusCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStatusCircle1 == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ShimmerUnidadesBinding((CardView) rootView, shimmerTabBar, skeletonNome,
          skeletonStatus, skeletonStatusCircle, skeletonStatusCircle1);
    }
    // Resolves the missing view's ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
