/*
 * Inflates or wraps the fragment_recuperar_senha layout and holds typed references to its
 * ConstraintLayout root and fourteen child views found by id. Both inflate overloads end in bind.
 * bind looks each view up in a fixed order, then either builds the binding through the private
 * constructor or throws an exception naming the first id it could not find. Only bind calls the
 * constructor, so every public field of a returned binding refers to a view that was present in
 * the tree.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.EditTextPasswordCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.PasswordEditTextCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

/**
 * All fields are final and set once, so a binding reflects the view tree as it was at bind time;
 * views replaced later are not seen through it.
 */
public final class FragmentRecuperarSenhaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnProximo;

  @NonNull
  public final PasswordEditTextCustom edtConfirmarSenha;

  @NonNull
  public final PasswordEditTextCustom edtSenha;

  /**
   * Its type is EditTextPasswordCustom, unlike edtSenha and edtConfirmarSenha, which are
   * PasswordEditTextCustom. The element at edt_senha_atual must match this type or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditTextPasswordCustom edtSenhaAtual;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextViewCustom lblAlterarNovaSenha;

  @NonNull
  public final TextViewCustom lblAlterarSenha;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * tvSenhaCampo1 to tvSenhaCampo5 are separate fields, each with its own id and lookup step.
   * Adding another one means a new field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final TextViewCustom tvSenhaCampo1;

  @NonNull
  public final TextViewCustom tvSenhaCampo2;

  @NonNull
  public final TextViewCustom tvSenhaCampo3;

  @NonNull
  public final TextViewCustom tvSenhaCampo4;

  @NonNull
  public final TextViewCustom tvSenhaCampo5;

  /**
   * This is private, so bind is the only entry point. Parameters follow the same order as the
   * lookups in bind.
   */
  private FragmentRecuperarSenhaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonCustom btnProximo, @NonNull PasswordEditTextCustom edtConfirmarSenha,
      @NonNull PasswordEditTextCustom edtSenha, @NonNull EditTextPasswordCustom edtSenhaAtual,
      @NonNull ImageView imgBack, @NonNull ImageView imgLogo,
      @NonNull TextViewCustom lblAlterarNovaSenha, @NonNull TextViewCustom lblAlterarSenha,
      @NonNull RelativeLayout rlHeader, @NonNull TextViewCustom tvSenhaCampo1,
      @NonNull TextViewCustom tvSenhaCampo2, @NonNull TextViewCustom tvSenhaCampo3,
      @NonNull TextViewCustom tvSenhaCampo4, @NonNull TextViewCustom tvSenhaCampo5) {
    this.rootView = rootView;
    this.btnProximo = btnProximo;
    this.edtConfirmarSenha = edtConfirmarSenha;
    this.edtSenha = edtSenha;
    this.edtSenhaAtual = edtSenhaAtual;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.lblAlterarNovaSenha = lblAlterarNovaSenha;
    this.lblAlterarSenha = lblAlterarSenha;
    this.rlHeader = rlHeader;
    this.tvSenhaCampo1 = tvSenhaCampo1;
    this.tvSenhaCampo2 = tvSenhaCampo2;
    this.tvSenhaCampo3 = tvSenhaCampo3;
    this.tvSenhaCampo4 = tvSenhaCampo4;
    this.tvSenhaCampo5 = tvSenhaCampo5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecuperarSenhaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped and the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecuperarSenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here attachToRoot is false even when attaching, so the call returns the inflated root itself
    // rather than the parent. Passing the parent still lets LayoutParams of its type be built from
    // the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_recuperar_senha, parent, false);
    // Attaching is done by hand. A true flag with a null parent throws NullPointerException here,
    // so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecuperarSenhaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if edt_senha is absent, btn_proximo and edt_confirmar_senha are found and id is
    // set to R.id.edt_senha. That lookup returns null, the break keeps that id, and the message
    // names edt_senha; later ids are not checked.
    missingId: {
      id = R.id.btn_proximo;
      LoadingButtonCustom btnProximo = ViewBindings.findChildViewById(rootView, id);
      if (btnProximo == null) {
        break missingId;
      }

      id = R.id.edt_confirmar_senha;
      PasswordEditTextCustom edtConfirmarSenha = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmarSenha == null) {
        break missingId;
      }

      id = R.id.edt_senha;
      PasswordEditTextCustom edtSenha = ViewBindings.findChildViewById(rootView, id);
      if (edtSenha == null) {
        break missingId;
      }

      id = R.id.edt_senha_atual;
      EditTextPasswordCustom edtSenhaAtual = ViewBindings.findChildViewById(rootView, id);
      if (edtSenhaAtual == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lbl_alterar_nova_senha;
      TextViewCustom lblAlterarNovaSenha = ViewBindings.findChildViewById(rootView, id);
      if (lblAlterarNovaSenha == null) {
        break missingId;
      }

      id = R.id.lbl_alterar_senha;
      TextViewCustom lblAlterarSenha = ViewBindings.findChildViewById(rootView, id);
      if (lblAlterarSenha == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_senha_campo_1;
      TextViewCustom tvSenhaCampo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSenhaCampo1 == null) {
        break missingId;
      }

      id = R.id.tv_senha_campo_2;
      TextViewCustom tvSenhaCampo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSenhaCampo2 == null) {
        break missingId;
      }

      id = R.id.tv_senha_campo_3;
      TextViewCustom tvSenhaCampo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSenhaCampo3 == null) {
        break missingId;
      }

      id = R.id.tv_senha_campo_4;
      TextViewCustom tvSenhaCampo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSenhaCampo4 == null) {
        break missingId;
      }

      id = R.id.tv_senha_campo_5;
      TextViewCustom tvSenhaCampo5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSenhaCampo5 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException after all lookups succeed.
      return new FragmentRecuperarSenhaBinding((ConstraintLayout) rootView, btnProximo,
          edtConfirmarSenha, edtSenha, edtSenhaAtual, imgBack, imgLogo, lblAlterarNovaSenha,
          lblAlterarSenha, rlHeader, tvSenhaCampo1, tvSenhaCampo2, tvSenhaCampo3, tvSenhaCampo4,
          tvSenhaCampo5);
    }
    // The int id is turned into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
