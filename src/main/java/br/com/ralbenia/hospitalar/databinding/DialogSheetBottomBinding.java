/*
 * Binds the dialog_sheet_bottom layout, whose LinearLayout root holds three ButtonCustom views and
 * two TextViewCustom views. Callers get an instance from either inflate overload, or from bind on
 * an already inflated view. bind finds the five children by id and fails with a
 * NullPointerException naming the first missing one; otherwise it fills the final fields through
 * the private constructor.
 */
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
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class DialogSheetBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvCancel, tvNegative and tvPositive are typed ButtonCustom. The views with these ids must be
   * ButtonCustom or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonCustom tvCancel;

  @NonNull
  public final ButtonCustom tvNegative;

  @NonNull
  public final ButtonCustom tvPositive;

  @NonNull
  public final TextViewCustom tvSubTitulo;

  @NonNull
  public final TextViewCustom tvTitulo;

  private DialogSheetBottomBinding(@NonNull LinearLayout rootView, @NonNull ButtonCustom tvCancel,
      @NonNull ButtonCustom tvNegative, @NonNull ButtonCustom tvPositive,
      @NonNull TextViewCustom tvSubTitulo, @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSubTitulo = tvSubTitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is its root. attachToParent
    // then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_sheet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id, looks it up and breaks on null, so id always names the lookup that
    // failed. With tv_positive absent, tv_cancel and tv_negative are found, the break leaves id as
    // R.id.tv_positive, and the two text views are not searched.
    missingId: {
      id = R.id.tv_cancel;
      ButtonCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      ButtonCustom tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      ButtonCustom tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_sub_titulo;
      TextViewCustom tvSubTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitulo == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new DialogSheetBottomBinding((LinearLayout) rootView, tvCancel, tvNegative, tvPositive,
          tvSubTitulo, tvTitulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
