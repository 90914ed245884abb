package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text input that formats its digits as a CEP (00000-000) while they are typed.
 */
public class EditTextCep extends TextInputEditText {

    public EditTextCep(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added after super, so only text typed or set in code after construction is masked.
        addTextChangedListener(new MascaraTextWatcher(MascaraTextWatcher.CEP));
    }
}
