/*
 * Binds the notifications layout: a LinearLayout root with a TextViewCustom label and a
 * ShimmerRecyclerViewX list. inflate builds activity_notificacoes and passes it to bind. bind
 * resolves both children by id and throws a NullPointerException naming the first one absent.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

public final class ActivityNotificacoesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom lblNovoAgendamento;

  /**
   * The root view itself, cast in bind; getRoot() returns this same object.
   */
  @NonNull
  public final LinearLayout llNotificacoes;

  @NonNull
  public final ShimmerRecyclerViewX rvNotificacoes;

  private ActivityNotificacoesBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom lblNovoAgendamento, @NonNull LinearLayout llNotificacoes,
      @NonNull ShimmerRecyclerViewX rvNotificacoes) {
    this.rootView = rootView;
    this.lblNovoAgendamento = lblNovoAgendamento;
    this.llNotificacoes = llNotificacoes;
    this.rvNotificacoes = rvNotificacoes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation. With attachToParent true it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityNotificacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notificacoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups happen: lbl_novo_agendamento, then rv_notificacoes. If both are missing, the
   * message names lbl_novo_agendamento, because the block exits at the first failure.
   */
  @NonNull
  public static ActivityNotificacoesBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.lbl_novo_agendamento;
      TextViewCustom lblNovoAgendamento = ViewBindings.findChildViewById(rootView, id);
      if (lblNovoAgendamento == null) {
        break missingId;
      }

      // Cast, not looked up; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llNotificacoes = (LinearLayout) rootView;

      id = R.id.rv_notificacoes;
      ShimmerRecyclerViewX rvNotificacoes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificacoes == null) {
        break missingId;
      }

      return new ActivityNotificacoesBinding((LinearLayout) rootView, lblNovoAgendamento,
          llNotificacoes, rvNotificacoes);
    }
    // id holds the failed lookup. getResourceName throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
