/*
 * Binds the dialog_filtro_data layout to typed fields: a header, a search box with its icon, two
 * date fields, filter and clear buttons and a result label. inflate turns the layout into a view
 * tree and passes its root to bind. bind searches for the ten views in id name order and stops at
 * the first that is absent, throwing a NullPointerException that names it. On success, the views
 * and the LinearLayout root sit in one immutable holder that callers read through public fields
 * and getRoot.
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

public final class DialogFiltroDataBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns and under which bind searches.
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
  public final EditTextCustom edtSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextViewCustom tvResultado;

  @NonNull
  public final TextViewCustom tvTitulo;

  /**
   * Private, so every instance comes from bind with all ten views present.
   */
  private DialogFiltroDataBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnFiltrar, @NonNull ButtonCustom btnLimpar,
      @NonNull EditTextDataCustom edtDataFinal, @NonNull EditTextDataCustom edtDataInicial,
      @NonNull EditTextCustom edtSearch, @NonNull ImageView imgSearch,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlHeader,
      @NonNull TextViewCustom tvResultado, @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.btnFiltrar = btnFiltrar;
    this.btnLimpar = btnLimpar;
    this.edtDataFinal = edtDataFinal;
    this.edtDataInicial = edtDataInicial;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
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
  public static DialogFiltroDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no container layout params and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltroDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is used for layout params and, when attachToParent is
    // true, for addView below, which then needs it non-null.
    View root = inflater.inflate(R.layout.dialog_filtro_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltroDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in alphabetical id order, so if both btn_limpar and tv_titulo are absent, only
    // btn_limpar is reported, and the later ids are never searched.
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
      // The final date is looked up before the initial one, so if both are absent, the exception
      // names edt_data_final.
      EditTextDataCustom edtDataFinal = ViewBindings.findChildViewById(rootView, id);
      if (edtDataFinal == null) {
        break missingId;
      }

      id = R.id.edt_data_inicial;
      EditTextDataCustom edtDataInicial = ViewBindings.findChildViewById(rootView, id);
      if (edtDataInicial == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // The result of findChildViewById is cast to the declared type, so a view of another class
      // here throws ClassCastException instead of the missing-id exception.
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

      // The root cast runs only after all ten lookups pass; a non-LinearLayout root throws
      // ClassCastException here.
      return new DialogFiltroDataBinding((LinearLayout) rootView, btnFiltrar, btnLimpar,
          edtDataFinal, edtDataInicial, edtSearch, imgSearch, llSearch, rlHeader, tvResultado,
          tvTitulo);
    }
    // Only a break reaches this point; id is the last value assigned, so it names exactly the view
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
