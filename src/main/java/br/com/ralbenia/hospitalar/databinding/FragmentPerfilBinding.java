/*
 * Binds a FrameLayout-rooted profile layout to eight typed final fields. Seven are EditTextCustom
 * inputs and one is an EditTextCpfCustom. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the inputs by id in a fixed order and builds the binding only when
 * all eight exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.EditTextCpfCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;

public final class FragmentPerfilBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditTextCustom edtContatos;

  @NonNull
  public final EditTextCustom edtConvenio;

  /**
   * This is the only field of type EditTextCpfCustom. If the view with id edt_cpf has another
   * type, the assignment in bind throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EditTextCpfCustom edtCpf;

  @NonNull
  public final EditTextCustom edtDtNascimento;

  @NonNull
  public final EditTextCustom edtEndereco;

  @NonNull
  public final EditTextCustom edtNome;

  @NonNull
  public final EditTextCustom edtSair;

  @NonNull
  public final EditTextCustom edtSenha;

  /**
   * The constructor is private, so a binding exists only after bind has found all eight inputs.
   */
  private FragmentPerfilBinding(@NonNull FrameLayout rootView, @NonNull EditTextCustom edtContatos,
      @NonNull EditTextCustom edtConvenio, @NonNull EditTextCpfCustom edtCpf,
      @NonNull EditTextCustom edtDtNascimento, @NonNull EditTextCustom edtEndereco,
      @NonNull EditTextCustom edtNome, @NonNull EditTextCustom edtSair,
      @NonNull EditTextCustom edtSenha) {
    this.rootView = rootView;
    this.edtContatos = edtContatos;
    this.edtConvenio = edtConvenio;
    this.edtCpf = edtCpf;
    this.edtDtNascimento = edtDtNascimento;
    this.edtEndereco = edtEndereco;
    this.edtNome = edtNome;
    this.edtSair = edtSair;
    this.edtSenha = edtSenha;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only provides layout params. Attaching
    // is done below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfilBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each step records its id before searching and stops at the first null. For example, if
      // edt_nome and edt_senha are both absent, the message names edt_nome.
      id = R.id.edt_contatos;
      EditTextCustom edtContatos = ViewBindings.findChildViewById(rootView, id);
      if (edtContatos == null) {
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

      id = R.id.edt_endereco;
      EditTextCustom edtEndereco = ViewBindings.findChildViewById(rootView, id);
      if (edtEndereco == null) {
        break missingId;
      }

      id = R.id.edt_nome;
      EditTextCustom edtNome = ViewBindings.findChildViewById(rootView, id);
      if (edtNome == null) {
        break missingId;
      }

      id = R.id.edt_sair;
      EditTextCustom edtSair = ViewBindings.findChildViewById(rootView, id);
      if (edtSair == null) {
        break missingId;
      }

      id = R.id.edt_senha;
      EditTextCustom edtSenha = ViewBindings.findChildViewById(rootView, id);
      if (edtSenha == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type throws
      // ClassCastException even though all eight inputs were found.
      return new FragmentPerfilBinding((FrameLayout) rootView, edtContatos, edtConvenio, edtCpf,
          edtDtNascimento, edtEndereco, edtNome, edtSair, edtSenha);
    }
    // id holds the value from the failed step, and its resource name makes the exception message
    // identify the missing input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
