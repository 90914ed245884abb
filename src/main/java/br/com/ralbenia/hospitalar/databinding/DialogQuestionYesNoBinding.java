/*
 * Binds the dialog_question_yes_no layout, a LinearLayout root holding two ButtonCustom and two
 * TextViewCustom children. The one-argument inflate delegates to the three-argument one, which
 * inflates and then calls bind. bind resolves the four children in a fixed order and builds the
 * object only once all are found, so every public field is non-null after construction.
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
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class DialogQuestionYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnNegative;

  @NonNull
  public final ButtonCustom btnPositive;

  @NonNull
  public final TextViewCustom txtMessage;

  @NonNull
  public final TextViewCustom txtTitle;

  private DialogQuestionYesNoBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnNegative, @NonNull ButtonCustom btnPositive,
      @NonNull TextViewCustom txtMessage, @NonNull TextViewCustom txtTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the layout detached, with no container to derive
    // layout params from; callers must add getRoot() to a view hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root; attaching, if
    // requested, happens separately through addView with the same parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_question_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionYesNoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id, and
    // getResourceName then turns it into a readable name for the NullPointerException. Lookups run
    // btn_negative, btn_positive, txt_message, txt_title in that order, so if both buttons were
    // missing only btn_negative would be reported.
    missingId: {
      id = R.id.btn_negative;
      ButtonCustom btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      ButtonCustom btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextViewCustom txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextViewCustom txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogQuestionYesNoBinding((LinearLayout) rootView, btnNegative, btnPositive,
          txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
