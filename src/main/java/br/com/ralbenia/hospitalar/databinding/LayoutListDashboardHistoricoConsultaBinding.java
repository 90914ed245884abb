/*
 * Gives typed access to the views of the layout_list_dashboard_historico_consulta layout. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up seven child views by
 * id and creates the binding through the private constructor only when all of them are present.
 * bind can also wrap a tree inflated elsewhere. Once built, the references are final and getRoot
 * returns the top card.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListDashboardHistoricoConsultaBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the received root to it, so a root of another type fails
   * with ClassCastException once every lookup has passed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout linearLayout6;

  @NonNull
  public final TextViewCustom tvData;

  @NonNull
  public final TextViewCustom tvEspecialidade;

  @NonNull
  public final TextViewCustom tvHora;

  @NonNull
  public final TextViewCustom tvNenhumAgendamento;

  @NonNull
  public final TextViewCustom tvNomeMedico;

  @NonNull
  public final TextViewCustom tvStatus;

  /**
   * Private, so every instance comes from bind after each required view was found non-null.
   */
  private LayoutListDashboardHistoricoConsultaBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout linearLayout6, @NonNull TextViewCustom tvData,
      @NonNull TextViewCustom tvEspecialidade, @NonNull TextViewCustom tvHora,
      @NonNull TextViewCustom tvNenhumAgendamento, @NonNull TextViewCustom tvNomeMedico,
      @NonNull TextViewCustom tvStatus) {
    this.rootView = rootView;
    this.linearLayout6 = linearLayout6;
    this.tvData = tvData;
    this.tvEspecialidade = tvEspecialidade;
    this.tvHora = tvHora;
    this.tvNenhumAgendamento = tvNenhumAgendamento;
    this.tvNomeMedico = tvNomeMedico;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListDashboardHistoricoConsultaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListDashboardHistoricoConsultaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attach is false, the parent only supplies layout parameters here; the next lines do
    // the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_dashboard_historico_consulta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListDashboardHistoricoConsultaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null, so if tv_hora and tv_status are both absent, the message
    // names only tv_hora.
    missingId: {
      id = R.id.linearLayout6;
      RelativeLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextViewCustom tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_especialidade;
      TextViewCustom tvEspecialidade = ViewBindings.findChildViewById(rootView, id);
      if (tvEspecialidade == null) {
        break missingId;
      }

      id = R.id.tv_hora;
      TextViewCustom tvHora = ViewBindings.findChildViewById(rootView, id);
      if (tvHora == null) {
        break missingId;
      }

      id = R.id.tv_nenhum_agendamento;
      TextViewCustom tvNenhumAgendamento = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhumAgendamento == null) {
        break missingId;
      }

      id = R.id.tv_nome_medico;
      TextViewCustom tvNomeMedico = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeMedico == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new LayoutListDashboardHistoricoConsultaBinding((CardView) rootView, linearLayout6,
          tvData, tvEspecialidade, tvHora, tvNenhumAgendamento, tvNomeMedico, tvStatus);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
