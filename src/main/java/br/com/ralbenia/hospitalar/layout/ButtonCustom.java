/*
 * Button that keeps its text in the case it was given and replaces its typeface with a Roboto font
 * loaded from the app's assets. Each constructor stores the context before init, because
 * setTypeface reads the assets through it.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonCustom extends AppCompatButton {

    private Context mContext;

    public ButtonCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        init(attrs);
    }

    public ButtonCustom(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        init(attrs);
    }

    public ButtonCustom(Context context) {
        super(context);

        mContext = context;

        init(null);
    }

    private void init(AttributeSet attrs) {

        // A null transformation method shows the label exactly as set, without any all-caps
        // transformation from the theme or style.
        setTransformationMethod(null);

        setTypeface();
    }

    public void setTypeface() {
        Typeface typeface = getTypeface();

        // Only a bold face picks Roboto-Bold; null, italic and all other faces get Roboto-Regular,
        // so italic is lost. Each call loads the font file from the assets again.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
        } else if (typeface.isBold()) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
        } else if (typeface.isItalic()) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
        }else{
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
        }

        setTypeface(typeface);
    }

}
