package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text input that formats its digits as a mobile phone number ((00) 00000-0000) while they are typed.
 */
public class EditTextFone extends TextInputEditText {

    public EditTextFone(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eleven digits fill the mask, e.g. 12345678901 becomes (12) 34567-8901.
        addTextChangedListener(new MascaraTextWatcher(MascaraTextWatcher.FONE));
    }
}
