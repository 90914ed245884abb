package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

/**
 * The layout resumo consulta.
 */
public final class LayoutResumoConsultaBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Img.
   */
  @NonNull
  public final ImageView img;

  /**
   * The Ll status.
   */
  @NonNull
  public final LinearLayout llStatus;

  /**
   * The Rl header.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * The Rv info.
   */
  @NonNull
  public final ShimmerRecyclerViewX rvInfo;

  /**
   * The Tv data.
   */
  @NonNull
  public final TextViewCustom tvData;

  /**
   * The Tv dia semana.
   */
  @NonNull
  public final TextViewCustom tvDiaSemana;

  /**
   * The Tv especialidade.
   */
  @NonNull
  public final TextViewCustom tvEspecialidade;

  /**
   * The Tv nome.
   */
  @NonNull
  public final TextViewCustom tvNome;

  /**
   * The Tv status.
   */
  @NonNull
  public final TextViewCustom tvStatus;

  private LayoutResumoConsultaBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout llStatus, @NonNull RelativeLayout rlHeader,
      @NonNull ShimmerRecyclerViewX rvInfo, @NonNull TextViewCustom tvData,
      @NonNull TextViewCustom tvDiaSemana, @NonNull TextViewCustom tvEspecialidade,
      @NonNull TextViewCustom tvNome, @NonNull TextViewCustom tvStatus) {
    this.rootView = rootView;
    this.img = img;
    this.llStatus = llStatus;
    this.rlHeader = rlHeader;
    this.rvInfo = rvInfo;
    this.tvData = tvData;
    this.tvDiaSemana = tvDiaSemana;
    this.tvEspecialidade = tvEspecialidade;
    this.tvNome = tvNome;
    this.tvStatus = tvStatus;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout resumo consulta binding.
   *
   * @param inflater the inflater
   * @return the layout resumo consulta binding
   */
  @NonNull
  public static LayoutResumoConsultaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout resumo consulta binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the layout resumo consulta binding
   */
  @NonNull
  public static LayoutResumoConsultaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_resumo_consulta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind layout resumo consulta binding.
   *
   * @param rootView the root view
   * @return the layout resumo consulta binding
   */
  @NonNull
  public static LayoutResumoConsultaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Children are looked up in field order and the first one missing stops the search, so the
    // error names only that view even if others are also absent.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_info;
      // The lookup returns the declared type, so a view with this ID but another class fails at
      // the assignment rather than returning null.
      ShimmerRecyclerViewX rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextViewCustom tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_dia_semana;
      TextViewCustom tvDiaSemana = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaSemana == null) {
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

      // The root cast assumes the layout root is a LinearLayout.
      return new LayoutResumoConsultaBinding((LinearLayout) rootView, img, llStatus, rlHeader,
          rvInfo, tvData, tvDiaSemana, tvEspecialidade, tvNome, tvStatus);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
