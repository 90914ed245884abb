/*
 * Binds the dialog_filtro_data_unidade layout: the date filter fields plus a location field, with
 * the root LinearLayout also exposed as llFiltros. The inflate overloads build the tree and hand
 * its root to bind. bind looks up eleven views by id in name order and takes llFiltros from the
 * root itself rather than searching. A null lookup jumps out of the labeled block to a
 * NullPointerException naming that id. Otherwise all thirteen references go into an immutable
 * holder read through public fields and getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.EditTextDataCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class DialogFiltroDataUnidadeBinding implements ViewBinding {
  /**
   * Same object as llFiltros; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnFiltrar;

  @NonNull
  public final ButtonCustom btnLimpar;

  @NonNull
  public final EditTextDataCustom edtDataFinal;

  @NonNull
  public final EditTextDataCustom edtDataInicial;

  @NonNull
  public final EditTextCustom edtLocal;

  @NonNull
  public final EditTextCustom edtSearch;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Not looked up: bind assigns the root here, so llFiltros and getRoot() are the same view.
   */
  @NonNull
  public final LinearLayout llFiltros;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextViewCustom tvResultado;

  @NonNull
  public final TextViewCustom tvTitulo;

  /**
   * Private; bind is the only caller, and it passes every reference non-null.
   */
  private DialogFiltroDataUnidadeBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnFiltrar, @NonNull ButtonCustom btnLimpar,
      @NonNull EditTextDataCustom edtDataFinal, @NonNull EditTextDataCustom edtDataInicial,
      @NonNull EditTextCustom edtLocal, @NonNull EditTextCustom edtSearch,
      @NonNull ImageView imgSearch, @NonNull LinearLayout llFiltros, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlHeader, @NonNull TextViewCustom tvResultado,
      @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.btnFiltrar = btnFiltrar;
    this.btnLimpar = btnLimpar;
    this.edtDataFinal = edtDataFinal;
    this.edtDataInicial = edtDataInicial;
    this.edtLocal = edtLocal;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.llFiltros = llFiltros;
    this.llSearch = llSearch;
    this.rlHeader = rlHeader;
    this.tvResultado = tvResultado;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltroDataUnidadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltroDataUnidadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filtro_data_unidade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltroDataUnidadeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_filtrar;
      ButtonCustom btnFiltrar = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltrar == null) {
        break missingId;
      }

      id = R.id.btn_limpar;
      ButtonCustom btnLimpar = ViewBindings.findChildViewById(rootView, id);
      if (btnLimpar == null) {
        break missingId;
      }

      id = R.id.edt_data_final;
      EditTextDataCustom edtDataFinal = ViewBindings.findChildViewById(rootView, id);
      if (edtDataFinal == null) {
        break missingId;
      }

      id = R.id.edt_data_inicial;
      EditTextDataCustom edtDataInicial = ViewBindings.findChildViewById(rootView, id);
      if (edtDataInicial == null) {
        break missingId;
      }

      id = R.id.edt_local;
      // The generic lookup casts to EditTextCustom; a view of another class under edt_local throws
      // ClassCastException, not the missing-id exception.
      EditTextCustom edtLocal = ViewBindings.findChildViewById(rootView, id);
      if (edtLocal == null) {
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

      // No lookup and no null check; if the root is not a LinearLayout, this cast throws
      // ClassCastException before ll_search and the later ids are checked.
      LinearLayout llFiltros = (LinearLayout) rootView;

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

      id = R.id.tv_resultado;
      TextViewCustom tvResultado = ViewBindings.findChildViewById(rootView, id);
      if (tvResultado == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded for
      // llFiltros.
      return new DialogFiltroDataUnidadeBinding((LinearLayout) rootView, btnFiltrar, btnLimpar,
          edtDataFinal, edtDataInicial, edtLocal, edtSearch, imgSearch, llFiltros, llSearch,
          rlHeader, tvResultado, tvTitulo);
    }
    // id names the lookup that broke out: if only rl_header is absent, ll_search was found first,
    // and the message ends in id/rl_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
