/*
 * Binds the views of the fragment_agendamento_horario layout to typed public fields. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up eight descendants by id in a
 * fixed order, casts the root to ConstraintLayout, and constructs the binding only when all were
 * found. Otherwise it reports the first missing id in a NullPointerException. getRoot returns the
 * same root on each call.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.ResumoConsultaCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

public final class FragmentAgendamentoHorarioBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnReservar;

  /**
   * A ConstraintLayout nested under the root and found by its own id, so it is a different view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextViewCustom lblHorarios;

  @NonNull
  public final TextViewCustom lblInfo;

  @NonNull
  public final TextViewCustom lblNovoAgendamento;

  @NonNull
  public final ResumoConsultaCustom resumoConsultaCustom;

  @NonNull
  public final ShimmerRecyclerViewX rvHorarios;

  /**
   * Private: bind is the only caller and passes no null reference, since each lookup result is
   * checked first.
   */
  private FragmentAgendamentoHorarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonCustom btnReservar, @NonNull ConstraintLayout clInfo,
      @NonNull ImageView imgInfo, @NonNull TextViewCustom lblHorarios,
      @NonNull TextViewCustom lblInfo, @NonNull TextViewCustom lblNovoAgendamento,
      @NonNull ResumoConsultaCustom resumoConsultaCustom,
      @NonNull ShimmerRecyclerViewX rvHorarios) {
    this.rootView = rootView;
    this.btnReservar = btnReservar;
    this.clInfo = clInfo;
    this.imgInfo = imgInfo;
    this.lblHorarios = lblHorarios;
    this.lblInfo = lblInfo;
    this.lblNovoAgendamento = lblNovoAgendamento;
    this.resumoConsultaCustom = resumoConsultaCustom;
    this.rvHorarios = rvHorarios;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendamentoHorarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendamentoHorarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of this call so the returned view is always the layout root that
    // bind casts. When it is true, the root is added to parent afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_agendamento_horario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendamentoHorarioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // If btn_reservar, cl_info and img_info are found but lbl_horarios is not, id already holds
    // R.id.lbl_horarios when the break runs, so that name is the one reported.
    missingId: {
      id = R.id.btn_reservar;
      LoadingButtonCustom btnReservar = ViewBindings.findChildViewById(rootView, id);
      if (btnReservar == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.lbl_horarios;
      TextViewCustom lblHorarios = ViewBindings.findChildViewById(rootView, id);
      if (lblHorarios == null) {
        break missingId;
      }

      id = R.id.lbl_info;
      TextViewCustom lblInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.lbl_novo_agendamento;
      TextViewCustom lblNovoAgendamento = ViewBindings.findChildViewById(rootView, id);
      if (lblNovoAgendamento == null) {
        break missingId;
      }

      id = R.id.resumo_consulta_custom;
      ResumoConsultaCustom resumoConsultaCustom = ViewBindings.findChildViewById(rootView, id);
      if (resumoConsultaCustom == null) {
        break missingId;
      }

      id = R.id.rv_horarios;
      ShimmerRecyclerViewX rvHorarios = ViewBindings.findChildViewById(rootView, id);
      if (rvHorarios == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child was found.
      return new FragmentAgendamentoHorarioBinding((ConstraintLayout) rootView, btnReservar, clInfo,
          imgInfo, lblHorarios, lblInfo, lblNovoAgendamento, resumoConsultaCustom, rvHorarios);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
