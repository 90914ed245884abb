/*
 * Binds the views of the fragment_agendamento_calendario layout to typed public fields, so callers
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up thirteen descendants by id, takes the root itself as a
 * ConstraintLayout, and only then calls the private constructor. An instance therefore exists only
 * when every required view was found; otherwise bind throws, naming the first absent id. The
 * fields are final, so a binding always refers to one inflated tree.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentAgendamentoCalendarioBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout llAgendamentoConsultaCalendar;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCalendarView;

  @NonNull
  public final TextViewCustom tvEspecialidade;

  @NonNull
  public final TextViewCustom tvNome;

  @NonNull
  public final View viewDisable;

  /**
   * Reachable only from bind, which has already checked each looked-up reference for null, so the
   * NonNull fields hold for the life of the binding.
   */
  private FragmentAgendamentoCalendarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonCustom btnBuscar, @NonNull MaterialCalendarView calendarView,
      @NonNull CardView cvProfissional, @NonNull ImageView img, @NonNull ImageView imgBack,
      @NonNull ImageView imgForward, @NonNull TextViewCustom lblNovoAgendamento,
      @NonNull ConstraintLayout llAgendamentoConsultaCalendar, @NonNull LinearLayout llProgressBar,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlCalendarView,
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
    this.llProgressBar = llProgressBar;
    this.progressBar = progressBar;
    this.rlCalendarView = rlCalendarView;
    this.tvEspecialidade = tvEspecialidade;
    this.tvNome = tvNome;
    this.viewDisable = viewDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes from XML are not applied; nothing is attached.
   */
  @NonNull
  public static FragmentAgendamentoCalendarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendamentoCalendarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type.
    // Attaching stays false so inflate returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_agendamento_calendario, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendamentoCalendarioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order and id is set before each one, so after a break it holds the
    // first id that failed. For example, if btn_buscar and calendarView exist but cv_profissional
    // does not, id is R.id.cv_profissional and no later lookup runs.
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

      // findChildViewById searches only below the root, so the root itself is taken by a cast. A
      // root of another type throws ClassCastException here, before the remaining lookups.
      ConstraintLayout llAgendamentoConsultaCalendar = (ConstraintLayout) rootView;

      id = R.id.ll_progress_bar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      return new FragmentAgendamentoCalendarioBinding((ConstraintLayout) rootView, btnBuscar,
          calendarView, cvProfissional, img, imgBack, imgForward, lblNovoAgendamento,
          llAgendamentoConsultaCalendar, llProgressBar, progressBar, rlCalendarView,
          tvEspecialidade, tvNome, viewDisable);
    }
    // getResourceName turns the int id into package:type/name text, so a missing progress_bar
    // gives a message ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
