/*
 * Binds the fragment_agendamento_medico layout, whose root is a RelativeLayout, to four typed
 * public fields. inflate builds the tree and calls bind. bind checks each of the four ids in order
 * and either builds the binding or throws NullPointerException naming the first missing one.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

public final class FragmentAgendamentoMedicoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast fails with ClassCastException for a root of any other
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnHorario;

  @NonNull
  public final TextViewCustom lblNovoAgendamento;

  @NonNull
  public final TextViewCustom lblSubTitulo;

  @NonNull
  public final ShimmerRecyclerViewX rvProfissionais;

  private FragmentAgendamentoMedicoBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingButtonCustom btnHorario, @NonNull TextViewCustom lblNovoAgendamento,
      @NonNull TextViewCustom lblSubTitulo, @NonNull ShimmerRecyclerViewX rvProfissionais) {
    this.rootView = rootView;
    this.btnHorario = btnHorario;
    this.lblNovoAgendamento = lblNovoAgendamento;
    this.lblSubTitulo = lblSubTitulo;
    this.rvProfissionais = rvProfissionais;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendamentoMedicoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendamentoMedicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the layout's own root; parent, when given,
    // only supplies layout params. addView below needs a non-null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_agendamento_medico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendamentoMedicoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Four lookups run in the order btn_horario, lbl_novo_agendamento, lbl_sub_titulo,
    // rv_profissionais; id holds whichever one failed first when the block is left.
    missingId: {
      id = R.id.btn_horario;
      LoadingButtonCustom btnHorario = ViewBindings.findChildViewById(rootView, id);
      if (btnHorario == null) {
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

      id = R.id.rv_profissionais;
      ShimmerRecyclerViewX rvProfissionais = ViewBindings.findChildViewById(rootView, id);
      if (rvProfissionais == null) {
        break missingId;
      }

      return new FragmentAgendamentoMedicoBinding((RelativeLayout) rootView, btnHorario,
          lblNovoAgendamento, lblSubTitulo, rvProfissionais);
    }
    // getResourceName renders that int as package:type/name text for the message, for example
    // ending in id/lbl_sub_titulo when that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
