/*
 * Gives typed access to the views of the alert_full_screen layout. The inflate overloads build the
 * view tree and pass its root to bind. bind finds the OK button, the two images and the two text
 * views by id and stores them with the root in an immutable holder. If any of the five views is
 * absent, bind throws a NullPointerException naming that id instead of returning a partial
 * binding.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class AlertFullScreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot, and the view that every lookup in bind searches
   * under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCustom btnOk;

  @NonNull
  public final ImageView imgIcone;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, so bind is the only path to an instance, and each field it receives has already
   * passed a null check.
   */
  private AlertFullScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonCustom btnOk,
      @NonNull ImageView imgIcone, @NonNull ImageView imgLogo, @NonNull TextViewCustom tvMessage,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgIcone = imgIcone;
    this.imgLogo = imgLogo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params, and attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFullScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_ok;
      ButtonCustom btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_icone;
      ImageView imgIcone = ViewBindings.findChildViewById(rootView, id);
      if (imgIcone == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextViewCustom tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AlertFullScreenBinding((ConstraintLayout) rootView, btnOk, imgIcone, imgLogo,
          tvMessage, tvTitle);
    }
    // Reached only by a break, with id holding the failed lookup: if img_icone is absent, btn_ok
    // was found, id is R.id.img_icone, and the message ends in id/img_icone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
