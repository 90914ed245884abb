/*
 * Binds the activity_primeiro_acesso layout to typed fields so callers reach its views without
 * repeated id lookups. Both inflate overloads read the layout and pass its root to bind. bind
 * resolves seven child views by id and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout. It
 * serves both as the value of getRoot and as the public llPrimeiroAcesso field, so those two
 * always refer to the same view.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.NonSwipeableViewPager;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class ActivityPrimeiroAcessoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Not a child view: bind fills it with the root itself, so changes made through it also affect
   * getRoot.
   */
  @NonNull
  public final LinearLayout llPrimeiroAcesso;

  @NonNull
  public final ProgressBar pbPassos;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextViewCustom tvPassos;

  @NonNull
  public final TextViewCustom tvTitulo;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; hence each field
   * is non-null.
   */
  private ActivityPrimeiroAcessoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogo, @NonNull LinearLayout llPrimeiroAcesso,
      @NonNull ProgressBar pbPassos, @NonNull RelativeLayout rlHeader,
      @NonNull TextViewCustom tvPassos, @NonNull TextViewCustom tvTitulo,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.llPrimeiroAcesso = llPrimeiroAcesso;
    this.pbPassos = pbPassos;
    this.rlHeader = rlHeader;
    this.tvPassos = tvPassos;
    this.tvTitulo = tvTitulo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimeiroAcessoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimeiroAcessoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root rather than
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_primeiro_acesso, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimeiroAcessoBinding bind(@NonNull View rootView) {
    // The block is left as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // Lookups run in this order, so if both img_logo and pb_passos are missing, the error names
      // img_logo.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // Taken from the root without a check; a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      LinearLayout llPrimeiroAcesso = (LinearLayout) rootView;

      id = R.id.pb_passos;
      ProgressBar pbPassos = ViewBindings.findChildViewById(rootView, id);
      if (pbPassos == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_passos;
      TextViewCustom tvPassos = ViewBindings.findChildViewById(rootView, id);
      if (tvPassos == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPrimeiroAcessoBinding((LinearLayout) rootView, imgBack, imgLogo,
          llPrimeiroAcesso, pbPassos, rlHeader, tvPassos, tvTitulo, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
