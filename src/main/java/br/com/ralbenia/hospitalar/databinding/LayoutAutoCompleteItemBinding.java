/*
 * Wraps layout_auto_complete_item, whose root element is itself a TextViewCustom. No child lookup
 * takes place, and text1 is the same object as the root.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutAutoCompleteItemBinding implements ViewBinding {
  @NonNull
  private final TextViewCustom rootView;

  @NonNull
  public final TextViewCustom text1;

  private LayoutAutoCompleteItemBinding(@NonNull TextViewCustom rootView,
      @NonNull TextViewCustom text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextViewCustom getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextViewCustom itself. A true flag requires a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.layout_auto_complete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoCompleteItemBinding bind(@NonNull View rootView) {
    // This check is explicit because @NonNull is not enforced at run time; the message is only the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast instead of searched. A root of another type throws ClassCastException, and
    // there is no missing-id path.
    TextViewCustom text1 = (TextViewCustom) rootView;

    return new LayoutAutoCompleteItemBinding((TextViewCustom) rootView, text1);
  }
}
