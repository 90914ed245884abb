/*
 * Provides typed references for the layout_list_contatos layout: a CardView root plus four
 * descendants found by id. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each id in order, throws on the first absent one, and otherwise returns a holder
 * bound to that tree.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListContatosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgIcone;

  /**
   * Field typed as RelativeLayout and looked up by the linearLayout6 id.
   */
  @NonNull
  public final RelativeLayout linearLayout6;

  @NonNull
  public final TextViewCustom tvSubTitulo;

  @NonNull
  public final TextViewCustom tvTitulo;

  private LayoutListContatosBinding(@NonNull CardView rootView, @NonNull ImageView imgIcone,
      @NonNull RelativeLayout linearLayout6, @NonNull TextViewCustom tvSubTitulo,
      @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.imgIcone = imgIcone;
    this.linearLayout6 = linearLayout6;
    this.tvSubTitulo = tvSubTitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListContatosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListContatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so the inflater's return value is
    // always the CardView root that bind casts.
    View root = inflater.inflate(R.layout.layout_list_contatos, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListContatosBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before it is searched, so the error reports the first view not found, in
    // the order img_icone, linearLayout6, tv_sub_titulo, tv_titulo.
    missingId: {
      id = R.id.img_icone;
      ImageView imgIcone = ViewBindings.findChildViewById(rootView, id);
      if (imgIcone == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      RelativeLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.tv_sub_titulo;
      TextViewCustom tvSubTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitulo == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root must be a CardView. Otherwise this cast throws ClassCastException.
      return new LayoutListContatosBinding((CardView) rootView, imgIcone, linearLayout6,
          tvSubTitulo, tvTitulo);
    }
    // Reports the missing id by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
