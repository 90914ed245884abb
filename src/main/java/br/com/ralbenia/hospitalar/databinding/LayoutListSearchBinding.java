/*
 * Binds a search list row: a LinearLayout root with a TextViewCustom for the name and a plain View
 * found by id. inflate creates the root from its layout and passes it to bind, which needs both
 * children before the private constructor keeps them.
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

public final class LayoutListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvNome;

  @NonNull
  public final View viewSelecionado;

  private LayoutListSearchBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvNome,
      @NonNull View viewSelecionado) {
    this.rootView = rootView;
    this.tvNome = tvNome;
    this.viewSelecionado = viewSelecionado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. A given parent only affects layout
    // parameters, and a true attachToParent needs that parent non-null.
    View root = inflater.inflate(R.layout.layout_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_nome;
      TextViewCustom tvNome = ViewBindings.findChildViewById(rootView, id);
      if (tvNome == null) {
        break missingId;
      }

      // Typed as plain View, so any widget with this id is accepted. If tv_nome is also missing,
      // the error names tv_nome because it is checked first.
      id = R.id.view_selecionado;
      View viewSelecionado = ViewBindings.findChildViewById(rootView, id);
      if (viewSelecionado == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new LayoutListSearchBinding((LinearLayout) rootView, tvNome, viewSelecionado);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
