package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text input that formats its digits as a date (dd/MM/yyyy) while they are typed.
 */
public class EditTextData extends TextInputEditText {

    public EditTextData(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Digits past eight are dropped, e.g. 123456789 becomes 12/34/5678.
        addTextChangedListener(new MascaraTextWatcher(MascaraTextWatcher.DATA));
    }
}
