/*
 * Takes all input behaviour from EditTextCustom and only swaps the inflated layout, from which
 * inflarLayout picks the views by the family's shared ids.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

import br.com.ralbenia.hospitalar.R;

/**
 * CPF input (000.000.000-00) of the TextInputLayout family.
 */
public class EditTextCpfCustom extends EditTextCustom {

    public EditTextCpfCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        inflarLayout(R.layout.layout_edit_text_custom_cpf);
    }
}
