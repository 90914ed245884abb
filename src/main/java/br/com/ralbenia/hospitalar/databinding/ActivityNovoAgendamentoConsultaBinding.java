/*
 * Binds the new-appointment search form: a ConstraintLayout root holding a search button, five
 * text fields, a label and an included toolbar. inflate builds activity_novo_agendamento_consulta
 * and passes it to bind. bind finds each required view by id, wraps the toolbar view in its own
 * ToolbarLogoCustomBinding, and throws a NullPointerException naming the first id missing. The
 * root is exposed both by getRoot and as llNovoAgendamentoConsulta.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class ActivityNovoAgendamentoConsultaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnBuscar;

  @NonNull
  public final EditTextCustom edtConvenio;

  @NonNull
  public final EditTextCustom edtEspecialidade;

  @NonNull
  public final EditTextCustom edtLocal;

  @NonNull
  public final EditTextCustom edtMedico;

  @NonNull
  public final EditTextCustom edtPlano;

  @NonNull
  public final TextViewCustom lblNovoAgendamento;

  @NonNull
  public final ConstraintLayout llNovoAgendamentoConsulta;

  /**
   * A nested binding rather than a view. bind hands the view found at R.id.toolbar to
   * ToolbarLogoCustomBinding.bind, so the toolbar's own children are reached through this field.
   */
  @NonNull
  public final ToolbarLogoCustomBinding toolbar;

  /**
   * Arguments are positional, and the five EditTextCustom fields share a type. Passing them out of
   * order would compile but attach the wrong field to each view.
   */
  private ActivityNovoAgendamentoConsultaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonCustom btnBuscar, @NonNull EditTextCustom edtConvenio,
      @NonNull EditTextCustom edtEspecialidade, @NonNull EditTextCustom edtLocal,
      @NonNull EditTextCustom edtMedico, @NonNull EditTextCustom edtPlano,
      @NonNull TextViewCustom lblNovoAgendamento,
      @NonNull ConstraintLayout llNovoAgendamentoConsulta,
      @NonNull ToolbarLogoCustomBinding toolbar) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.edtConvenio = edtConvenio;
    this.edtEspecialidade = edtEspecialidade;
    this.edtLocal = edtLocal;
    this.edtMedico = edtMedico;
    this.edtPlano = edtPlano;
    this.lblNovoAgendamento = lblNovoAgendamento;
    this.llNovoAgendamentoConsulta = llNovoAgendamentoConsulta;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovoAgendamentoConsultaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovoAgendamentoConsultaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the inflated ConstraintLayout. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_novo_agendamento_consulta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_buscar, the five edt_ fields, lbl_novo_agendamento and toolbar in that order, and
   * reports the first one missing. For example, a layout lacking edt_local and toolbar fails
   * naming edt_local. Each result is cast to its local's type, so a view of another class fails
   * with ClassCastException.
   */
  @NonNull
  public static ActivityNovoAgendamentoConsultaBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_buscar;
      LoadingButtonCustom btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.edt_convenio;
      EditTextCustom edtConvenio = ViewBindings.findChildViewById(rootView, id);
      if (edtConvenio == null) {
        break missingId;
      }

      id = R.id.edt_especialidade;
      EditTextCustom edtEspecialidade = ViewBindings.findChildViewById(rootView, id);
      if (edtEspecialidade == null) {
        break missingId;
      }

      id = R.id.edt_local;
      EditTextCustom edtLocal = ViewBindings.findChildViewById(rootView, id);
      if (edtLocal == null) {
        break missingId;
      }

      id = R.id.edt_medico;
      EditTextCustom edtMedico = ViewBindings.findChildViewById(rootView, id);
      if (edtMedico == null) {
        break missingId;
      }

      id = R.id.edt_plano;
      EditTextCustom edtPlano = ViewBindings.findChildViewById(rootView, id);
      if (edtPlano == null) {
        break missingId;
      }

      id = R.id.lbl_novo_agendamento;
      TextViewCustom lblNovoAgendamento = ViewBindings.findChildViewById(rootView, id);
      if (lblNovoAgendamento == null) {
        break missingId;
      }

      // The root is cast into this field instead of being looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout llNovoAgendamentoConsulta = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // Looked up as a plain View, because the field stores the binding built from it, not the
      // view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view. Any
      // exception thrown inside it propagates out of this method, since nothing here catches it.
      ToolbarLogoCustomBinding bindingToolbar = ToolbarLogoCustomBinding.bind(toolbar);

      return new ActivityNovoAgendamentoConsultaBinding((ConstraintLayout) rootView, btnBuscar,
          edtConvenio, edtEspecialidade, edtLocal, edtMedico, edtPlano, lblNovoAgendamento,
          llNovoAgendamentoConsulta, bindingToolbar);
    }
    // id holds the failed lookup at this point, since the success path has already returned inside
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
