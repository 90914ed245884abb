/*
 * Binds the address form layout to typed fields: a CEP field with its own custom type, six
 * EditTextCustom inputs, a label, a field container, a toolbar include and a loading button.
 * inflate builds the tree from R.layout.activity_endereco and delegates to bind. bind requires
 * every one of these views, looks them up in a fixed order, and returns a holder whose fields
 * never change; the root ConstraintLayout doubles as llEndereco. If any view is absent, bind
 * throws a NullPointerException with that view's resource name, so removing or renaming an id in
 * the layout must be matched here.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.EditTextCepCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class ActivityEnderecoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnProximo;

  @NonNull
  public final EditTextCustom edtBairro;

  /**
   * Only input with its own edit-text type; the other six inputs share EditTextCustom.
   */
  @NonNull
  public final EditTextCepCustom edtCep;

  @NonNull
  public final EditTextCustom edtCidade;

  @NonNull
  public final EditTextCustom edtComplemento;

  @NonNull
  public final EditTextCustom edtEndereco;

  @NonNull
  public final EditTextCustom edtEstado;

  @NonNull
  public final EditTextCustom edtNumero;

  @NonNull
  public final TextViewCustom lblAlterarNovaSenha;

  /**
   * Inner container found by id; it is a different view from the root.
   */
  @NonNull
  public final LinearLayout llCampos;

  /**
   * Same object as rootView, because bind casts the root into this field.
   */
  @NonNull
  public final ConstraintLayout llEndereco;

  @NonNull
  public final ToolbarLogoCustomBinding toolbar;

  private ActivityEnderecoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonCustom btnProximo, @NonNull EditTextCustom edtBairro,
      @NonNull EditTextCepCustom edtCep, @NonNull EditTextCustom edtCidade,
      @NonNull EditTextCustom edtComplemento, @NonNull EditTextCustom edtEndereco,
      @NonNull EditTextCustom edtEstado, @NonNull EditTextCustom edtNumero,
      @NonNull TextViewCustom lblAlterarNovaSenha, @NonNull LinearLayout llCampos,
      @NonNull ConstraintLayout llEndereco, @NonNull ToolbarLogoCustomBinding toolbar) {
    this.rootView = rootView;
    this.btnProximo = btnProximo;
    this.edtBairro = edtBairro;
    this.edtCep = edtCep;
    this.edtCidade = edtCidade;
    this.edtComplemento = edtComplemento;
    this.edtEndereco = edtEndereco;
    this.edtEstado = edtEstado;
    this.edtNumero = edtNumero;
    this.lblAlterarNovaSenha = lblAlterarNovaSenha;
    this.llCampos = llCampos;
    this.llEndereco = llEndereco;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnderecoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnderecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, and the parent only contributes layout params.
    // The manual addView below therefore needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_endereco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnderecoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id behind. If
      // edt_cep is missing, btn_proximo and edt_bairro have already been found, id equals
      // R.id.edt_cep, and the message names edt_cep.
      id = R.id.btn_proximo;
      LoadingButtonCustom btnProximo = ViewBindings.findChildViewById(rootView, id);
      if (btnProximo == null) {
        break missingId;
      }

      id = R.id.edt_bairro;
      EditTextCustom edtBairro = ViewBindings.findChildViewById(rootView, id);
      if (edtBairro == null) {
        break missingId;
      }

      id = R.id.edt_cep;
      EditTextCepCustom edtCep = ViewBindings.findChildViewById(rootView, id);
      if (edtCep == null) {
        break missingId;
      }

      id = R.id.edt_cidade;
      EditTextCustom edtCidade = ViewBindings.findChildViewById(rootView, id);
      if (edtCidade == null) {
        break missingId;
      }

      id = R.id.edt_complemento;
      EditTextCustom edtComplemento = ViewBindings.findChildViewById(rootView, id);
      if (edtComplemento == null) {
        break missingId;
      }

      id = R.id.edt_endereco;
      EditTextCustom edtEndereco = ViewBindings.findChildViewById(rootView, id);
      if (edtEndereco == null) {
        break missingId;
      }

      id = R.id.edt_estado;
      EditTextCustom edtEstado = ViewBindings.findChildViewById(rootView, id);
      if (edtEstado == null) {
        break missingId;
      }

      id = R.id.edt_numero;
      EditTextCustom edtNumero = ViewBindings.findChildViewById(rootView, id);
      if (edtNumero == null) {
        break missingId;
      }

      id = R.id.lbl_alterar_nova_senha;
      TextViewCustom lblAlterarNovaSenha = ViewBindings.findChildViewById(rootView, id);
      if (lblAlterarNovaSenha == null) {
        break missingId;
      }

      // Looked up under rootView like the inputs; bind does not check whether the inputs sit
      // inside this container.
      id = R.id.ll_campos;
      LinearLayout llCampos = ViewBindings.findChildViewById(rootView, id);
      if (llCampos == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup; another root type throws a ClassCastException
      // here.
      ConstraintLayout llEndereco = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the include is found; the toolbar's own children are bound by the nested
      // class.
      ToolbarLogoCustomBinding bindingToolbar = ToolbarLogoCustomBinding.bind(toolbar);

      return new ActivityEnderecoBinding((ConstraintLayout) rootView, btnProximo, edtBairro, edtCep,
          edtCidade, edtComplemento, edtEndereco, edtEstado, edtNumero, lblAlterarNovaSenha,
          llCampos, llEndereco, bindingToolbar);
    }
    // Resolves the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
