/*
 * Binds a RelativeLayout-rooted notifications layout to five typed final fields: an
 * AlertScreenCustom, a close ImageView, a header RelativeLayout, a RecyclerView and a
 * TextViewCustom. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each child by id and only builds the binding when all five are found. Otherwise it
 * throws, naming the first missing id.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.AlertScreenCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class FragmentNotificacoesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlertScreenCustom alertMessage;

  @NonNull
  public final ImageView imgFechar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvNotificacoes;

  @NonNull
  public final TextViewCustom tvAlertas;

  /**
   * The constructor is private, so instances come only from bind once every view has been found
   * non-null.
   */
  private FragmentNotificacoesBinding(@NonNull RelativeLayout rootView,
      @NonNull AlertScreenCustom alertMessage, @NonNull ImageView imgFechar,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvNotificacoes,
      @NonNull TextViewCustom tvAlertas) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.imgFechar = imgFechar;
    this.rlHeader = rlHeader;
    this.rvNotificacoes = rvNotificacoes;
    this.tvAlertas = tvAlertas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, because attachToParent is always false for the
    // inflater. The manual addView below needs a non-null parent when attaching is requested.
    View root = inflater.inflate(R.layout.fragment_notificacoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificacoesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The ids are checked in this order and the first null ends the search. For example, if
      // rv_notificacoes and tv_alertas are both missing, only rv_notificacoes is reported.
      id = R.id.alert_message;
      AlertScreenCustom alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.img_fechar;
      ImageView imgFechar = ViewBindings.findChildViewById(rootView, id);
      if (imgFechar == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_notificacoes;
      RecyclerView rvNotificacoes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificacoes == null) {
        break missingId;
      }

      id = R.id.tv_alertas;
      TextViewCustom tvAlertas = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertas == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentNotificacoesBinding((RelativeLayout) rootView, alertMessage, imgFechar,
          rlHeader, rvNotificacoes, tvAlertas);
    }
    // The failed id is turned into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
