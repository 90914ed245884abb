/*
 * Binds the dialog_bottom_sheet_perfil layout, a LinearLayout with three RelativeLayout rows and
 * four text views, to typed fields. Inflating hands the root to bind, which looks up all seven
 * views by id in a fixed order. It builds the holder only when every view is found; the first
 * absent id ends the search with a NullPointerException carrying its resource name. Instances are
 * immutable, so callers reach the rows and labels only through these fields and getRoot.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class DialogBottomSheetPerfilBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; all seven lookups in bind search beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAlterarPerfil;

  @NonNull
  public final RelativeLayout rlAlterarSenha;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final TextViewCustom tvAlterarPerfil;

  @NonNull
  public final TextViewCustom tvAlterarSenha;

  @NonNull
  public final TextViewCustom tvLogout;

  @NonNull
  public final TextViewCustom tvTitulo;

  /**
   * Private; only bind calls it, and only after all seven views were found.
   */
  private DialogBottomSheetPerfilBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAlterarPerfil, @NonNull RelativeLayout rlAlterarSenha,
      @NonNull RelativeLayout rlLogout, @NonNull TextViewCustom tvAlterarPerfil,
      @NonNull TextViewCustom tvAlterarSenha, @NonNull TextViewCustom tvLogout,
      @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.rlAlterarPerfil = rlAlterarPerfil;
    this.rlAlterarSenha = rlAlterarSenha;
    this.rlLogout = rlLogout;
    this.tvAlterarPerfil = tvAlterarPerfil;
    this.tvAlterarSenha = tvAlterarSenha;
    this.tvLogout = tvLogout;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout params
    // and receives addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetPerfilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rl_alterar_perfil;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException rather than reaching the null check.
      RelativeLayout rlAlterarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (rlAlterarPerfil == null) {
        break missingId;
      }

      id = R.id.rl_alterar_senha;
      RelativeLayout rlAlterarSenha = ViewBindings.findChildViewById(rootView, id);
      if (rlAlterarSenha == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.tv_alterar_perfil;
      TextViewCustom tvAlterarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (tvAlterarPerfil == null) {
        break missingId;
      }

      id = R.id.tv_alterar_senha;
      TextViewCustom tvAlterarSenha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlterarSenha == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextViewCustom tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type fails here with ClassCastException
      // only after every id was found.
      return new DialogBottomSheetPerfilBinding((LinearLayout) rootView, rlAlterarPerfil,
          rlAlterarSenha, rlLogout, tvAlterarPerfil, tvAlterarSenha, tvLogout, tvTitulo);
    }
    // id still holds the lookup that broke out: if rl_logout is absent, the two earlier rows were
    // found, and the message names id/rl_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
