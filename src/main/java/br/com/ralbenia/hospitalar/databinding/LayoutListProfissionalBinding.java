/*
 * Gives typed access to the views of a card-shaped list row: its root CardView plus six children
 * found by id. Callers either inflate the row layout, optionally attaching it to a parent, or hand
 * an existing root to bind. Both routes end in bind, which resolves every child before the private
 * constructor stores them. The fields are final, so a binding never changes after it is built.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListProfissionalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flClique;

  @NonNull
  public final ImageView imgIcone;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final RelativeLayout llProfissional;

  @NonNull
  public final TextViewCustom tvEspecialidade;

  @NonNull
  public final TextViewCustom tvNome;

  private LayoutListProfissionalBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flClique, @NonNull ImageView imgIcone, @NonNull ImageView imgNext,
      @NonNull RelativeLayout llProfissional, @NonNull TextViewCustom tvEspecialidade,
      @NonNull TextViewCustom tvNome) {
    this.rootView = rootView;
    this.flClique = flClique;
    this.imgIcone = imgIcone;
    this.imgNext = imgNext;
    this.llProfissional = llProfissional;
    this.tvEspecialidade = tvEspecialidade;
    this.tvNome = tvNome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListProfissionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListProfissionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, and the parent only supplies layout parameters. Attaching by
    // hand afterwards keeps the inflated root, not the parent, as the view given to bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_profissional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListProfissionalBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing
    // view. If img_icone and tv_nome are both absent, the block stops at img_icone and only that
    // name is reported.
    missingId: {
      id = R.id.fl_clique;
      FrameLayout flClique = ViewBindings.findChildViewById(rootView, id);
      if (flClique == null) {
        break missingId;
      }

      id = R.id.img_icone;
      ImageView imgIcone = ViewBindings.findChildViewById(rootView, id);
      if (imgIcone == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.ll_profissional;
      RelativeLayout llProfissional = ViewBindings.findChildViewById(rootView, id);
      if (llProfissional == null) {
        break missingId;
      }

      id = R.id.tv_especialidade;
      TextViewCustom tvEspecialidade = ViewBindings.findChildViewById(rootView, id);
      if (tvEspecialidade == null) {
        break missingId;
      }

      id = R.id.tv_nome;
      TextViewCustom tvNome = ViewBindings.findChildViewById(rootView, id);
      if (tvNome == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a CardView.
      return new LayoutListProfissionalBinding((CardView) rootView, flClique, imgIcone, imgNext,
          llProfissional, tvEspecialidade, tvNome);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
