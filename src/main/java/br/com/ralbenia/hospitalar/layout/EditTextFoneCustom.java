/*
 * Takes all input behaviour from EditTextCustom and only swaps the inflated layout, from which
 * inflarLayout then picks the views by the family's shared ids.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

import br.com.ralbenia.hospitalar.R;

/**
 * Mobile phone input ((00) 00000-0000) of the TextInputLayout family.
 */
public class EditTextFoneCustom extends EditTextCustom {

    public EditTextFoneCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        inflarLayout(R.layout.layout_edit_text_custom_fone);
    }
}
