/*
 * Wraps the layout_alert_view layout, whose root is a CardView holding one TextViewCustom with id
 * txt_alert. Both inflate overloads end in bind. bind returns the pair, or throws a
 * NullPointerException naming txt_alert when it is absent.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutAlertViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewCustom txtAlert;

  private LayoutAlertViewBinding(@NonNull CardView rootView, @NonNull TextViewCustom txtAlert) {
    this.rootView = rootView;
    this.txtAlert = txtAlert;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView itself is returned and bound. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txt_alert;
      TextViewCustom txtAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAlert == null) {
        break missingId;
      }

      // A root element of any type other than CardView makes this cast throw ClassCastException.
      return new LayoutAlertViewBinding((CardView) rootView, txtAlert);
    }
    // With a single required view, txt_alert is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
