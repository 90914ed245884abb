package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for the confirmation code sent by SMS or e-mail. The screens that use it read its text
 * and check its length themselves.
 */
public class OtpEditText extends AppCompatEditText {

    /**
     * Adds nothing to AppCompatEditText. The code's length and content are not checked here.
     */
    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
