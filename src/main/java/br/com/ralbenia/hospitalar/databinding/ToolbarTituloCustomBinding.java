/*
 * Binds the toolbar_titulo_custom layout: a Toolbar root that holds an rl_action_bar
 * RelativeLayout and a tv_action_title TextViewCustom. The inflate overloads inflate the layout,
 * may add it to a parent, and hand the root to bind. bind resolves each child in turn and returns
 * the binding only if every one is present.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class ToolbarTituloCustomBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewCustom tvActionTitle;

  private ToolbarTituloCustomBinding(@NonNull Toolbar rootView,
      @NonNull RelativeLayout rlActionBar, @NonNull Toolbar toolbar,
      @NonNull TextViewCustom tvActionTitle) {
    this.rootView = rootView;
    this.rlActionBar = rlActionBar;
    this.toolbar = toolbar;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTituloCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTituloCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps the inflater from attaching the view, so addView below is the
    // single attach. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_titulo_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTituloCustomBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so after a break it names the first view that is
    // missing. For example, if rl_action_bar is absent, tv_action_title is never looked up and the
    // message names rl_action_bar.
    missingId: {
      id = R.id.rl_action_bar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      // A root that is not a Toolbar fails here with ClassCastException, before the title is
      // looked up.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_action_title;
      TextViewCustom tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      return new ToolbarTituloCustomBinding((Toolbar) rootView, rlActionBar, toolbar,
          tvActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
