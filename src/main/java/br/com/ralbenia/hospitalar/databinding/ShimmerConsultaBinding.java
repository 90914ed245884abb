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
 * The shimmer consulta.
 */
public final class ShimmerConsultaBinding implements ViewBinding {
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
   * The Skeleton data.
   */
  @NonNull
  public final View skeletonData;

  /**
   * The Skeleton especialidade.
   */
  @NonNull
  public final View skeletonEspecialidade;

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

  private ShimmerConsultaBinding(@NonNull CardView rootView, @NonNull ShimmerLayout shimmerTabBar,
      @NonNull View skeletonData, @NonNull View skeletonEspecialidade, @NonNull View skeletonNome,
      @NonNull View skeletonStatus, @NonNull View skeletonStatusCircle) {
    this.rootView = rootView;
    this.shimmerTabBar = shimmerTabBar;
    this.skeletonData = skeletonData;
    this.skeletonEspecialidade = skeletonEspecialidade;
    this.skeletonNome = skeletonNome;
    this.skeletonStatus = skeletonStatus;
    this.skeletonStatusCircle = skeletonStatusCircle;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate shimmer consulta binding.
   *
   * @param inflater the inflater
   * @return the shimmer consulta binding
   */
  @NonNull
  public static ShimmerConsultaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate shimmer consulta binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the shimmer consulta binding
   */
  @NonNull
  public static ShimmerConsultaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer_consulta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind shimmer consulta binding.
   *
   * @param rootView the root view
   * @return the shimmer consulta binding
   */
  @NonNull
  public static ShimmerConsultaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each required child is checked in turn; the first absent one ends the block with its ID left
    // in id.
    missingId: {
      id = R.id.shimmer_tab_bar;
      ShimmerLayout shimmerTabBar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTabBar == null) {
        break missingId;
      }

      id = R.id.skeleton_data;
      // The skeleton fields are plain View, so any view class with these IDs is accepted.
      View skeletonData = ViewBindings.findChildViewById(rootView, id);
      if (skeletonData == null) {
        break missingId;
      }

      id = R.id.skeleton_especialidade;
      View skeletonEspecialidade = ViewBindings.findChildViewById(rootView, id);
      if (skeletonEspecialidade == null) {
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

      // The root is cast to CardView, so the layout root must be a CardView or this throws
      // ClassCastException.
      return new ShimmerConsultaBinding((CardView) rootView, shimmerTabBar, skeletonData,
          skeletonEspecialidade, skeletonNome, skeletonStatus, skeletonStatusCircle);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
