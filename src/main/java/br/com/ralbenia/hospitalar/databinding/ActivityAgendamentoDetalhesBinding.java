/*
 * Binds the appointment details screen. Inflate builds R.layout.activity_agendamento_detalhes and
 * bind resolves seven required children by id in field order, then returns them with the root in
 * final public fields. The root is exposed both by getRoot and as llAgendamentoDetalhes. The first
 * missing child ends binding with a NullPointerException naming its id, so no partly filled
 * binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.ResumoConsultaCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class ActivityAgendamentoDetalhesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnDesmarcar;

  @NonNull
  public final ButtonCustom btnQrCode;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextViewCustom lblNovoAgendamento;

  /**
   * Same object as rootView, kept as its own field so the root can be addressed by its layout id
   * name.
   */
  @NonNull
  public final LinearLayout llAgendamentoDetalhes;

  /**
   * Holds the ResumoConsultaCustom found under resumo_consulta_custom; its own children are not
   * bound here.
   */
  @NonNull
  public final ResumoConsultaCustom resumoConsultaCustom;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextViewCustom tvInfo;

  private ActivityAgendamentoDetalhesBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonCustom btnDesmarcar, @NonNull ButtonCustom btnQrCode,
      @NonNull ImageView imgInfo, @NonNull TextViewCustom lblNovoAgendamento,
      @NonNull LinearLayout llAgendamentoDetalhes,
      @NonNull ResumoConsultaCustom resumoConsultaCustom, @NonNull RelativeLayout rlInfo,
      @NonNull TextViewCustom tvInfo) {
    this.rootView = rootView;
    this.btnDesmarcar = btnDesmarcar;
    this.btnQrCode = btnQrCode;
    this.imgInfo = imgInfo;
    this.lblNovoAgendamento = lblNovoAgendamento;
    this.llAgendamentoDetalhes = llAgendamentoDetalhes;
    this.resumoConsultaCustom = resumoConsultaCustom;
    this.rlInfo = rlInfo;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgendamentoDetalhesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgendamentoDetalhesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. If
    // attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_agendamento_detalhes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgendamentoDetalhesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set. For example, with
    // rl_info absent, the five lookups before it succeed and id ends as R.id.rl_info, so tv_info
    // is never searched.
    missingId: {
      id = R.id.btn_desmarcar;
      LoadingButtonCustom btnDesmarcar = ViewBindings.findChildViewById(rootView, id);
      if (btnDesmarcar == null) {
        break missingId;
      }

      id = R.id.btn_qr_code;
      ButtonCustom btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.lbl_novo_agendamento;
      TextViewCustom lblNovoAgendamento = ViewBindings.findChildViewById(rootView, id);
      if (lblNovoAgendamento == null) {
        break missingId;
      }

      // Cast rather than looked up, since the child search does not include rootView itself. A
      // root of a different class throws ClassCastException.
      LinearLayout llAgendamentoDetalhes = (LinearLayout) rootView;

      id = R.id.resumo_consulta_custom;
      ResumoConsultaCustom resumoConsultaCustom = ViewBindings.findChildViewById(rootView, id);
      if (resumoConsultaCustom == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextViewCustom tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ActivityAgendamentoDetalhesBinding((LinearLayout) rootView, btnDesmarcar, btnQrCode,
          imgInfo, lblNovoAgendamento, llAgendamentoDetalhes, resumoConsultaCustom, rlInfo, tvInfo);
    }
    // The message is the fixed prefix plus the resource name, such as one ending in id/rl_info for
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
