/*
 * Binds the activity_splash layout, a RelativeLayout root holding an ImageView, two LinearLayouts
 * and a TextViewCustom. inflate reads the layout and forwards the root to bind. bind finds the
 * four children by id, in the order they are declared, and returns a binding only when all are
 * present. Any missing child ends bind with a NullPointerException carrying that child's resource
 * name.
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

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind; unlike the four public fields, it is not looked up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llDesenvolvido;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final TextViewCustom txtTituloApp;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llDesenvolvido, @NonNull LinearLayout llLogo,
      @NonNull TextViewCustom txtTituloApp) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.llDesenvolvido = llDesenvolvido;
    this.llLogo = llLogo;
    this.txtTituloApp = txtTituloApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root for bind; attaching is left to the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The block is left as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_desenvolvido;
      LinearLayout llDesenvolvido = ViewBindings.findChildViewById(rootView, id);
      if (llDesenvolvido == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.txt_titulo_app;
      TextViewCustom txtTituloApp = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloApp == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast; any other root type throws ClassCastException
      // even when all four ids resolve.
      return new ActivitySplashBinding((RelativeLayout) rootView, imgLogo, llDesenvolvido, llLogo,
          txtTituloApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
