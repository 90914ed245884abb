/*
 * Connects the login screen's layout to code. inflate builds the activity_login tree, optionally
 * adds it to a parent, and always hands the result to bind; bind can also be called on a tree that
 * already exists. bind resolves every required view by id once, up front, and keeps typed
 * references in final public fields. A tree missing any required id makes bind throw a
 * NullPointerException naming that id, so a layout/code mismatch appears at binding time rather
 * than when a field is first read.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.CPFEditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.PasswordEditTextCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps pointing at the same view objects for its whole life.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnAcessar;

  @NonNull
  public final ConstraintLayout clPrimeiroAcesso;

  @NonNull
  public final View divider1;

  @NonNull
  public final CPFEditTextCustom edtLogin;

  @NonNull
  public final PasswordEditTextCustom edtSenha;

  @NonNull
  public final TextViewCustom lblMensagemBoxValor;

  @NonNull
  public final TextViewCustom lblTituloBoxValor;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCadastrar;

  /**
   * This is not a separate child: bind stores the root view itself here, so llLogin and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout llLogin;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final TextViewCustom loginEsqueciMinhaSenha;

  @NonNull
  public final ImageView loginLogoAthena;

  @NonNull
  public final TextViewCustom loginVersao;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextViewCustom tvPrimeiroAcesso;

  /**
   * Arguments are positional and several share a type, such as the five TextViewCustom labels. The
   * call in bind must therefore list them in exactly this order; swapping two of the same type
   * would still compile but wire the wrong view to a field.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingButtonCustom btnAcessar, @NonNull ConstraintLayout clPrimeiroAcesso,
      @NonNull View divider1, @NonNull CPFEditTextCustom edtLogin,
      @NonNull PasswordEditTextCustom edtSenha, @NonNull TextViewCustom lblMensagemBoxValor,
      @NonNull TextViewCustom lblTituloBoxValor, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCadastrar, @NonNull RelativeLayout llLogin,
      @NonNull LinearLayout llTop, @NonNull LinearLayout loginContainer,
      @NonNull TextViewCustom loginEsqueciMinhaSenha, @NonNull ImageView loginLogoAthena,
      @NonNull TextViewCustom loginVersao, @NonNull ScrollView scrollView,
      @NonNull TextViewCustom tvPrimeiroAcesso) {
    this.rootView = rootView;
    this.btnAcessar = btnAcessar;
    this.clPrimeiroAcesso = clPrimeiroAcesso;
    this.divider1 = divider1;
    this.edtLogin = edtLogin;
    this.edtSenha = edtSenha;
    this.lblMensagemBoxValor = lblMensagemBoxValor;
    this.lblTituloBoxValor = lblTituloBoxValor;
    this.llBottom = llBottom;
    this.llCadastrar = llCadastrar;
    this.llLogin = llLogin;
    this.llTop = llTop;
    this.loginContainer = loginContainer;
    this.loginEsqueciMinhaSenha = loginEsqueciMinhaSenha;
    this.loginLogoAthena = loginLogoAthena;
    this.loginVersao = loginVersao;
    this.scrollView = scrollView;
    this.tvPrimeiroAcesso = tvPrimeiroAcesso;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no parent LayoutParams to build, so the root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the inflated root rather than
    // the parent and uses parent only to build the root's LayoutParams. The attach itself is done
    // by addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the fields' alphabetical order and stop at the first miss, so each failure
   * reports only one id. If both edt_login and scroll_view are absent, the message names
   * edt_login, and scroll_view is reported only once edt_login is restored. Each result is cast to
   * its local's type, so an id placed on a different widget class fails with ClassCastException
   * instead.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The success path returns inside this block, so control reaches the code after it only by a
    // break, and id then holds the lookup that failed.
    missingId: {
      id = R.id.btn_acessar;
      LoadingButtonCustom btnAcessar = ViewBindings.findChildViewById(rootView, id);
      if (btnAcessar == null) {
        break missingId;
      }

      id = R.id.cl_primeiro_acesso;
      ConstraintLayout clPrimeiroAcesso = ViewBindings.findChildViewById(rootView, id);
      if (clPrimeiroAcesso == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.edt_login;
      CPFEditTextCustom edtLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtLogin == null) {
        break missingId;
      }

      id = R.id.edt_senha;
      PasswordEditTextCustom edtSenha = ViewBindings.findChildViewById(rootView, id);
      if (edtSenha == null) {
        break missingId;
      }

      id = R.id.lbl_mensagem_box_valor;
      TextViewCustom lblMensagemBoxValor = ViewBindings.findChildViewById(rootView, id);
      if (lblMensagemBoxValor == null) {
        break missingId;
      }

      id = R.id.lbl_titulo_box_valor;
      TextViewCustom lblTituloBoxValor = ViewBindings.findChildViewById(rootView, id);
      if (lblTituloBoxValor == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cadastrar;
      LinearLayout llCadastrar = ViewBindings.findChildViewById(rootView, id);
      if (llCadastrar == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup. A root that is not a RelativeLayout
      // throws ClassCastException here, unless one of the nine lookups above has already failed.
      RelativeLayout llLogin = (RelativeLayout) rootView;

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_esqueci_minha_senha;
      TextViewCustom loginEsqueciMinhaSenha = ViewBindings.findChildViewById(rootView, id);
      if (loginEsqueciMinhaSenha == null) {
        break missingId;
      }

      id = R.id.login_logo_athena;
      ImageView loginLogoAthena = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoAthena == null) {
        break missingId;
      }

      id = R.id.login_versao;
      TextViewCustom loginVersao = ViewBindings.findChildViewById(rootView, id);
      if (loginVersao == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_primeiro_acesso;
      TextViewCustom tvPrimeiroAcesso = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimeiroAcesso == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as llLogin.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnAcessar, clPrimeiroAcesso,
          divider1, edtLogin, edtSenha, lblMensagemBoxValor, lblTituloBoxValor, llBottom,
          llCadastrar, llLogin, llTop, loginContainer, loginEsqueciMinhaSenha, loginLogoAthena,
          loginVersao, scrollView, tvPrimeiroAcesso);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. If rootView's resources do not know the id, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
