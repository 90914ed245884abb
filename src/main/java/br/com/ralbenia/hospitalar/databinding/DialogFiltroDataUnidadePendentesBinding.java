/*
 * Binds the dialog_filtro_data_unidade_pendentes layout, which adds a SwitchCompat and its
 * tvSomente label to the date, location and search filter views. inflate builds the tree and
 * passes its root to bind, which looks up thirteen views by id in name order. The root itself
 * fills llFiltros without a lookup. The first null result leaves the labeled block and throws a
 * NullPointerException with that id's resource name. Otherwise all fifteen references are stored
 * in an immutable holder exposed through public fields and getRoot.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.EditTextDataCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class DialogFiltroDataUnidadePendentesBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as llFiltros, so both refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnFiltrar;

  @NonNull
  public final ButtonCustom btnLimpar;

  /**
   * A SwitchCompat, not a ButtonCustom; callers read its checked state rather than handling a
   * click.
   */
  @NonNull
  public final SwitchCompat btnPendentes;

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
   * Assigned from the root in bind, never searched for among its children.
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
  public final TextViewCustom tvSomente;

  @NonNull
  public final TextViewCustom tvTitulo;

  /**
   * Private; only bind constructs instances, after every lookup has returned non-null.
   */
  private DialogFiltroDataUnidadePendentesBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnFiltrar, @NonNull ButtonCustom btnLimpar,
      @NonNull SwitchCompat btnPendentes, @NonNull EditTextDataCustom edtDataFinal,
      @NonNull EditTextDataCustom edtDataInicial, @NonNull EditTextCustom edtLocal,
      @NonNull EditTextCustom edtSearch, @NonNull ImageView imgSearch,
      @NonNull LinearLayout llFiltros, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlHeader, @NonNull TextViewCustom tvResultado,
      @NonNull TextViewCustom tvSomente, @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.btnFiltrar = btnFiltrar;
    this.btnLimpar = btnLimpar;
    this.btnPendentes = btnPendentes;
    this.edtDataFinal = edtDataFinal;
    this.edtDataInicial = edtDataInicial;
    this.edtLocal = edtLocal;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.llFiltros = llFiltros;
    this.llSearch = llSearch;
    this.rlHeader = rlHeader;
    this.tvResultado = tvResultado;
    this.tvSomente = tvSomente;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltroDataUnidadePendentesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltroDataUnidadePendentesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does it, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_filtro_data_unidade_pendentes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltroDataUnidadePendentesBinding bind(@NonNull View rootView) {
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

      id = R.id.btn_pendentes;
      // The generic lookup casts to SwitchCompat, so a different widget under btn_pendentes throws
      // ClassCastException instead of the missing-id exception.
      SwitchCompat btnPendentes = ViewBindings.findChildViewById(rootView, id);
      if (btnPendentes == null) {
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

      // The root is taken as it is; a root that is not a LinearLayout throws ClassCastException
      // here, before ll_search, rl_header, tv_resultado, tv_somente and tv_titulo are checked.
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

      id = R.id.tv_somente;
      // tv_somente sorts between tv_resultado and tv_titulo, so if it and tv_titulo are both
      // absent, the exception names tv_somente.
      TextViewCustom tvSomente = ViewBindings.findChildViewById(rootView, id);
      if (tvSomente == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root cast repeats the one made for llFiltros and so succeeds whenever execution gets
      // this far.
      return new DialogFiltroDataUnidadePendentesBinding((LinearLayout) rootView, btnFiltrar,
          btnLimpar, btnPendentes, edtDataFinal, edtDataInicial, edtLocal, edtSearch, imgSearch,
          llFiltros, llSearch, rlHeader, tvResultado, tvSomente, tvTitulo);
    }
    // id holds the lookup that broke out: if btn_pendentes is absent, both buttons before it were
    // found, and the message ends in id/btn_pendentes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
