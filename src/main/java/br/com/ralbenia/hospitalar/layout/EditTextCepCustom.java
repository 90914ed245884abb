/*
 * Takes all input behaviour from EditTextCustom and only swaps the inflated layout, from which
 * inflarLayout picks the views by the family's shared ids.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

import br.com.ralbenia.hospitalar.R;

/**
 * CEP input (00000-000) of the TextInputLayout family.
 */
public class EditTextCepCustom extends EditTextCustom {

    public EditTextCepCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        inflarLayout(R.layout.layout_edit_text_custom_cep);
    }
}
