/*
 * Binds the layout_edit_text_custom_new layout, whose root is a ConstraintLayout, to nine typed
 * references. The inflate overloads inflate the layout and pass its root to bind. bind searches
 * below that root for the nine ids in a fixed order, and the first miss ends the search with an
 * exception naming that id. A binding is built only when every lookup succeeds, so none of its
 * public fields is left null.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutEditTextCustomNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDown;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextViewCustom label;

  @NonNull
  public final TextViewCustom labelInfo;

  @NonNull
  public final LinearLayout llEditText;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextViewCustom tvErro;

  @NonNull
  public final TextViewCustom tvSenha;

  private LayoutEditTextCustomNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDown, @NonNull ConstraintLayout clContainer,
      @NonNull TextViewCustom label, @NonNull TextViewCustom labelInfo,
      @NonNull LinearLayout llEditText, @NonNull FrameLayout overlayLayout,
      @NonNull ProgressBar progress, @NonNull TextViewCustom tvErro,
      @NonNull TextViewCustom tvSenha) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.clContainer = clContainer;
    this.label = label;
    this.labelInfo = labelInfo;
    this.llEditText = llEditText;
    this.overlayLayout = overlayLayout;
    this.progress = progress;
    this.tvErro = tvErro;
    this.tvSenha = tvSenha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextCustomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller adds getRoot to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextCustomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root even when parent is
    // given. Only that view can be cast in bind. parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_edit_text_custom_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextCustomNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error code.
    // id always holds the last id tried. Trace: if btn_down through ll_edit_text are found but
    // overlay_layout is not, id is R.id.overlay_layout when the block breaks, and the error
    // reports that name.
    missingId: {
      id = R.id.btn_down;
      ImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewCustom label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_info;
      TextViewCustom labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.ll_edit_text;
      LinearLayout llEditText = ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_erro;
      TextViewCustom tvErro = ViewBindings.findChildViewById(rootView, id);
      if (tvErro == null) {
        break missingId;
      }

      id = R.id.tv_senha;
      TextViewCustom tvSenha = ViewBindings.findChildViewById(rootView, id);
      if (tvSenha == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views. The cast requires a ConstraintLayout at
      // the top of the layout.
      return new LayoutEditTextCustomNewBinding((ConstraintLayout) rootView, btnDown, clContainer,
          label, labelInfo, llEditText, overlayLayout, progress, tvErro, tvSenha);
    }
    // getResourceName gives the id's text name in package:type/entry form, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
