package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text input that formats its digits as a CPF (000.000.000-00) while they are typed.
 */
public class EditTextCpf extends TextInputEditText {

    public EditTextCpf(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Masks digits, e.g. 12345678901 becomes 123.456.789-01. A twelfth digit is dropped.
        addTextChangedListener(new MascaraTextWatcher(MascaraTextWatcher.CPF));
    }

    /**
     * This form exists for CpfEditText, which is built in code. It adds the same watcher.
     */
    public EditTextCpf(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new MascaraTextWatcher(MascaraTextWatcher.CPF));
    }
}
