/*
 * Binds the fale conosco layout, whose LinearLayout root holds two cards, a button and a number
 * label, to typed fields. inflate builds the tree from R.layout.activity_fale_conosco and passes
 * it to bind, which requires all four views and throws a NullPointerException naming the first one
 * it cannot find. It has no included layouts, and the root is reachable only through getRoot, not
 * through a field of its own.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class ActivityFaleConoscoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnWhats;

  @NonNull
  public final CardView cvSac;

  @NonNull
  public final CardView cvWhats;

  @NonNull
  public final TextViewCustom tvNumWhats;

  private ActivityFaleConoscoBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnWhats, @NonNull CardView cvSac, @NonNull CardView cvWhats,
      @NonNull TextViewCustom tvNumWhats) {
    this.rootView = rootView;
    this.btnWhats = btnWhats;
    this.cvSac = cvSac;
    this.cvWhats = cvWhats;
    this.tvNumWhats = tvNumWhats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaleConoscoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaleConoscoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that the root is returned; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fale_conosco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaleConoscoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order, and id keeps the last one tried. With cv_whats absent, for
      // example, the message names cv_whats.
      id = R.id.btn_whats;
      ButtonCustom btnWhats = ViewBindings.findChildViewById(rootView, id);
      if (btnWhats == null) {
        break missingId;
      }

      id = R.id.cv_sac;
      CardView cvSac = ViewBindings.findChildViewById(rootView, id);
      if (cvSac == null) {
        break missingId;
      }

      id = R.id.cv_whats;
      CardView cvWhats = ViewBindings.findChildViewById(rootView, id);
      if (cvWhats == null) {
        break missingId;
      }

      id = R.id.tv_num_whats;
      TextViewCustom tvNumWhats = ViewBindings.findChildViewById(rootView, id);
      if (tvNumWhats == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityFaleConoscoBinding((LinearLayout) rootView, btnWhats, cvSac, cvWhats,
          tvNumWhats);
    }
    // Reached only after a break, turning the failing numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
