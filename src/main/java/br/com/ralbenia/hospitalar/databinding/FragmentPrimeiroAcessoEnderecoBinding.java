/*
 * Binds the fragment_primeiro_acesso_endereco layout to eight typed child views under a
 * RelativeLayout root. Either inflate overload inflates the layout and then calls bind. bind
 * resolves each child by id in turn and builds the binding only if all eight are present. A
 * missing child produces an exception naming its id, so no instance ever has an unbound field.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.EditTextAutoCompleteCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCepCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.EditTextDataCustom;
import br.com.ralbenia.hospitalar.layout.EditTextFoneCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

/**
 * Several ids here, such as btn_proximo and edt_dt_nascimento, also appear in other layouts.
 * Lookups are scoped to this rootView, so those other layouts never interfere.
 */
public final class FragmentPrimeiroAcessoEnderecoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom btnProximo;

  @NonNull
  public final EditTextAutoCompleteCustom edtAutoCompleteSexo;

  @NonNull
  public final EditTextFoneCustom edtCelular;

  @NonNull
  public final EditTextCepCustom edtCep;

  @NonNull
  public final EditTextDataCustom edtDtNascimento;

  @NonNull
  public final EditTextCustom edtEmail;

  @NonNull
  public final EditTextCustom edtInfoAdicional;

  @NonNull
  public final TextViewCustom lblCpf;

  /**
   * Private; bind is the single caller and supplies views it has already checked for null.
   */
  private FragmentPrimeiroAcessoEnderecoBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonCustom btnProximo, @NonNull EditTextAutoCompleteCustom edtAutoCompleteSexo,
      @NonNull EditTextFoneCustom edtCelular, @NonNull EditTextCepCustom edtCep,
      @NonNull EditTextDataCustom edtDtNascimento, @NonNull EditTextCustom edtEmail,
      @NonNull EditTextCustom edtInfoAdicional, @NonNull TextViewCustom lblCpf) {
    this.rootView = rootView;
    this.btnProximo = btnProximo;
    this.edtAutoCompleteSexo = edtAutoCompleteSexo;
    this.edtCelular = edtCelular;
    this.edtCep = edtCep;
    this.edtDtNascimento = edtDtNascimento;
    this.edtEmail = edtEmail;
    this.edtInfoAdicional = edtInfoAdicional;
    this.lblCpf = lblCpf;
  }

  /**
   * Gives back the root that bind cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root's layout_ attributes have no parent to
   * be resolved against.
   */
  @NonNull
  public static FragmentPrimeiroAcessoEnderecoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers pass a parent whenever
   * they ask for attachment.
   */
  @NonNull
  public static FragmentPrimeiroAcessoEnderecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top view; any attaching
    // happens in the explicit addView that follows.
    View root = inflater.inflate(R.layout.fragment_primeiro_acesso_endereco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in declaration order; the first absent view ends the search and becomes the one
   * named in the error.
   */
  @NonNull
  public static FragmentPrimeiroAcessoEnderecoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.btn_proximo;
      // Here btn_proximo is expected as ButtonCustom. A view with this id but another class fails
      // the cast at assignment instead of returning null.
      ButtonCustom btnProximo = ViewBindings.findChildViewById(rootView, id);
      if (btnProximo == null) {
        break missingId;
      }

      id = R.id.edt_auto_complete_sexo;
      EditTextAutoCompleteCustom edtAutoCompleteSexo = ViewBindings.findChildViewById(rootView, id);
      if (edtAutoCompleteSexo == null) {
        break missingId;
      }

      id = R.id.edt_celular;
      EditTextFoneCustom edtCelular = ViewBindings.findChildViewById(rootView, id);
      if (edtCelular == null) {
        break missingId;
      }

      id = R.id.edt_cep;
      EditTextCepCustom edtCep = ViewBindings.findChildViewById(rootView, id);
      if (edtCep == null) {
        break missingId;
      }

      id = R.id.edt_dt_nascimento;
      EditTextDataCustom edtDtNascimento = ViewBindings.findChildViewById(rootView, id);
      if (edtDtNascimento == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditTextCustom edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_info_adicional;
      EditTextCustom edtInfoAdicional = ViewBindings.findChildViewById(rootView, id);
      if (edtInfoAdicional == null) {
        break missingId;
      }

      id = R.id.lbl_cpf;
      TextViewCustom lblCpf = ViewBindings.findChildViewById(rootView, id);
      if (lblCpf == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView must itself be a RelativeLayout for
      // this cast to pass.
      return new FragmentPrimeiroAcessoEnderecoBinding((RelativeLayout) rootView, btnProximo,
          edtAutoCompleteSexo, edtCelular, edtCep, edtDtNascimento, edtEmail, edtInfoAdicional,
          lblCpf);
    }
    // For example, with edt_cep missing, id equals R.id.edt_cep at this point, and the message
    // carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
