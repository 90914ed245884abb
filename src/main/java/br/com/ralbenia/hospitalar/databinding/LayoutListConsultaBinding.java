/*
 * Binds the layout_list_consulta layout, whose root is a RelativeLayout, to nine child references:
 * a card, a progress bar, an inner RelativeLayout, five TextViewCustom labels and a plain View.
 * Callers obtain instances only through inflate or bind. bind resolves each id against the root
 * and builds the holder only if all nine exist. The two inflate overloads differ only in whether
 * the new root is added to a parent.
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
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListConsultaBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout, distinct from rlConsulta, which is a second RelativeLayout found
   * inside the tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvConsulta;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested RelativeLayout located by the rl_consulta id. It is not the same object as the root.
   */
  @NonNull
  public final RelativeLayout rlConsulta;

  @NonNull
  public final TextViewCustom tvData;

  @NonNull
  public final TextViewCustom tvEspecialidade;

  @NonNull
  public final TextViewCustom tvHora;

  @NonNull
  public final TextViewCustom tvNome;

  @NonNull
  public final TextViewCustom tvStatus;

  /**
   * Found by the view_status id and typed only as View, so callers get just the base View API from
   * it.
   */
  @NonNull
  public final View viewStatus;

  private LayoutListConsultaBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvConsulta, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlConsulta, @NonNull TextViewCustom tvData,
      @NonNull TextViewCustom tvEspecialidade, @NonNull TextViewCustom tvHora,
      @NonNull TextViewCustom tvNome, @NonNull TextViewCustom tvStatus, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cvConsulta = cvConsulta;
    this.progressBar = progressBar;
    this.rlConsulta = rlConsulta;
    this.tvData = tvData;
    this.tvEspecialidade = tvEspecialidade;
    this.tvHora = tvHora;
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
  public static LayoutListConsultaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached. Use the three-argument form to
    // borrow a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListConsultaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root, not parent. The result is
    // then handed to bind.
    View root = inflater.inflate(R.layout.layout_list_consulta, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListConsultaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id still set to the view that was not found.
    // For example, with cv_consulta, progress_bar and rl_consulta present but tv_data absent, the
    // thrown message names tv_data and the later ids are never searched.
    missingId: {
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

      id = R.id.tv_hora;
      TextViewCustom tvHora = ViewBindings.findChildViewById(rootView, id);
      if (tvHora == null) {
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
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // All nine views exist at this point. The cast still requires the root element to be a
      // RelativeLayout.
      return new LayoutListConsultaBinding((RelativeLayout) rootView, cvConsulta, progressBar,
          rlConsulta, tvData, tvEspecialidade, tvHora, tvNome, tvStatus, viewStatus);
    }
    // Converts the failing numeric id to its text name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
