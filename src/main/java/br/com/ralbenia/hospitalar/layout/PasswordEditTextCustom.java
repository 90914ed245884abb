package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import br.com.ralbenia.hospitalar.R;

/**
 * Password field of the label family: it starts masked, and the show/hide text of the base
 * (tv_senha) unmasks and masks it.
 */
public class PasswordEditTextCustom extends AbsEditTextCustomNew {

    public PasswordEditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The XML input type was applied by the base; a password starts masked whatever it says.
        setExibirSenha(false);
    }

    @Override
    protected void initEditText() {
        mEditText = new EditText(mContext, null, 0, R.style.edit_text_atualizacao);
        mLlEditText.addView(mEditText);
        // Visible here, where DropdownEditTextCustom hides it. It is the text the user taps to
        // unmask the password.
        mTvExibirSenha.setVisibility(VISIBLE);
    }
}
