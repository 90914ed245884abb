/*
 * Binds the news-list layout: a LinearLayout root holding a ConstraintLayout, a TextViewCustom
 * label and a ShimmerRecyclerViewX list. inflate builds activity_noticias and always finishes
 * through bind. bind checks each required id and throws a NullPointerException naming the first
 * one missing.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

public final class ActivityNoticiasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTodaTela;

  @NonNull
  public final TextViewCustom lblAlterarNovaSenha;

  /**
   * Refers to the root itself, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llNoticia;

  @NonNull
  public final ShimmerRecyclerViewX rvNoticias;

  private ActivityNoticiasBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTodaTela, @NonNull TextViewCustom lblAlterarNovaSenha,
      @NonNull LinearLayout llNoticia, @NonNull ShimmerRecyclerViewX rvNoticias) {
    this.rootView = rootView;
    this.clTodaTela = clTodaTela;
    this.lblAlterarNovaSenha = lblAlterarNovaSenha;
    this.llNoticia = llNoticia;
    this.rvNoticias = rvNoticias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticiasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, the root is added afterwards, so parent
   * must then be non-null.
   */
  @NonNull
  public static ActivityNoticiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_noticias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cl_toda_tela, then lbl_alterar_nova_senha, then rv_noticias. If only rv_noticias
   * is missing, the first two succeed, the root cast runs, and the message names rv_noticias.
   */
  @NonNull
  public static ActivityNoticiasBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cl_toda_tela;
      ConstraintLayout clTodaTela = ViewBindings.findChildViewById(rootView, id);
      if (clTodaTela == null) {
        break missingId;
      }

      id = R.id.lbl_alterar_nova_senha;
      TextViewCustom lblAlterarNovaSenha = ViewBindings.findChildViewById(rootView, id);
      if (lblAlterarNovaSenha == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llNoticia = (LinearLayout) rootView;

      id = R.id.rv_noticias;
      ShimmerRecyclerViewX rvNoticias = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticias == null) {
        break missingId;
      }

      return new ActivityNoticiasBinding((LinearLayout) rootView, clTodaTela, lblAlterarNovaSenha,
          llNoticia, rvNoticias);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
