/*
 * Concrete field that plugs a CpfEditText into the shared layout of AbsEditTextCustomNew and hides
 * the show/hide password control.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import br.com.ralbenia.hospitalar.R;

public class CPFEditTextCustom extends AbsEditTextCustomNew {

    public CPFEditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CPFEditTextCustom(Context context) {
        super(context);
    }

    @Override
    protected void initEditText() {

        // Runs from the superclass constructor; the null check means the EditText is created only
        // once, and nothing is built if mLlEditText was not found.
        if(mEditText == null && mLlEditText != null){
            mEditText = new CpfEditText(mContext, null, R.style.edit_text_atualizacao);
            mEditText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
            // The dimension resource is already in pixels, hence COMPLEX_UNIT_PX; a textSizeCustom
            // XML attribute applied later replaces it.
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14));
            // The padding values are raw pixels.
            mEditText.setPadding(0, 10, 0, 5);
            mEditText.setClickable(true);
            mEditText.setCursorVisible(true);
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);

            mLlEditText.addView(mEditText);
            mTvExibirSenha.setVisibility(View.GONE);
        }
    }
}
