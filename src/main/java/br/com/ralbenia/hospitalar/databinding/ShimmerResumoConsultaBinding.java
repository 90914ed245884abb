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
 * The shimmer resumo consulta.
 */
public final class ShimmerResumoConsultaBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ShimmerResumoConsultaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDashCard, @NonNull ShimmerLayout shimmerTabBar,
      @NonNull View tvSkeleton) {
    this.rootView = rootView;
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
   * Inflate shimmer resumo consulta binding.
   *
   * @param inflater the inflater
   * @return the shimmer resumo consulta binding
   */
  @NonNull
  public static ShimmerResumoConsultaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate shimmer resumo consulta binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the shimmer resumo consulta binding
   */
  @NonNull
  public static ShimmerResumoConsultaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer_resumo_consulta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind shimmer resumo consulta binding.
   *
   * @param rootView the root view
   * @return the shimmer resumo consulta binding
   */
  @NonNull
  public static ShimmerResumoConsultaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Only the shimmer and skeleton children are looked up; the first missing one is reported.
    missingId: {
      // llDashCard is the root itself, so it needs no lookup and can never be the missing view; a
      // non-LinearLayout root throws here.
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

      return new ShimmerResumoConsultaBinding((LinearLayout) rootView, llDashCard, shimmerTabBar,
          tvSkeleton);
    }
    // Reached only after a break, with id set by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
