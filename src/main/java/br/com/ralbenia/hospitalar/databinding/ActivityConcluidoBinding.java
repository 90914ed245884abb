/*
 * Binds the completion screen, whose RelativeLayout root holds one required ButtonCustom. Inflate
 * builds R.layout.activity_concluido and bind looks up btn_comecar, returning the pair or throwing
 * a NullPointerException that names the missing id.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;

public final class ActivityConcluidoBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings above, the root here is a RelativeLayout, and bind
   * casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom btnComecar;

  private ActivityConcluidoBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonCustom btnComecar) {
    this.rootView = rootView;
    this.btnComecar = btnComecar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConcluidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConcluidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is this layout's root. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_concluido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConcluidoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_comecar;
      ButtonCustom btnComecar = ViewBindings.findChildViewById(rootView, id);
      if (btnComecar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityConcluidoBinding((RelativeLayout) rootView, btnComecar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
