package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view. setTextCustom is how the code fills it with a String.
 */
public class TextViewCustom extends AppCompatTextView {

    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextCustom(String texto) {
        // A null String shows empty text, as TextView.setText does.
        setText(texto);
    }
}
