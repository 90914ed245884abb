/*
 * Maps the layout_edit_text_custom_password layout to typed references to its RelativeLayout root
 * and six descendant views, among them an ImageView status icon that the other text-field layouts
 * do not have. The inflate overloads both finish in bind. bind checks each of the six ids in turn
 * and throws on the first one missing. A complete lookup yields an immutable holder tied to that
 * single inflated tree.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutEditTextCustomPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtInputText;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextInputLayout txtInputLayout;

  @NonNull
  public final View txtTituloSkeleton;

  private LayoutEditTextCustomPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtInputText, @NonNull ImageView imgStatus,
      @NonNull ProgressBar progress, @NonNull ShimmerLayout shimmerLayout,
      @NonNull TextInputLayout txtInputLayout, @NonNull View txtTituloSkeleton) {
    this.rootView = rootView;
    this.edtInputText = edtInputText;
    this.imgStatus = imgStatus;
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
  public static LayoutEditTextCustomPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root comes back
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextCustomPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent. bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.layout_edit_text_custom_password, parent, false);
    if (attachToParent) {
      // Attaching happens only on request. A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextCustomPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and id is updated before each one. After a
    // break it names the missing view. If img_status were the first view not found, the message
    // would report img_status even if later ids were missing too.
    missingId: {
      id = R.id.edt_input_text;
      TextInputEditText edtInputText = ViewBindings.findChildViewById(rootView, id);
      if (edtInputText == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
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

      // The cast assumes the root element is a RelativeLayout and fails with ClassCastException
      // otherwise.
      return new LayoutEditTextCustomPasswordBinding((RelativeLayout) rootView, edtInputText,
          imgStatus, progress, shimmerLayout, txtInputLayout, txtTituloSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException, whose message carries the resource name of
    // the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
