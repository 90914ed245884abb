/*
 * Gives typed access to the views of the layout_list_historico_agendamento layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind. bind checks thirteen
 * child views by id in a fixed order, from btn_cancelar to txt_status, and builds the binding only
 * when each one is found; otherwise it throws with the first missing id. bind also accepts a tree
 * inflated by other means, provided its root is a LinearLayout, and every field is final once the
 * binding exists.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListHistoricoAgendamentoBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the received root to that type at the end, after all
   * lookups, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnCancelar;

  @NonNull
  public final ButtonCustom btnConfirmar;

  /**
   * A card found among the root's descendants, not the root itself.
   */
  @NonNull
  public final CardView cvCampos;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout rlInformacoes;

  @NonNull
  public final TextViewCustom tvAnexarArquivo;

  @NonNull
  public final TextViewCustom txtData;

  @NonNull
  public final TextViewCustom txtEndereco;

  @NonNull
  public final TextViewCustom txtHora;

  @NonNull
  public final TextViewCustom txtLocal;

  @NonNull
  public final TextViewCustom txtMedico;

  @NonNull
  public final TextViewCustom txtPaciente;

  @NonNull
  public final TextViewCustom txtStatus;

  /**
   * Private, so instances only come from bind, which passes each view only after checking that it
   * is non-null.
   */
  private LayoutListHistoricoAgendamentoBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnCancelar, @NonNull ButtonCustom btnConfirmar,
      @NonNull CardView cvCampos, @NonNull LinearLayout llStatus,
      @NonNull RelativeLayout rlInformacoes, @NonNull TextViewCustom tvAnexarArquivo,
      @NonNull TextViewCustom txtData, @NonNull TextViewCustom txtEndereco,
      @NonNull TextViewCustom txtHora, @NonNull TextViewCustom txtLocal,
      @NonNull TextViewCustom txtMedico, @NonNull TextViewCustom txtPaciente,
      @NonNull TextViewCustom txtStatus) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnConfirmar = btnConfirmar;
    this.cvCampos = cvCampos;
    this.llStatus = llStatus;
    this.rlInformacoes = rlInformacoes;
    this.tvAnexarArquivo = tvAnexarArquivo;
    this.txtData = txtData;
    this.txtEndereco = txtEndereco;
    this.txtHora = txtHora;
    this.txtLocal = txtLocal;
    this.txtMedico = txtMedico;
    this.txtPaciente = txtPaciente;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListHistoricoAgendamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListHistoricoAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters while the binding
    // still controls when the view is added; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_historico_agendamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListHistoricoAgendamentoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides the reported id: with both cv_campos and txt_hora absent, the
    // search stops at cv_campos, the third lookup, and the message names only that one.
    missingId: {
      id = R.id.btn_cancelar;
      ButtonCustom btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_confirmar;
      ButtonCustom btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.cv_campos;
      CardView cvCampos = ViewBindings.findChildViewById(rootView, id);
      if (cvCampos == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rl_informacoes;
      RelativeLayout rlInformacoes = ViewBindings.findChildViewById(rootView, id);
      if (rlInformacoes == null) {
        break missingId;
      }

      id = R.id.tv_anexar_arquivo;
      TextViewCustom tvAnexarArquivo = ViewBindings.findChildViewById(rootView, id);
      if (tvAnexarArquivo == null) {
        break missingId;
      }

      id = R.id.txt_data;
      TextViewCustom txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_endereco;
      TextViewCustom txtEndereco = ViewBindings.findChildViewById(rootView, id);
      if (txtEndereco == null) {
        break missingId;
      }

      id = R.id.txt_hora;
      TextViewCustom txtHora = ViewBindings.findChildViewById(rootView, id);
      if (txtHora == null) {
        break missingId;
      }

      id = R.id.txt_local;
      TextViewCustom txtLocal = ViewBindings.findChildViewById(rootView, id);
      if (txtLocal == null) {
        break missingId;
      }

      id = R.id.txt_medico;
      TextViewCustom txtMedico = ViewBindings.findChildViewById(rootView, id);
      if (txtMedico == null) {
        break missingId;
      }

      id = R.id.txt_paciente;
      TextViewCustom txtPaciente = ViewBindings.findChildViewById(rootView, id);
      if (txtPaciente == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextViewCustom txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new LayoutListHistoricoAgendamentoBinding((LinearLayout) rootView, btnCancelar,
          btnConfirmar, cvCampos, llStatus, rlInformacoes, tvAnexarArquivo, txtData, txtEndereco,
          txtHora, txtLocal, txtMedico, txtPaciente, txtStatus);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
