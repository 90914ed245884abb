/*
 * Binds an info row of a unit: a RelativeLayout root with an icon and two text views, one for a
 * title and one for a value. inflate builds the root from its layout and hands it to bind, which
 * needs all three children before the private constructor keeps them.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListUnidadeInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcone;

  @NonNull
  public final TextViewCustom tvTitulo;

  @NonNull
  public final TextViewCustom tvValor;

  private LayoutListUnidadeInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcone, @NonNull TextViewCustom tvTitulo,
      @NonNull TextViewCustom tvValor) {
    this.rootView = rootView;
    this.imgIcone = imgIcone;
    this.tvTitulo = tvTitulo;
    this.tvValor = tvValor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListUnidadeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListUnidadeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since false is passed, the parent only supplies layout parameters. Attaching happens
    // afterwards, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_unidade_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListUnidadeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run icon, then title, then value. If tv_titulo and tv_valor are both absent, id holds
    // tv_titulo at the break and the error names it.
    missingId: {
      id = R.id.img_icone;
      ImageView imgIcone = ViewBindings.findChildViewById(rootView, id);
      if (imgIcone == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.tv_valor;
      TextViewCustom tvValor = ViewBindings.findChildViewById(rootView, id);
      if (tvValor == null) {
        break missingId;
      }

      // Reached with all three views non-null. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new LayoutListUnidadeInfoBinding((RelativeLayout) rootView, imgIcone, tvTitulo,
          tvValor);
    }
    // Converts that id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
