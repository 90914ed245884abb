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
 * The shimmer notificacoes.
 */
public final class ShimmerNotificacoesBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final CardView rootView;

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

  private ShimmerNotificacoesBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout llProfissional, @NonNull ShimmerLayout shimmerTabBar,
      @NonNull View tvSkeleton, @NonNull View tvSkeleton1) {
    this.rootView = rootView;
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
   * Inflate shimmer notificacoes binding.
   *
   * @param inflater the inflater
   * @return the shimmer notificacoes binding
   */
  @NonNull
  public static ShimmerNotificacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate shimmer notificacoes binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the shimmer notificacoes binding
   */
  @NonNull
  public static ShimmerNotificacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer_notificacoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind shimmer notificacoes binding.
   *
   * @param rootView the root view
   * @return the shimmer notificacoes binding
   */
  @NonNull
  public static ShimmerNotificacoesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Children are checked in field order; the first one missing ends the block with its ID in id.
    missingId: {
      id = R.id.ll_profissional;
      // Declared as RelativeLayout despite the ll prefix; the view with this ID must be a
      // RelativeLayout.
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
      return new ShimmerNotificacoesBinding((CardView) rootView, llProfissional, shimmerTabBar,
          tvSkeleton, tvSkeleton1);
    }
    // Reports the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
