/*
 * Binds the fragment_primeiro_acesso_gerar_codigo layout to ten typed child views under a
 * RelativeLayout root. These include a LinearLayout, a RecyclerView and several custom text and
 * input widgets. inflate produces the view tree and passes it to bind. bind checks the ids one by
 * one and either returns a fully populated binding or throws on the first id it cannot find.
 * Fields are final and set once, so a binding stays tied to the tree it was built from.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.CPFEditTextCustom;
import br.com.ralbenia.hospitalar.layout.DropdownEditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

/**
 * Exposes each required child as a public final field, so code using the binding reads views
 * directly instead of searching by id again.
 */
public final class FragmentPrimeiroAcessoGerarCodigoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnProximo;

  @NonNull
  public final DropdownEditTextCustom edtConvenio;

  @NonNull
  public final CPFEditTextCustom edtCpf;

  /**
   * Container view resolved by id like the widgets; bind only requires that it exists somewhere
   * under the root.
   */
  @NonNull
  public final LinearLayout llCampos;

  /**
   * Only the view reference is bound; setting an adapter or layout manager is left to the code
   * that uses this binding.
   */
  @NonNull
  public final RecyclerView rvCodigoValidacao;

  @NonNull
  public final TextViewCustom tvCodigoDescricao;

  @NonNull
  public final TextViewCustom tvCodigoTitulo;

  @NonNull
  public final TextViewCustom tvInfo;

  @NonNull
  public final TextViewCustom tvSubtitulo;

  @NonNull
  public final TextViewCustom tvTitulo;

  /**
   * Reachable only from bind, after every argument has been confirmed non-null.
   */
  private FragmentPrimeiroAcessoGerarCodigoBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingButtonCustom btnProximo, @NonNull DropdownEditTextCustom edtConvenio,
      @NonNull CPFEditTextCustom edtCpf, @NonNull LinearLayout llCampos,
      @NonNull RecyclerView rvCodigoValidacao, @NonNull TextViewCustom tvCodigoDescricao,
      @NonNull TextViewCustom tvCodigoTitulo, @NonNull TextViewCustom tvInfo,
      @NonNull TextViewCustom tvSubtitulo, @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.btnProximo = btnProximo;
    this.edtConvenio = edtConvenio;
    this.edtCpf = edtCpf;
    this.llCampos = llCampos;
    this.rvCodigoValidacao = rvCodigoValidacao;
    this.tvCodigoDescricao = tvCodigoDescricao;
    this.tvCodigoTitulo = tvCodigoTitulo;
    this.tvInfo = tvInfo;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
  }

  /**
   * Returns the RelativeLayout that bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentPrimeiroAcessoGerarCodigoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since addView is invoked on it.
   */
  @NonNull
  public static FragmentPrimeiroAcessoGerarCodigoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build the root's layout params; attaching is left
    // to the explicit check so the returned root is always the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_primeiro_acesso_gerar_codigo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten ids in a fixed order and reports only the first one that is missing, even if
   * others are also absent.
   */
  @NonNull
  public static FragmentPrimeiroAcessoGerarCodigoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // break missingId skips the remaining lookups and the return, landing on the error path with
    // id still holding the id that failed.
    missingId: {
      id = R.id.btn_proximo;
      LoadingButtonCustom btnProximo = ViewBindings.findChildViewById(rootView, id);
      if (btnProximo == null) {
        break missingId;
      }

      id = R.id.edt_convenio;
      DropdownEditTextCustom edtConvenio = ViewBindings.findChildViewById(rootView, id);
      if (edtConvenio == null) {
        break missingId;
      }

      id = R.id.edt_cpf;
      CPFEditTextCustom edtCpf = ViewBindings.findChildViewById(rootView, id);
      if (edtCpf == null) {
        break missingId;
      }

      id = R.id.ll_campos;
      LinearLayout llCampos = ViewBindings.findChildViewById(rootView, id);
      if (llCampos == null) {
        break missingId;
      }

      id = R.id.rv_codigo_validacao;
      RecyclerView rvCodigoValidacao = ViewBindings.findChildViewById(rootView, id);
      if (rvCodigoValidacao == null) {
        break missingId;
      }

      id = R.id.tv_codigo_descricao;
      TextViewCustom tvCodigoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoDescricao == null) {
        break missingId;
      }

      id = R.id.tv_codigo_titulo;
      TextViewCustom tvCodigoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoTitulo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextViewCustom tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_subtitulo;
      TextViewCustom tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new FragmentPrimeiroAcessoGerarCodigoBinding((RelativeLayout) rootView, btnProximo,
          edtConvenio, edtCpf, llCampos, rvCodigoValidacao, tvCodigoDescricao, tvCodigoTitulo,
          tvInfo, tvSubtitulo, tvTitulo);
    }
    // For example, if rv_codigo_validacao is missing, getResourceName turns id into a
    // package:type/entry string that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
