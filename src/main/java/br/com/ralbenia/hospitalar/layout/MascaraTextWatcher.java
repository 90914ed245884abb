package br.com.ralbenia.hospitalar.layout;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * Rewrites the digits of a field into a mask as they are typed or set. In the mask '#' stands
 * for one digit and every other character is written as is, e.g. "###.###.###-##". Anything
 * that is not a digit is dropped, digits beyond the mask are dropped, and a separator is written
 * only when a digit follows it, so deleting works backwards through the separators.
 */
class MascaraTextWatcher implements TextWatcher {

    /**
     * '#' is one digit and every other character is a literal separator.
     */
    static final String CPF = "###.###.###-##";
    static final String CEP = "#####-###";
    static final String FONE = "(##) #####-####";
    static final String DATA = "##/##/####";

    private final String mMascara;
    private boolean mEscrevendo;

    MascaraTextWatcher(String mascara) {
        mMascara = mascara;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The replace below calls this method again, and that call writes nothing.
        if (mEscrevendo) {
            return;
        }
        // The masked text is written back after every edit, even when it is unchanged: the
        // screens' own watchers skip the change event that follows this write.
        mEscrevendo = true;
        // The field's filters are lifted while the mask writes: a numeric key listener would
        // drop the separators and a length filter counts them.
        InputFilter[] filtros = editable.getFilters();
        editable.setFilters(new InputFilter[0]);
        editable.replace(0, editable.length(), aplicaMascara(editable.toString()));
        editable.setFilters(filtros);
        mEscrevendo = false;
    }

    private String aplicaMascara(String texto) {
        // Everything except ASCII digits is dropped first, so pasted text like "123.456abc" keeps
        // only 123456.
        String digitos = texto.replaceAll("[^0-9]", "");
        StringBuilder formatado = new StringBuilder();

        int i = 0;
        // The loop stops when the digits run out, so a separator after the last digit is never
        // written: "123" stays "123" and "1234" becomes "123.4". Digits past the mask are dropped.
        for (int m = 0; m < mMascara.length() && i < digitos.length(); m++) {
            char c = mMascara.charAt(m);
            formatado.append(c == '#' ? digitos.charAt(i++) : c);
        }

        return formatado.toString();
    }
}
