/*
 * Binds the fragment_primeiro_acesso_cadastrar layout to typed view fields. The inflate overloads
 * turn the layout into a view tree and then hand it to bind. bind looks up each of the fourteen
 * required children by id and passes them all to a private constructor. Because every instance
 * comes through bind, every field refers to a view that was actually found under the root. The
 * binding holds no state other than these final references, and getRoot returns the RelativeLayout
 * at the top of the tree.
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
import br.com.ralbenia.hospitalar.layout.EditTextCpfCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.PasswordEditTextCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class FragmentPrimeiroAcessoCadastrarBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is held privately and exposed only through getRoot, typed as
   * RelativeLayout because bind casts to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnProximo;

  @NonNull
  public final PasswordEditTextCustom edtConfirmarSenha;

  @NonNull
  public final EditTextCustom edtConvenio;

  @NonNull
  public final EditTextCpfCustom edtCpf;

  @NonNull
  public final EditTextCustom edtDtNascimento;

  @NonNull
  public final EditTextCustom edtEmail;

  @NonNull
  public final EditTextCustom edtNome;

  @NonNull
  public final PasswordEditTextCustom edtSenha;

  @NonNull
  public final EditTextCustom edtTelefone;

  /**
   * The five tvSenhaCampo views are bound by separate ids, tv_senha_campo_1 to tv_senha_campo_5,
   * and each one is required on its own.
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
   * Private, so the only route in is bind, which calls this only after every lookup has returned a
   * non-null view.
   */
  private FragmentPrimeiroAcessoCadastrarBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingButtonCustom btnProximo, @NonNull PasswordEditTextCustom edtConfirmarSenha,
      @NonNull EditTextCustom edtConvenio, @NonNull EditTextCpfCustom edtCpf,
      @NonNull EditTextCustom edtDtNascimento, @NonNull EditTextCustom edtEmail,
      @NonNull EditTextCustom edtNome, @NonNull PasswordEditTextCustom edtSenha,
      @NonNull EditTextCustom edtTelefone, @NonNull TextViewCustom tvSenhaCampo1,
      @NonNull TextViewCustom tvSenhaCampo2, @NonNull TextViewCustom tvSenhaCampo3,
      @NonNull TextViewCustom tvSenhaCampo4, @NonNull TextViewCustom tvSenhaCampo5) {
    this.rootView = rootView;
    this.btnProximo = btnProximo;
    this.edtConfirmarSenha = edtConfirmarSenha;
    this.edtConvenio = edtConvenio;
    this.edtCpf = edtCpf;
    this.edtDtNascimento = edtDtNascimento;
    this.edtEmail = edtEmail;
    this.edtNome = edtNome;
    this.edtSenha = edtSenha;
    this.edtTelefone = edtTelefone;
    this.tvSenhaCampo1 = tvSenhaCampo1;
    this.tvSenhaCampo2 = tvSenhaCampo2;
    this.tvSenhaCampo3 = tvSenhaCampo3;
    this.tvSenhaCampo4 = tvSenhaCampo4;
    this.tvSenhaCampo5 = tvSenhaCampo5;
  }

  /**
   * Returns the same object that bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentPrimeiroAcessoCadastrarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPrimeiroAcessoCadastrarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params, while
    // attaching stays with the check below. This way inflate returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_primeiro_acesso_cadastrar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id in a fixed order and stops at the first one that
   * is absent. If several views are missing, only the earliest in this order is reported.
   */
  @NonNull
  public static FragmentPrimeiroAcessoCadastrarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // The labeled block lets every null check jump straight to the error path with id still set to
    // the failed lookup. Success leaves through the return inside the block instead.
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

      id = R.id.edt_convenio;
      EditTextCustom edtConvenio = ViewBindings.findChildViewById(rootView, id);
      if (edtConvenio == null) {
        break missingId;
      }

      id = R.id.edt_cpf;
      EditTextCpfCustom edtCpf = ViewBindings.findChildViewById(rootView, id);
      if (edtCpf == null) {
        break missingId;
      }

      id = R.id.edt_dt_nascimento;
      EditTextCustom edtDtNascimento = ViewBindings.findChildViewById(rootView, id);
      if (edtDtNascimento == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditTextCustom edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_nome;
      EditTextCustom edtNome = ViewBindings.findChildViewById(rootView, id);
      if (edtNome == null) {
        break missingId;
      }

      id = R.id.edt_senha;
      PasswordEditTextCustom edtSenha = ViewBindings.findChildViewById(rootView, id);
      if (edtSenha == null) {
        break missingId;
      }

      id = R.id.edt_telefone;
      EditTextCustom edtTelefone = ViewBindings.findChildViewById(rootView, id);
      if (edtTelefone == null) {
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

      // Reached only when all fourteen lookups found a view. The cast requires the layout's root
      // element to be a RelativeLayout; otherwise a ClassCastException is thrown here.
      return new FragmentPrimeiroAcessoCadastrarBinding((RelativeLayout) rootView, btnProximo,
          edtConfirmarSenha, edtConvenio, edtCpf, edtDtNascimento, edtEmail, edtNome, edtSenha,
          edtTelefone, tvSenhaCampo1, tvSenhaCampo2, tvSenhaCampo3, tvSenhaCampo4, tvSenhaCampo5);
    }
    // For example, if edt_email is absent, id still holds R.id.edt_email, and getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller wanting to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
