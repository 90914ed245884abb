/*
 * Wraps the layout_card_noticias layout: a LinearLayout root and five fields, namely an ImageView,
 * a RelativeLayout, two TextViewCustom labels, and llNoticia, which is the root itself. bind looks
 * up four views by id in order and takes llNoticia straight from the root. It throws a
 * NullPointerException naming the first absent id.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutCardNoticiasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoticia;

  /**
   * It is named linearLayout6 but typed RelativeLayout. The element at that id must match the
   * field type or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout6;

  /**
   * This is the same object as the private rootView, exposed publicly under a second name.
   */
  @NonNull
  public final LinearLayout llNoticia;

  @NonNull
  public final TextViewCustom tvSubTitulo;

  @NonNull
  public final TextViewCustom tvTitulo;

  private LayoutCardNoticiasBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNoticia,
      @NonNull RelativeLayout linearLayout6, @NonNull LinearLayout llNoticia,
      @NonNull TextViewCustom tvSubTitulo, @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.imgNoticia = imgNoticia;
    this.linearLayout6 = linearLayout6;
    this.llNoticia = llNoticia;
    this.tvSubTitulo = tvSubTitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardNoticiasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardNoticiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_noticias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardNoticiasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if only tv_titulo is missing, the three earlier lookups pass, id becomes
    // R.id.tv_titulo, and that name ends up in the exception message.
    missingId: {
      id = R.id.img_noticia;
      ImageView imgNoticia = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticia == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      RelativeLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // The root is reused by cast, with no lookup or null check, because findChildViewById
      // searches the root's children and their descendants rather than the root itself. id is left
      // unchanged here.
      LinearLayout llNoticia = (LinearLayout) rootView;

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

      // rootView and llNoticia are the same instance, so getRoot and the llNoticia field return
      // one view.
      return new LayoutCardNoticiasBinding((LinearLayout) rootView, imgNoticia, linearLayout6,
          llNoticia, tvSubTitulo, tvTitulo);
    }
    // This converts the int id held at the break into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
