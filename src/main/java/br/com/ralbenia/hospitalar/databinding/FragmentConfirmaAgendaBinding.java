/*
 * Binds the fragment_confirma_agenda layout, rooted in a LinearLayout, to five typed public
 * fields. inflate builds the tree and calls bind. bind finds each view by id in order and returns
 * a binding only when all five exist; otherwise it throws NullPointerException with the name of
 * the first missing id.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class FragmentConfirmaAgendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ButtonCustom here, not the LoadingButtonCustom used for btnConfirmar in the reserva binding,
   * though both look up R.id.btn_confirmar.
   */
  @NonNull
  public final ButtonCustom btnConfirmar;

  @NonNull
  public final TextViewCustom tvCancelar;

  @NonNull
  public final TextViewCustom tvTitulo;

  @NonNull
  public final TextViewCustom txtData;

  @NonNull
  public final TextViewCustom txtHora;

  private FragmentConfirmaAgendaBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnConfirmar, @NonNull TextViewCustom tvCancelar,
      @NonNull TextViewCustom tvTitulo, @NonNull TextViewCustom txtData,
      @NonNull TextViewCustom txtHora) {
    this.rootView = rootView;
    this.btnConfirmar = btnConfirmar;
    this.tvCancelar = tvCancelar;
    this.tvTitulo = tvTitulo;
    this.txtData = txtData;
    this.txtHora = txtHora;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmaAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmaAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root; the later addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirma_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmaAgendaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id tracks the current lookup; if tv_titulo is the first view not found, the block is left
    // with id equal to R.id.tv_titulo.
    missingId: {
      id = R.id.btn_confirmar;
      ButtonCustom btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.tv_cancelar;
      TextViewCustom tvCancelar = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelar == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.txt_data;
      TextViewCustom txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_hora;
      TextViewCustom txtHora = ViewBindings.findChildViewById(rootView, id);
      if (txtHora == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // passed.
      return new FragmentConfirmaAgendaBinding((LinearLayout) rootView, btnConfirmar, tvCancelar,
          tvTitulo, txtData, txtHora);
    }
    // The int id becomes package:type/name text via getResourceName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
