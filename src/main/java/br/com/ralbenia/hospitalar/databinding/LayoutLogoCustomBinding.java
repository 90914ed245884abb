package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;

/**
 * The layout logo custom.
 */
public final class LayoutLogoCustomBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Img logo.
   */
  @NonNull
  public final ImageView imgLogo;

  /**
   * Only bind creates instances, after every required child has been found.
   */
  private LayoutLogoCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout logo custom binding.
   *
   * @param inflater the inflater
   * @return the layout logo custom binding
   */
  @NonNull
  public static LayoutLogoCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout logo custom binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the layout logo custom binding
   */
  @NonNull
  public static LayoutLogoCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so its own layout params still come from the parent;
    // attaching happens separately below. With attachToParent true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_logo_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind layout logo custom binding.
   *
   * @param rootView the root view
   * @return the layout logo custom binding
   */
  @NonNull
  public static LayoutLogoCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      // A null result sends the missing ID to the error below.
      if (imgLogo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutLogoCustomBinding((LinearLayout) rootView, imgLogo);
    }
    // Turns the numeric ID into its resource name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
