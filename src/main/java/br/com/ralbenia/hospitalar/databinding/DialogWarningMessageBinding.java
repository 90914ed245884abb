/*
 * Binds the dialog_warning_message layout, whose root is a RelativeLayout holding nine required
 * children: a LinearLayout, three ImageViews, two plain Views, two TextViewCustom views and a
 * ButtonCustom. Both inflate overloads call bind. bind resolves every child by id before
 * constructing the object, so all public fields are non-null once an instance exists.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class DialogWarningMessageBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot overrides ViewBinding.getRoot with a narrower return type and
   * callers get RelativeLayout methods without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout warningContainerTitle;

  @NonNull
  public final ImageView warningCopy;

  /**
   * warningDividerButton and warningDividerTitle are typed plain View, so any view class with
   * those ids satisfies bind.
   */
  @NonNull
  public final View warningDividerButton;

  @NonNull
  public final View warningDividerTitle;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextViewCustom warningMessage;

  @NonNull
  public final ButtonCustom warningOk;

  @NonNull
  public final ImageView warningShare;

  @NonNull
  public final TextViewCustom warningTitle;

  private DialogWarningMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout warningContainerTitle, @NonNull ImageView warningCopy,
      @NonNull View warningDividerButton, @NonNull View warningDividerTitle,
      @NonNull ImageView warningIcon, @NonNull TextViewCustom warningMessage,
      @NonNull ButtonCustom warningOk, @NonNull ImageView warningShare,
      @NonNull TextViewCustom warningTitle) {
    this.rootView = rootView;
    this.warningContainerTitle = warningContainerTitle;
    this.warningCopy = warningCopy;
    this.warningDividerButton = warningDividerButton;
    this.warningDividerTitle = warningDividerTitle;
    this.warningIcon = warningIcon;
    this.warningMessage = warningMessage;
    this.warningOk = warningOk;
    this.warningShare = warningShare;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_warning_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in declaration order, and the first null breaks out with id unchanged. For
    // instance, if warning_ok is absent, the six lookups before it succeed, id is R.id.warning_ok
    // at the break, and warning_share and warning_title are never looked up.
    missingId: {
      id = R.id.warning_container_title;
      LinearLayout warningContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningContainerTitle == null) {
        break missingId;
      }

      id = R.id.warning_copy;
      ImageView warningCopy = ViewBindings.findChildViewById(rootView, id);
      if (warningCopy == null) {
        break missingId;
      }

      id = R.id.warning_divider_button;
      View warningDividerButton = ViewBindings.findChildViewById(rootView, id);
      if (warningDividerButton == null) {
        break missingId;
      }

      id = R.id.warning_divider_title;
      View warningDividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningDividerTitle == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextViewCustom warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      id = R.id.warning_ok;
      ButtonCustom warningOk = ViewBindings.findChildViewById(rootView, id);
      if (warningOk == null) {
        break missingId;
      }

      id = R.id.warning_share;
      ImageView warningShare = ViewBindings.findChildViewById(rootView, id);
      if (warningShare == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextViewCustom warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout, since the root is
      // cast rather than looked up.
      return new DialogWarningMessageBinding((RelativeLayout) rootView, warningContainerTitle,
          warningCopy, warningDividerButton, warningDividerTitle, warningIcon, warningMessage,
          warningOk, warningShare, warningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
