/*
 * Gives typed access to the views of the layout_list_perfil layout, whose root is a RelativeLayout
 * holding two images and a text view. bind finds those three children by id and builds the binding
 * only when all of them exist; otherwise it throws with the first missing id. The inflate
 * overloads create the tree and route it through bind.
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

public final class LayoutListPerfilBinding implements ViewBinding {
  /**
   * Set by casting the received root in bind, so a root that is not a RelativeLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPerfil;

  @NonNull
  public final TextViewCustom tvPerfil;

  private LayoutListPerfilBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNext,
      @NonNull ImageView imgPerfil, @NonNull TextViewCustom tvPerfil) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.imgPerfil = imgPerfil;
    this.tvPerfil = tvPerfil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attach is false, the parent only supplies layout parameters; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_list_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListPerfilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If img_perfil and tv_perfil are both absent, the search stops at img_perfil and names only
    // that id.
    missingId: {
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_perfil;
      ImageView imgPerfil = ViewBindings.findChildViewById(rootView, id);
      if (imgPerfil == null) {
        break missingId;
      }

      id = R.id.tv_perfil;
      TextViewCustom tvPerfil = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfil == null) {
        break missingId;
      }

      return new LayoutListPerfilBinding((RelativeLayout) rootView, imgNext, imgPerfil, tvPerfil);
    }
    // getResourceName gives the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
