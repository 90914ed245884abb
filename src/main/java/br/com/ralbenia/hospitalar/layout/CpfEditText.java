package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The CPF input that CPFEditTextCustom creates in code, with the mask of EditTextCpf.
 */
public class CpfEditText extends EditTextCpf {

    /**
     * There is no two-argument constructor, so this view cannot be inflated from XML.
     */
    public CpfEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
