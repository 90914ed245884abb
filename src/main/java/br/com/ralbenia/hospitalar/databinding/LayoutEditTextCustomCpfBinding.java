/*
 * Binds the custom text-input layout built around an EditTextCpf, with the TextInputLayout
 * wrapping it, a ProgressBar, and a shimmer container plus skeleton placeholder. Callers use
 * either inflate overload, both ending in bind, or pass an inflated tree to bind directly. bind
 * finds the five children in order and throws at the first one missing with that id's resource
 * name, so a returned binding always has every reference set. Nothing else is stored; the root
 * RelativeLayout is returned by getRoot.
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
import br.com.ralbenia.hospitalar.layout.EditTextCpf;

import com.google.android.material.textfield.TextInputLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutEditTextCustomCpfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds an EditTextCpf, so the layout's edt_input_text view must be that type; any other class
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final EditTextCpf edtInputText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextInputLayout txtInputLayout;

  @NonNull
  public final View txtTituloSkeleton;

  private LayoutEditTextCustomCpfBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextCpf edtInputText, @NonNull ProgressBar progress,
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
  public static LayoutEditTextCustomCpfBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextCustomCpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; with attach false the inflater returns this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_edit_text_custom_cpf, parent, false);
    // A null parent combined with a true flag throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextCustomCpfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_input_text;
      // A null result breaks out with id set to edt_input_text; a found view of another type
      // throws before the null check.
      EditTextCpf edtInputText = ViewBindings.findChildViewById(rootView, id);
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
      // The same id appears in the other edit-text bindings, which is harmless because this search
      // covers only rootView's subtree.
      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_titulo_skeleton;
      View txtTituloSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloSkeleton == null) {
        break missingId;
      }

      // Executed only when none of the five lookups broke out; casting the root to RelativeLayout
      // throws if the layout root is another type.
      return new LayoutEditTextCustomCpfBinding((RelativeLayout) rootView, edtInputText, progress,
          shimmerLayout, txtInputLayout, txtTituloSkeleton);
    }
    // Maps the id of the failed lookup to its name, e.g. txt_titulo_skeleton when only the
    // placeholder is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
