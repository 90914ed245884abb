package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import br.com.ralbenia.hospitalar.R;

/**
 * Read-only field of the label family with a down arrow. Its value is picked from a list that
 * the caller opens from setClickableFrameOverlay, whose overlay covers the field.
 */
public class DropdownEditTextCustom extends AbsEditTextCustomNew {

    public DropdownEditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initEditText() {
        // The field is built in code, so it must be added to mLlEditText before it shows.
        mEditText = new EditText(mContext, null, 0, R.style.edit_text_atualizacao);
        mLlEditText.addView(mEditText);
        // The show/hide text is hidden because this field only displays a picked value.
        mTvExibirSenha.setVisibility(GONE);
        setIconDown(true);
    }
}
