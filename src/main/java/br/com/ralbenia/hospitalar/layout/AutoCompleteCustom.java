/*
 * Autocomplete field whose threshold can go down to zero, so filtering can start before any text
 * is typed.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class AutoCompleteCustom extends AutoCompleteTextView {

    public AutoCompleteCustom(Context context) {
        super(context);
    }

    public AutoCompleteCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int myThreshold;

    @Override
    public void setThreshold(int threshold) {

        // Negative thresholds are clamped to 0; with 0, enoughToFilter is true even for empty
        // text.
        if (threshold < 0) {
            threshold = 0;
        }

        myThreshold = threshold;
    }

    @Override
    public boolean enoughToFilter() {
        // Compares against the threshold stored in this class instead of the one
        // AutoCompleteTextView keeps.
        return getText().length() >= myThreshold;
    }

    @Override
    public int getThreshold() {
        return myThreshold;
    }

}
