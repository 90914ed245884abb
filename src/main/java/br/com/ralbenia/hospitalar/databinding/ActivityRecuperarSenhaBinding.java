/*
 * Binds the activity_recuperar_senha layout: a LinearLayout root with a ButtonCustom, an
 * EditTextCpfCustom and a TextViewCustom beneath it. inflate passes the inflated root to bind.
 * bind finds the three children by id and returns a binding with all of them set, or throws a
 * NullPointerException naming the first missing id.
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
import br.com.ralbenia.hospitalar.layout.EditTextCpfCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class ActivityRecuperarSenhaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnRecuperar;

  @NonNull
  public final EditTextCpfCustom edtCpf;

  @NonNull
  public final TextViewCustom tvTitulo;

  /**
   * Private; bind is the only caller, so fields are never null.
   */
  private ActivityRecuperarSenhaBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnRecuperar, @NonNull EditTextCpfCustom edtCpf,
      @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.btnRecuperar = btnRecuperar;
    this.edtCpf = edtCpf;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecuperarSenhaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecuperarSenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root; attaching to the parent happens
    // only on request, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_recuperar_senha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecuperarSenhaBinding bind(@NonNull View rootView) {
    // The block is left as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // Checked in the order btn_recuperar, edt_cpf, tv_titulo; the first absent one is the one
      // reported.
      id = R.id.btn_recuperar;
      ButtonCustom btnRecuperar = ViewBindings.findChildViewById(rootView, id);
      if (btnRecuperar == null) {
        break missingId;
      }

      id = R.id.edt_cpf;
      EditTextCpfCustom edtCpf = ViewBindings.findChildViewById(rootView, id);
      if (edtCpf == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException after the
      // lookups.
      return new ActivityRecuperarSenhaBinding((LinearLayout) rootView, btnRecuperar, edtCpf,
          tvTitulo);
    }
    // getResourceName converts the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
