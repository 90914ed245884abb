/*
 * Binds a LinearLayout root to its one TextViewCustom child. inflate builds the root from its
 * layout and passes it to bind, which throws unless the child is present.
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

public final class LayoutListResumoConsultaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvItem;

  private LayoutListResumoConsultaItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListResumoConsultaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListResumoConsultaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root. Attaching, when asked, happens
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_resumo_consulta_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListResumoConsultaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only tv_item is required, so a missing-view error can name nothing else.
      id = R.id.tv_item;
      TextViewCustom tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a LinearLayout, even if tv_item was
      // found.
      return new LayoutListResumoConsultaItemBinding((LinearLayout) rootView, tvItem);
    }
    // Reached only through the break, with id still holding the id of tv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
