package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import br.com.ralbenia.hospitalar.R;

/**
 * Plain text input of the TextInputLayout family, built from layout_edit_text_custom. The other
 * inputs of the family extend it and only swap the layout in init().
 */
public class EditTextCustom extends AbsEditTextCustom {

    public EditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // Subclasses override this only to pass their own layout to inflarLayout.
        inflarLayout(R.layout.layout_edit_text_custom);
    }

    /**
     * Inflates a layout of the family into this view and takes its views by their shared ids.
     * shimmer_layout and progress stay null in a layout that does not have them.
     */
    protected void inflarLayout(int layout) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's views become children of this view and the returned
        // view is this view.
        View view = inflater.inflate(layout, this, true);

        // Every layout of the family must use these ids. A missing id leaves its field null.
        mEdtInput = view.findViewById(R.id.edt_input_text);
        mLayoutInput = view.findViewById(R.id.txt_input_layout);
        mShimmerLayout = view.findViewById(R.id.shimmer_layout);
        mProgressbar = view.findViewById(R.id.progress);
    }

    /**
     * Fills the input box with a colour value (not a resource id).
     */
    public void setBackGroudColor(int color) {
        mLayoutInput.setBoxBackgroundColor(color);
    }
}
