package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import br.com.ralbenia.hospitalar.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Password input of the TextInputLayout family: the text is masked and the end icon shows or
 * hides it.
 */
public class EditTextPasswordCustom extends EditTextCustom {

    public EditTextPasswordCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // Only the layout differs. The password input type is applied in applyXmlAttributes.
        inflarLayout(R.layout.layout_edit_text_custom_password);
    }

    /**
     * The base sets capitalized plain text when the XML gives no input type, so the password
     * type is set after it.
     */
    @Override
    protected void applyXmlAttributes(AttributeSet attrs) {
        super.applyXmlAttributes(attrs);

        // The password variation takes effect only together with TYPE_CLASS_TEXT. This replaces
        // any input type the XML gave.
        mEdtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mLayoutInput.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
    }
}
