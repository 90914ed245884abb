/*
 * Gives typed access to the views of the layout_list_horario layout, whose root is a card. bind
 * treats the root card as the cv_horarios view and then looks up five child views by id. It builds
 * the binding only when each of them is present. The inflate overloads create the tree and route
 * it through bind.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListHorarioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one card.
   */
  @NonNull
  public final CardView cvHorarios;

  @NonNull
  public final FrameLayout flClique;

  @NonNull
  public final LinearLayout llHorario;

  @NonNull
  public final TextViewCustom tvDescricao;

  @NonNull
  public final TextViewCustom tvHorario;

  @NonNull
  public final TextViewCustom tvTitulo;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private LayoutListHorarioBinding(@NonNull CardView rootView, @NonNull CardView cvHorarios,
      @NonNull FrameLayout flClique, @NonNull LinearLayout llHorario,
      @NonNull TextViewCustom tvDescricao, @NonNull TextViewCustom tvHorario,
      @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.cvHorarios = cvHorarios;
    this.flClique = flClique;
    this.llHorario = llHorario;
    this.tvDescricao = tvDescricao;
    this.tvHorario = tvHorario;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListHorarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListHorarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attach is false, the parent only supplies layout parameters; a true flag needs a
    // non-null parent for the next lines.
    View root = inflater.inflate(R.layout.layout_list_horario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListHorarioBinding bind(@NonNull View rootView) {
    // The root card itself is the cv_horarios view.
    CardView cvHorarios = (CardView) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The cast above runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when every child exists. If fl_clique and tv_titulo are both absent,
    // the message names only fl_clique.
    missingId: {
      id = R.id.fl_clique;
      FrameLayout flClique = ViewBindings.findChildViewById(rootView, id);
      if (flClique == null) {
        break missingId;
      }

      id = R.id.ll_horario;
      LinearLayout llHorario = ViewBindings.findChildViewById(rootView, id);
      if (llHorario == null) {
        break missingId;
      }

      id = R.id.tv_descricao;
      TextViewCustom tvDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tvDescricao == null) {
        break missingId;
      }

      id = R.id.tv_horario;
      TextViewCustom tvHorario = ViewBindings.findChildViewById(rootView, id);
      if (tvHorario == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new LayoutListHorarioBinding((CardView) rootView, cvHorarios, flClique, llHorario,
          tvDescricao, tvHorario, tvTitulo);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
