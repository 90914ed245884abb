package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.ralbenia.hospitalar.R;

/**
 * The layout opcoes codigo.
 */
public final class LayoutOpcoesCodigoBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Ll opcoes.
   */
  @NonNull
  public final LinearLayout llOpcoes;

  private LayoutOpcoesCodigoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOpcoes) {
    this.rootView = rootView;
    this.llOpcoes = llOpcoes;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout opcoes codigo binding.
   *
   * @param inflater the inflater
   * @return the layout opcoes codigo binding
   */
  @NonNull
  public static LayoutOpcoesCodigoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout opcoes codigo binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the layout opcoes codigo binding
   */
  @NonNull
  public static LayoutOpcoesCodigoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attachToParent with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.layout_opcoes_codigo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind layout opcoes codigo binding.
   *
   * @param rootView the root view
   * @return the layout opcoes codigo binding
   */
  @NonNull
  public static LayoutOpcoesCodigoBinding bind(@NonNull View rootView) {
    // Checked by hand because the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llOpcoes is the root itself, so both fields hold the same view and there is no child lookup
    // that could fail.
    LinearLayout llOpcoes = (LinearLayout) rootView;

    return new LayoutOpcoesCodigoBinding((LinearLayout) rootView, llOpcoes);
  }
}
