/*
 * Wraps the toolbar_logo_custom layout, whose root is a Toolbar, and exposes that root and the
 * RelativeLayout with id rl_action_bar as typed fields. Both inflate overloads end in bind, which
 * looks up the child by id and builds the binding only when it is found; otherwise bind throws.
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

public final class ToolbarLogoCustomBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Same object as rootView, since bind casts the root and stores it in both fields.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarLogoCustomBinding(@NonNull Toolbar rootView, @NonNull RelativeLayout rlActionBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rlActionBar = rlActionBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLogoCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLogoCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself, so the addView below attaches it at most once.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.toolbar_logo_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLogoCustomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the id that failed,
    // and the code after the block puts that id's resource name into the exception message.
    missingId: {
      id = R.id.rl_action_bar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      // If the view passed to bind is not a Toolbar, this cast throws ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarLogoCustomBinding((Toolbar) rootView, rlActionBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
