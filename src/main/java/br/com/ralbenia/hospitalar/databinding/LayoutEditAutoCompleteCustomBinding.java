/*
 * Binds the custom auto-complete input layout, giving typed access to its inner container, the
 * Material text field and its wrapping TextInputLayout, and the list used for suggestions. The
 * inflate overloads inflate the layout resource and pass the root to bind, which looks up all four
 * children and builds the binding or throws naming the first missing id. Here the root is a
 * RelativeLayout and no field aliases it.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutEditAutoCompleteCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by its own id, separate from rootView, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout containerEditTextCustom;

  @NonNull
  public final TextInputEditText edtInputText;

  @NonNull
  public final ListView listAutoComplete;

  @NonNull
  public final TextInputLayout txtInputLayout;

  private LayoutEditAutoCompleteCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerEditTextCustom, @NonNull TextInputEditText edtInputText,
      @NonNull ListView listAutoComplete, @NonNull TextInputLayout txtInputLayout) {
    this.rootView = rootView;
    this.containerEditTextCustom = containerEditTextCustom;
    this.edtInputText = edtInputText;
    this.listAutoComplete = listAutoComplete;
    this.txtInputLayout = txtInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditAutoCompleteCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditAutoCompleteCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields LayoutParams matching the parent while returning the
    // layout root itself for bind.
    View root = inflater.inflate(R.layout.layout_edit_auto_complete_custom, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditAutoCompleteCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container_edit_text_custom;
      // The lookup is confined to rootView's subtree, so a matching id elsewhere on screen is
      // never picked up.
      RelativeLayout containerEditTextCustom = ViewBindings.findChildViewById(rootView, id);
      if (containerEditTextCustom == null) {
        break missingId;
      }

      id = R.id.edt_input_text;
      TextInputEditText edtInputText = ViewBindings.findChildViewById(rootView, id);
      if (edtInputText == null) {
        break missingId;
      }

      id = R.id.list_auto_complete;
      // A view with this id that is not a ListView makes the assignment throw ClassCastException
      // instead of breaking out.
      ListView listAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (listAutoComplete == null) {
        break missingId;
      }

      id = R.id.txt_input_layout;
      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four children exist, so a
      // different root type fails with ClassCastException at this point.
      return new LayoutEditAutoCompleteCustomBinding((RelativeLayout) rootView,
          containerEditTextCustom, edtInputText, listAutoComplete, txtInputLayout);
    }
    // Converts the id that was current at the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
