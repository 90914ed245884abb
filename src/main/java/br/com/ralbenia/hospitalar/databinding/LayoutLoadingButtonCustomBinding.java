/*
 * Binds a loading-button layout: a RelativeLayout root holding a progress bar and a text view.
 * inflate builds the root from its layout and passes it to bind, which finds both children by id
 * and throws on the first missing one. The root also fills the rlLoadButton field, so that field
 * and getRoot return the same view.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutLoadingButtonCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbarLoadButton;

  @NonNull
  public final RelativeLayout rlLoadButton;

  @NonNull
  public final TextViewCustom tvLoadButton;

  private LayoutLoadingButtonCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbarLoadButton, @NonNull RelativeLayout rlLoadButton,
      @NonNull TextViewCustom tvLoadButton) {
    this.rootView = rootView;
    this.progressbarLoadButton = progressbarLoadButton;
    this.rlLoadButton = rlLoadButton;
    this.tvLoadButton = tvLoadButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingButtonCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingButtonCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the new root. The parent only supplies layout parameters,
    // and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.layout_loading_button_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingButtonCustomBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search so a break reports the view that failed. Only
    // progressbar_load_button and tv_load_button are looked up.
    missingId: {
      id = R.id.progressbar_load_button;
      ProgressBar progressbarLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLoadButton == null) {
        break missingId;
      }

      // The root view itself is the rl_load_button layout.
      RelativeLayout rlLoadButton = (RelativeLayout) rootView;

      // findChildViewById searches only the root's descendants, which is why rlLoadButton above
      // comes from casting the root rather than from a lookup.
      id = R.id.tv_load_button;
      TextViewCustom tvLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadButton == null) {
        break missingId;
      }

      return new LayoutLoadingButtonCustomBinding((RelativeLayout) rootView, progressbarLoadButton,
          rlLoadButton, tvLoadButton);
    }
    // Reached only through a break, so the message names one of the two searched ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
