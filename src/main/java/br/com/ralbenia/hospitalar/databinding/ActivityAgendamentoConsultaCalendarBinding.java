/*
 * Binds the calendar scheduling screen. Inflate builds
 * R.layout.activity_agendamento_consulta_calendar and passes the root to bind, which resolves
 * eleven required child views by id in a fixed order and packs them, with the root, into final
 * public fields. The root itself is also exposed as llAgendamentoConsultaCalendar, taken by
 * casting instead of by lookup. Binding stops at the first absent child and throws a
 * NullPointerException carrying that id's resource name, so a binding object exists only when
 * every view is present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class ActivityAgendamentoConsultaCalendarBinding implements ViewBinding {
  /**
   * Root returned by getRoot, and the same object as llAgendamentoConsultaCalendar.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnBuscar;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final CardView cvProfissional;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgForward;

  @NonNull
  public final TextViewCustom lblNovoAgendamento;

  @NonNull
  public final LinearLayout llAgendamentoConsultaCalendar;

  @NonNull
  public final RelativeLayout rlCalendarView;

  @NonNull
  public final TextViewCustom tvEspecialidade;

  @NonNull
  public final TextViewCustom tvNome;

  /**
   * Typed as plain View, so bind accepts whatever view class carries view_disable in the layout.
   */
  @NonNull
  public final View viewDisable;

  private ActivityAgendamentoConsultaCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonCustom btnBuscar, @NonNull MaterialCalendarView calendarView,
      @NonNull CardView cvProfissional, @NonNull ImageView img, @NonNull ImageView imgBack,
      @NonNull ImageView imgForward, @NonNull TextViewCustom lblNovoAgendamento,
      @NonNull LinearLayout llAgendamentoConsultaCalendar, @NonNull RelativeLayout rlCalendarView,
      @NonNull TextViewCustom tvEspecialidade, @NonNull TextViewCustom tvNome,
      @NonNull View viewDisable) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.calendarView = calendarView;
    this.cvProfissional = cvProfissional;
    this.img = img;
    this.imgBack = imgBack;
    this.imgForward = imgForward;
    this.lblNovoAgendamento = lblNovoAgendamento;
    this.llAgendamentoConsultaCalendar = llAgendamentoConsultaCalendar;
    this.rlCalendarView = rlCalendarView;
    this.tvEspecialidade = tvEspecialidade;
    this.tvNome = tvNome;
    this.viewDisable = viewDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgendamentoConsultaCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgendamentoConsultaCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the inflated root, not parent. With
    // attachToParent true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agendamento_consulta_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgendamentoConsultaCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the first one that returns null breaks out with id set
    // to it. For example, if img_back is absent, btnBuscar through img are found, id equals
    // R.id.img_back, and the message reads "Missing required view with ID: " followed by a name of
    // the form package:id/img_back.
    missingId: {
      id = R.id.btn_buscar;
      LoadingButtonCustom btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cv_profissional;
      CardView cvProfissional = ViewBindings.findChildViewById(rootView, id);
      if (cvProfissional == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_forward;
      ImageView imgForward = ViewBindings.findChildViewById(rootView, id);
      if (imgForward == null) {
        break missingId;
      }

      id = R.id.lbl_novo_agendamento;
      TextViewCustom lblNovoAgendamento = ViewBindings.findChildViewById(rootView, id);
      if (lblNovoAgendamento == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own field is filled
      // by casting rootView. This throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout llAgendamentoConsultaCalendar = (LinearLayout) rootView;

      id = R.id.rl_calendar_view;
      RelativeLayout rlCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendarView == null) {
        break missingId;
      }

      id = R.id.tv_especialidade;
      TextViewCustom tvEspecialidade = ViewBindings.findChildViewById(rootView, id);
      if (tvEspecialidade == null) {
        break missingId;
      }

      id = R.id.tv_nome;
      TextViewCustom tvNome = ViewBindings.findChildViewById(rootView, id);
      if (tvNome == null) {
        break missingId;
      }

      id = R.id.view_disable;
      View viewDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewDisable == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, which is why each public field
      // can be annotated NonNull.
      return new ActivityAgendamentoConsultaCalendarBinding((LinearLayout) rootView, btnBuscar,
          calendarView, cvProfissional, img, imgBack, imgForward, lblNovoAgendamento,
          llAgendamentoConsultaCalendar, rlCalendarView, tvEspecialidade, tvNome, viewDisable);
    }
    // getResourceName turns the failing integer id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
