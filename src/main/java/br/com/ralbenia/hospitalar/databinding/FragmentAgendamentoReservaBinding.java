/*
 * Binds the fragment_agendamento_reserva layout to ten typed public fields under a
 * ConstraintLayout root. Each inflate overload builds the tree and passes the root to bind. bind
 * looks up every field's view by id in declaration order, and only when all ten are present does
 * it cast the root and call the private constructor. The first absent id ends the lookups and is
 * reported in a NullPointerException, so a partly filled binding is never returned.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.ResumoConsultaCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class FragmentAgendamentoReservaBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnConfirmar;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextViewCustom lblConfirmeHorario;

  @NonNull
  public final TextViewCustom lblNovoAgendamento;

  @NonNull
  public final TextViewCustom lblSubTitulo;

  @NonNull
  public final ResumoConsultaCustom resumoConsultaCustom;

  @NonNull
  public final RelativeLayout rvConfirmeHorario;

  @NonNull
  public final RelativeLayout rvInfo;

  @NonNull
  public final TextViewCustom tvInfo;

  @NonNull
  public final TextViewCustom tvTimer;

  /**
   * Private, and called only from bind once all ten lookups returned non-null views, so no field
   * of a binding is null.
   */
  private FragmentAgendamentoReservaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonCustom btnConfirmar, @NonNull ImageView imgInfo,
      @NonNull TextViewCustom lblConfirmeHorario, @NonNull TextViewCustom lblNovoAgendamento,
      @NonNull TextViewCustom lblSubTitulo, @NonNull ResumoConsultaCustom resumoConsultaCustom,
      @NonNull RelativeLayout rvConfirmeHorario, @NonNull RelativeLayout rvInfo,
      @NonNull TextViewCustom tvInfo, @NonNull TextViewCustom tvTimer) {
    this.rootView = rootView;
    this.btnConfirmar = btnConfirmar;
    this.imgInfo = imgInfo;
    this.lblConfirmeHorario = lblConfirmeHorario;
    this.lblNovoAgendamento = lblNovoAgendamento;
    this.lblSubTitulo = lblSubTitulo;
    this.resumoConsultaCustom = resumoConsultaCustom;
    this.rvConfirmeHorario = rvConfirmeHorario;
    this.rvInfo = rvInfo;
    this.tvInfo = tvInfo;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendamentoReservaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing supplies layout params for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendamentoReservaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so bind receives the layout root rather than the parent.
    // When attachToParent is true, the root is added to parent by hand, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_agendamento_reserva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendamentoReservaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Order matters for the message. With btn_confirmar through resumo_consulta_custom present but
    // rv_confirme_horario absent, id is R.id.rv_confirme_horario at the break, and the lookups for
    // rv_info, tv_info and tv_timer never run.
    missingId: {
      id = R.id.btn_confirmar;
      LoadingButtonCustom btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.lbl_confirme_horario;
      TextViewCustom lblConfirmeHorario = ViewBindings.findChildViewById(rootView, id);
      if (lblConfirmeHorario == null) {
        break missingId;
      }

      id = R.id.lbl_novo_agendamento;
      TextViewCustom lblNovoAgendamento = ViewBindings.findChildViewById(rootView, id);
      if (lblNovoAgendamento == null) {
        break missingId;
      }

      id = R.id.lbl_sub_titulo;
      TextViewCustom lblSubTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitulo == null) {
        break missingId;
      }

      id = R.id.resumo_consulta_custom;
      ResumoConsultaCustom resumoConsultaCustom = ViewBindings.findChildViewById(rootView, id);
      if (resumoConsultaCustom == null) {
        break missingId;
      }

      id = R.id.rv_confirme_horario;
      RelativeLayout rvConfirmeHorario = ViewBindings.findChildViewById(rootView, id);
      if (rvConfirmeHorario == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RelativeLayout rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextViewCustom tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextViewCustom tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentAgendamentoReservaBinding((ConstraintLayout) rootView, btnConfirmar,
          imgInfo, lblConfirmeHorario, lblNovoAgendamento, lblSubTitulo, resumoConsultaCustom,
          rvConfirmeHorario, rvInfo, tvInfo, tvTimer);
    }
    // getResourceName gives package:type/name text for the failing id, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
