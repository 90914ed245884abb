/*
 * Binds the badge action-bar layout. Inflate builds the view tree from
 * R.layout.actionbar_badge_layout and hands its root to bind, which looks up the two required
 * child views by id and wraps them with the root in an immutable holder. If a child is missing,
 * binding stops with a NullPointerException naming the absent id, so callers get either a complete
 * binding or none.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;

public final class ActionbarBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbarNotificacoes;

  @NonNull
  public final LinearLayoutCompat statusNotificacao;

  private ActionbarBadgeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionbarNotificacoes,
      @NonNull LinearLayoutCompat statusNotificacao) {
    this.rootView = rootView;
    this.actionbarNotificacoes = actionbarNotificacoes;
    this.statusNotificacao = statusNotificacao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent. Attaching happens separately, and when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.actionbar_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarBadgeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.actionbar_notificacoes;
      RelativeLayout actionbarNotificacoes = ViewBindings.findChildViewById(rootView, id);
      if (actionbarNotificacoes == null) {
        break missingId;
      }

      id = R.id.status_notificacao;
      LinearLayoutCompat statusNotificacao = ViewBindings.findChildViewById(rootView, id);
      if (statusNotificacao == null) {
        break missingId;
      }

      return new ActionbarBadgeLayoutBinding((LinearLayout) rootView, actionbarNotificacoes,
          statusNotificacao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
