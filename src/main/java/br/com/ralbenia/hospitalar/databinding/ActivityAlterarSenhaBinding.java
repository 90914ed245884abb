/*
 * Binds the password change screen. Inflate builds R.layout.activity_alterar_senha and bind
 * requires one child, ll_alterar_senha, while the root itself becomes llTelaAlterarSenha, so both
 * fields are LinearLayouts at different levels of the tree. A missing child raises a
 * NullPointerException with its resource name.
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

public final class ActivityAlterarSenhaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlterarSenha;

  @NonNull
  public final LinearLayout llTelaAlterarSenha;

  private ActivityAlterarSenhaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlterarSenha, @NonNull LinearLayout llTelaAlterarSenha) {
    this.rootView = rootView;
    this.llAlterarSenha = llAlterarSenha;
    this.llTelaAlterarSenha = llTelaAlterarSenha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlterarSenhaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlterarSenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is what bind receives. The later
    // addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_alterar_senha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlterarSenhaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_alterar_senha;
      LinearLayout llAlterarSenha = ViewBindings.findChildViewById(rootView, id);
      if (llAlterarSenha == null) {
        break missingId;
      }

      // Taken by cast because the child lookup skips rootView. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llTelaAlterarSenha = (LinearLayout) rootView;

      return new ActivityAlterarSenhaBinding((LinearLayout) rootView, llAlterarSenha,
          llTelaAlterarSenha);
    }
    // Reached only by the break above, so id here is always R.id.ll_alterar_senha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
