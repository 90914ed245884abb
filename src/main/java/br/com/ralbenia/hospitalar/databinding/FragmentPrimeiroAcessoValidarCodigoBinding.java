/*
 * Binds the fragment_primeiro_acesso_validar_codigo layout to ten typed child views under a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves each child by id and constructs the binding only when all of them exist. If any child
 * is absent, bind throws an exception naming the first absent id.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.OtpEditText;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

/**
 * Unlike the sibling bindings, the root here is a ConstraintLayout, and both getRoot and the cast
 * in bind depend on that.
 */
public final class FragmentPrimeiroAcessoValidarCodigoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnProximo;

  @NonNull
  public final OtpEditText edtCodigo;

  @NonNull
  public final LinearLayout llCampos;

  @NonNull
  public final RecyclerView rvCodigoValidacao;

  @NonNull
  public final TextViewCustom tvCodigoDescricao;

  @NonNull
  public final TextViewCustom tvCodigoTitulo;

  @NonNull
  public final TextViewCustom tvErro;

  /**
   * tvSubTitulo and tvSubtitulo are bound to two distinct ids, tv_sub_titulo and tv_subtitulo, and
   * both must be present for bind to succeed.
   */
  @NonNull
  public final TextViewCustom tvSubTitulo;

  @NonNull
  public final TextViewCustom tvSubtitulo;

  @NonNull
  public final TextViewCustom tvTitulo;

  /**
   * Private; bind supplies every argument only after checking each lookup for null.
   */
  private FragmentPrimeiroAcessoValidarCodigoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonCustom btnProximo, @NonNull OtpEditText edtCodigo,
      @NonNull LinearLayout llCampos, @NonNull RecyclerView rvCodigoValidacao,
      @NonNull TextViewCustom tvCodigoDescricao, @NonNull TextViewCustom tvCodigoTitulo,
      @NonNull TextViewCustom tvErro, @NonNull TextViewCustom tvSubTitulo,
      @NonNull TextViewCustom tvSubtitulo, @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.btnProximo = btnProximo;
    this.edtCodigo = edtCodigo;
    this.llCampos = llCampos;
    this.rvCodigoValidacao = rvCodigoValidacao;
    this.tvCodigoDescricao = tvCodigoDescricao;
    this.tvCodigoTitulo = tvCodigoTitulo;
    this.tvErro = tvErro;
    this.tvSubTitulo = tvSubTitulo;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
  }

  /**
   * Returns the root typed as ConstraintLayout, matching the cast performed in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, by delegating to the three-argument overload.
   */
  @NonNull
  public static FragmentPrimeiroAcessoValidarCodigoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentPrimeiroAcessoValidarCodigoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root even when a parent is
    // given; the parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.fragment_primeiro_acesso_validar_codigo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order; the first one not found stops the search and is the only
   * one reported.
   */
  @NonNull
  public static FragmentPrimeiroAcessoValidarCodigoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // The labeled block lets each failed check jump to the error path with id untouched; a full
    // pass returns from inside the block.
    missingId: {
      id = R.id.btn_proximo;
      LoadingButtonCustom btnProximo = ViewBindings.findChildViewById(rootView, id);
      if (btnProximo == null) {
        break missingId;
      }

      id = R.id.edt_codigo;
      // Bound as OtpEditText. A view with this id but a different class would fail the cast at
      // this assignment.
      OtpEditText edtCodigo = ViewBindings.findChildViewById(rootView, id);
      if (edtCodigo == null) {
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

      id = R.id.tv_erro;
      TextViewCustom tvErro = ViewBindings.findChildViewById(rootView, id);
      if (tvErro == null) {
        break missingId;
      }

      id = R.id.tv_sub_titulo;
      TextViewCustom tvSubTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitulo == null) {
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

      // Reached only after all ten views are found; rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentPrimeiroAcessoValidarCodigoBinding((ConstraintLayout) rootView, btnProximo,
          edtCodigo, llCampos, rvCodigoValidacao, tvCodigoDescricao, tvCodigoTitulo, tvErro,
          tvSubTitulo, tvSubtitulo, tvTitulo);
    }
    // For example, a missing tv_erro leaves id as R.id.tv_erro, which getResourceName expands to
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
