/*
 * Gives typed access to the views of the layout_edit_text_custom_fone layout. Every instance comes
 * from bind, either directly or through the inflate overloads. bind looks up five descendant views
 * by id and stops at the first one that is absent. If all five are found, it wraps them with a
 * RelativeLayout root, and the final fields stay tied to that one view tree.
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
import br.com.ralbenia.hospitalar.layout.EditTextFone;

import com.google.android.material.textfield.TextInputLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutEditTextCustomFoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextFone edtInputText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextInputLayout txtInputLayout;

  @NonNull
  public final View txtTituloSkeleton;

  private LayoutEditTextCustomFoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextFone edtInputText, @NonNull ProgressBar progress,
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
  public static LayoutEditTextCustomFoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextCustomFoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater use parent's layout parameters but
    // return the inflated root, not parent. bind needs that root. Attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.layout_edit_text_custom_fone, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextCustomFoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found. For example, if edt_input_text is found but progress is not, the error names
    // progress.
    missingId: {
      id = R.id.edt_input_text;
      EditTextFone edtInputText = ViewBindings.findChildViewById(rootView, id);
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
      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_titulo_skeleton;
      View txtTituloSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloSkeleton == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout. Any other root fails this cast with
      // ClassCastException instead of the missing-view error.
      return new LayoutEditTextCustomFoneBinding((RelativeLayout) rootView, edtInputText, progress,
          shimmerLayout, txtInputLayout, txtTituloSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
