/*
 * Binds the dialog_search layout, a LinearLayout root with twelve required children: a
 * ButtonCustom, an EditTextCustom, an ImageView, a nested LinearLayout, two RelativeLayouts, a
 * RecyclerView and five TextViewCustom views. Both inflate overloads route through bind. bind
 * looks each child up by id and calls the private constructor only when all twelve are present, so
 * a layout lacking any of them fails at bind time rather than later, when a field is used.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class DialogSearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom buttonCancelar;

  @NonNull
  public final EditTextCustom edtSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlOpcaoFixa;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextViewCustom tvOpcaoFixa;

  @NonNull
  public final TextViewCustom tvResultado;

  @NonNull
  public final TextViewCustom tvSubtitulo;

  @NonNull
  public final TextViewCustom tvTitulo;

  @NonNull
  public final TextViewCustom tvTituloOpcaoFixa;

  /**
   * Private, so instances come only from bind, which ensures each argument was found in the
   * inflated tree.
   */
  private DialogSearchBinding(@NonNull LinearLayout rootView, @NonNull ButtonCustom buttonCancelar,
      @NonNull EditTextCustom edtSearch, @NonNull ImageView imgSearch,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlOpcaoFixa, @NonNull RecyclerView rvSearch,
      @NonNull TextViewCustom tvOpcaoFixa, @NonNull TextViewCustom tvResultado,
      @NonNull TextViewCustom tvSubtitulo, @NonNull TextViewCustom tvTitulo,
      @NonNull TextViewCustom tvTituloOpcaoFixa) {
    this.rootView = rootView;
    this.buttonCancelar = buttonCancelar;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.llSearch = llSearch;
    this.rlHeader = rlHeader;
    this.rlOpcaoFixa = rlOpcaoFixa;
    this.rvSearch = rvSearch;
    this.tvOpcaoFixa = tvOpcaoFixa;
    this.tvResultado = tvResultado;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
    this.tvTituloOpcaoFixa = tvTituloOpcaoFixa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog_search root itself, which bind
    // requires. If attachToParent is true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in field order, and each first stores its id, so a break leaves id naming
    // the first absent view. For example, if rv_search were missing, the first six lookups
    // succeed, id is R.id.rv_search at the break, and the five TextViewCustom lookups after it
    // never run.
    missingId: {
      id = R.id.button_cancelar;
      ButtonCustom buttonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelar == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditTextCustom edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_opcao_fixa;
      RelativeLayout rlOpcaoFixa = ViewBindings.findChildViewById(rootView, id);
      if (rlOpcaoFixa == null) {
        break missingId;
      }

      id = R.id.rv_search;
      // rvSearch is only located here; this class sets no adapter or layout manager on it, so the
      // caller must supply them before it can show items.
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_opcao_fixa;
      TextViewCustom tvOpcaoFixa = ViewBindings.findChildViewById(rootView, id);
      if (tvOpcaoFixa == null) {
        break missingId;
      }

      id = R.id.tv_resultado;
      TextViewCustom tvResultado = ViewBindings.findChildViewById(rootView, id);
      if (tvResultado == null) {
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

      id = R.id.tv_titulo_opcao_fixa;
      TextViewCustom tvTituloOpcaoFixa = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloOpcaoFixa == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when bind is given a root view of
      // another type.
      return new DialogSearchBinding((LinearLayout) rootView, buttonCancelar, edtSearch, imgSearch,
          llSearch, rlHeader, rlOpcaoFixa, rvSearch, tvOpcaoFixa, tvResultado, tvSubtitulo, tvTitulo,
          tvTituloOpcaoFixa);
    }
    // This line is reached only through a break, so id is always the id of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
