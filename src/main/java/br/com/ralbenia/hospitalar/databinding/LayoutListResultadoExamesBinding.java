/*
 * Gives typed access to a results list row: a RelativeLayout root and nine children, among them a
 * button, a card, a progress bar, four text views and a plain status view. inflate creates the row
 * from its layout and hands the root to bind, which must find every child by id or throw. Only
 * then does the private constructor store the views in final fields.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListResultadoExamesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom btnLaudo;

  @NonNull
  public final CardView cvConsulta;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlConsulta;

  @NonNull
  public final TextViewCustom tvData;

  @NonNull
  public final TextViewCustom tvEspecialidade;

  @NonNull
  public final TextViewCustom tvNome;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final View viewStatus;

  private LayoutListResultadoExamesBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonCustom btnLaudo, @NonNull CardView cvConsulta,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlConsulta,
      @NonNull TextViewCustom tvData, @NonNull TextViewCustom tvEspecialidade,
      @NonNull TextViewCustom tvNome, @NonNull TextViewCustom tvStatus, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnLaudo = btnLaudo;
    this.cvConsulta = cvConsulta;
    this.progressBar = progressBar;
    this.rlConsulta = rlConsulta;
    this.tvData = tvData;
    this.tvEspecialidade = tvEspecialidade;
    this.tvNome = tvNome;
    this.tvStatus = tvStatus;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListResultadoExamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListResultadoExamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Because false is always
    // passed, the inflater returns the new root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_list_resultado_exames, parent, false);
    // Attaching by hand dereferences parent, so a true attachToParent requires a non-null parent.
    // The single-argument inflate avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListResultadoExamesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the checks below and stop at the first null, leaving id set to
    // that view. If tv_data and tv_status are both missing, only tv_data appears in the error.
    missingId: {
      id = R.id.btn_laudo;
      ButtonCustom btnLaudo = ViewBindings.findChildViewById(rootView, id);
      if (btnLaudo == null) {
        break missingId;
      }

      id = R.id.cv_consulta;
      CardView cvConsulta = ViewBindings.findChildViewById(rootView, id);
      if (cvConsulta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_consulta;
      RelativeLayout rlConsulta = ViewBindings.findChildViewById(rootView, id);
      if (rlConsulta == null) {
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

      id = R.id.tv_nome;
      TextViewCustom tvNome = ViewBindings.findChildViewById(rootView, id);
      if (tvNome == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_status;
      // Typed as plain View, so any widget carrying this id satisfies the lookup; only its absence
      // fails.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Every local here is non-null. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new LayoutListResultadoExamesBinding((RelativeLayout) rootView, btnLaudo, cvConsulta,
          progressBar, rlConsulta, tvData, tvEspecialidade, tvNome, tvStatus, viewStatus);
    }
    // Looks up the name of the id left by the break, so the exception says which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
