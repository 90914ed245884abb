package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

import br.com.ralbenia.hospitalar.R;

/**
 * Text input of the TextInputLayout family built from layout_edit_auto_complete_custom, whose
 * suggestion list stays hidden.
 */
public class EditTextAutoCompleteCustom extends EditTextCustom {

    public EditTextAutoCompleteCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // Only the layout differs from EditTextCustom. Its views are found by the same shared ids.
        inflarLayout(R.layout.layout_edit_auto_complete_custom);
    }
}
