/*
 * Gives typed access to the views of the layout_list_opcoes_codigo layout, a ConstraintLayout row
 * holding a radio button and two text views. The inflate overloads build the tree and hand it to
 * bind. bind finds the three children by id and builds the binding only when all of them exist;
 * otherwise it throws with the first missing id.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListOpcoesCodigoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the received root to it after the lookups, so
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbSelecionado;

  @NonNull
  public final TextViewCustom tvDescricao;

  @NonNull
  public final TextViewCustom tvTitulo;

  private LayoutListOpcoesCodigoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbSelecionado, @NonNull TextViewCustom tvDescricao,
      @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.rbSelecionado = rbSelecionado;
    this.tvDescricao = tvDescricao;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListOpcoesCodigoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListOpcoesCodigoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attach is false, the parent only supplies layout parameters; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_list_opcoes_codigo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListOpcoesCodigoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null, so if rb_selecionado and tv_titulo are both absent, only
    // rb_selecionado is named.
    missingId: {
      id = R.id.rb_selecionado;
      RadioButton rbSelecionado = ViewBindings.findChildViewById(rootView, id);
      if (rbSelecionado == null) {
        break missingId;
      }

      id = R.id.tv_descricao;
      TextViewCustom tvDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tvDescricao == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new LayoutListOpcoesCodigoBinding((ConstraintLayout) rootView, rbSelecionado,
          tvDescricao, tvTitulo);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
