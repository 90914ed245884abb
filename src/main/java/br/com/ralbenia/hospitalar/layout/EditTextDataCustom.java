/*
 * Takes all input behaviour from EditTextCustom and only swaps the inflated layout, from which
 * inflarLayout picks the views by the family's shared ids.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

import br.com.ralbenia.hospitalar.R;

/**
 * Date input (dd/MM/yyyy) of the TextInputLayout family.
 */
public class EditTextDataCustom extends EditTextCustom {

    public EditTextDataCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        inflarLayout(R.layout.layout_edit_text_custom_data);
    }
}
