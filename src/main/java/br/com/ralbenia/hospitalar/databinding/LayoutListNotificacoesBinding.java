/*
 * Gives typed access to the views of the layout_list_notificacoes layout, whose root is a card.
 * The inflate overloads build the tree and pass it to bind. bind finds four child views by id and
 * returns a binding only when all of them exist; otherwise it throws with the first missing id.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListNotificacoesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flClique;

  @NonNull
  public final TextViewCustom tvAlerta;

  @NonNull
  public final TextViewCustom tvData;

  /**
   * Typed as plain View, so any kind of view with the vw_status id satisfies the lookup.
   */
  @NonNull
  public final View vwStatus;

  /**
   * Private, so instances only come from bind.
   */
  private LayoutListNotificacoesBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flClique, @NonNull TextViewCustom tvAlerta,
      @NonNull TextViewCustom tvData, @NonNull View vwStatus) {
    this.rootView = rootView;
    this.flClique = flClique;
    this.tvAlerta = tvAlerta;
    this.tvData = tvData;
    this.vwStatus = vwStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListNotificacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListNotificacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attach is false, the parent only supplies layout parameters; a true flag needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_list_notificacoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListNotificacoesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If tv_data and vw_status are both missing, the search stops at tv_data and only that id is
    // reported.
    missingId: {
      id = R.id.fl_clique;
      FrameLayout flClique = ViewBindings.findChildViewById(rootView, id);
      if (flClique == null) {
        break missingId;
      }

      id = R.id.tv_alerta;
      TextViewCustom tvAlerta = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerta == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextViewCustom tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.vw_status;
      View vwStatus = ViewBindings.findChildViewById(rootView, id);
      if (vwStatus == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all lookups.
      return new LayoutListNotificacoesBinding((CardView) rootView, flClique, tvAlerta, tvData,
          vwStatus);
    }
    // getResourceName gives the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
