/*
 * Binds the general custom text-input layout: a Material TextInputEditText inside a
 * TextInputLayout, a ProgressBar, and a shimmer container with a skeleton placeholder view.
 * Callers inflate through either inflate overload, which then calls bind, or call bind on an
 * existing tree. bind resolves the five children in a fixed order, stops at the first missing one
 * and throws with its resource name, so every returned binding has all references set. The root
 * RelativeLayout is kept privately and exposed through getRoot.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutEditTextCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the plain Material TextInputEditText, unlike the other edit-text bindings, which
   * expect subclasses under the same id.
   */
  @NonNull
  public final TextInputEditText edtInputText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextInputLayout txtInputLayout;

  @NonNull
  public final View txtTituloSkeleton;

  private LayoutEditTextCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtInputText, @NonNull ProgressBar progress,
      @NonNull ShimmerLayout shimmerLayout, @NonNull TextInputLayout txtInputLayout,
      @NonNull View txtTituloSkeleton) {
    this.rootView = rootView;
    this.edtInputText = edtInputText;
    this.progress = progress;
    this.shimmerLayout = shimmerLayout;
    this.txtInputLayout = txtInputLayout;
    this.txtTituloSkeleton = txtTituloSkeleton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; callers add getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's LayoutParams only; attach is false so the returned view is the
    // layout root that bind searches.
    View root = inflater.inflate(R.layout.layout_edit_text_custom, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_input_text;
      // These ids are shared with the other edit-text layouts, so it matters that the search is
      // confined to this rootView's descendants.
      TextInputEditText edtInputText = ViewBindings.findChildViewById(rootView, id);
      if (edtInputText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.txt_input_layout;
      // Fails with ClassCastException rather than null if a view with this id exists but is not a
      // TextInputLayout.
      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_titulo_skeleton;
      View txtTituloSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloSkeleton == null) {
        break missingId;
      }

      // Only reached when all five views were found; the RelativeLayout cast of the root happens
      // here and throws if the root has another type.
      return new LayoutEditTextCustomBinding((RelativeLayout) rootView, edtInputText, progress,
          shimmerLayout, txtInputLayout, txtTituloSkeleton);
    }
    // Looks up the name of the id stored just before the failing search, e.g. progress when the
    // progress bar is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
