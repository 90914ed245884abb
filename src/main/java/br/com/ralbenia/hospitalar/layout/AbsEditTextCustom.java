/*
 * Builds a text-input widget around a Material text field and configures it from custom XML
 * attributes. A subclass's init() must create the edit text and its layout before the constructor
 * reads attributes, because applyXmlAttributes uses both without null checks. The progress bar and
 * shimmer views are optional, and every method that touches them checks for null first. After
 * setup, callers read and write the text, toggle editing, show errors, and switch between a
 * spinner or shimmer placeholder and the normal field. The hint from XML is kept so the shimmer
 * state can blank it and later restore it.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import br.com.ralbenia.hospitalar.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class AbsEditTextCustom extends RelativeLayout {

    /**
     * Codes compared with the inputTypeCustom attribute; zero or a negative value takes the
     * default text branch, and codes above 8 leave the input type unchanged.
     */
    public static final int INPUT_TYPE_NORMAL = 0;
    public static final int INPUT_TYPE_PASSWORD = 1;
    public static final int INPUT_TYPE_NO_SUGGESTIONS = 2;
    public static final int INPUT_TYPE_NUMERICO = 3;
    public static final int INPUT_TYPE_EMAIL = 4;
    public static final int INPUT_TYPE_PHONE = 5;
    public static final int INPUT_TYPE_NUMBER_PASSWORD = 6;
    public static final int INPUT_TYPE_MULTI_LINE = 7;
    public static final int INPUT_TYPE_NUMBER_DECIMAL = 8;

    protected TextInputEditText mEdtInput;
    protected TextInputLayout mLayoutInput;
    protected ShimmerLayout mShimmerLayout;
    protected ProgressBar mProgressbar;
    protected Context mContext;
    /**
     * Hint read from XML, which hideSkeleton restores; setHint does not update it.
     */
    protected String mTxtHint;

    /**
     * init() runs before applyXmlAttributes, so subclass views exist when the attributes are
     * applied.
     */
    public AbsEditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init();
        applyXmlAttributes(attrs);
    }

    protected abstract void init();

    protected void applyXmlAttributes(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextCustom);
        mLayoutInput.setBoxStrokeWidth(2);

        // The default of 0 passes the check, so ime options are always set, to 0 when the
        // attribute is absent.
        int inputAction = typedArray.getInt(R.styleable.EditTextCustom_imeOptionsCustom, 0);
        if (inputAction >= 0) {
            mEdtInput.setImeOptions(inputAction);
        }

        mTxtHint = typedArray.getString(R.styleable.EditTextCustom_hintCustom);
        if (!TextUtils.isEmpty(mTxtHint)) {
            mLayoutInput.setHint(mTxtHint);
        }

        // 2 maps to CENTER_HORIZONTAL, 3 to CENTER_VERTICAL, and any other positive value such as
        // 1 to CENTER; 0 leaves gravity alone.
        int gravity = typedArray.getInt(R.styleable.EditTextCustom_gravityCustom, 0);
        if (gravity > 0) {
            mLayoutInput.setGravity(gravity == 2 ? Gravity.CENTER_HORIZONTAL : gravity == 3 ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
            mEdtInput.setGravity(gravity == 2 ? Gravity.CENTER_HORIZONTAL : gravity == 3 ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        }

        int inputType = typedArray.getInt(R.styleable.EditTextCustom_inputTypeCustom, 0);
        if (inputType > 0) {

            // Never true inside this block because inputType is above 0; code 0 reaches the else
            // branch, which sets the same flags.
            if (inputType == INPUT_TYPE_NORMAL) {
                mEdtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            } else if (inputType == INPUT_TYPE_PASSWORD) {
                mLayoutInput.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                mEdtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else if (inputType == INPUT_TYPE_NUMBER_PASSWORD) {
                mLayoutInput.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                mEdtInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            } else if (inputType == INPUT_TYPE_NO_SUGGESTIONS) {
                mEdtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            } else if (inputType == INPUT_TYPE_NUMERICO) {
                mEdtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else if (inputType == INPUT_TYPE_NUMBER_DECIMAL) {
                mEdtInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }else if (inputType == INPUT_TYPE_EMAIL) {
                mEdtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (inputType == INPUT_TYPE_PHONE) {
                mEdtInput.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (inputType == INPUT_TYPE_MULTI_LINE) {
                mEdtInput.setSingleLine(false);
                mEdtInput.setHorizontalScrollBarEnabled(false);
                mEdtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mEdtInput.setGravity(Gravity.TOP);
                mEdtInput.setMaxLines(5);
                mEdtInput.setLines(5);
            }
        } else {
            mEdtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }

        Drawable drawableStart = typedArray.getDrawable(R.styleable.EditTextCustom_drawableStartCustom);
        Drawable drawableEnd = typedArray.getDrawable(R.styleable.EditTextCustom_drawableEndCustom);

        // Runs after the input type, so an end drawable's custom icon mode replaces the password
        // toggle set above; it also runs after the hint, so the start icon's description gets that
        // hint.
        setCompoundDrawables(drawableStart, drawableEnd);

        int maxLength = typedArray.getInt(R.styleable.EditTextCustom_maxLenght, 0);
        if (maxLength > 0) {
            // Replaces any existing input filters with this one length filter.
            mEdtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        // The size is read as sp, so "16" gives 16sp and "16.5" gives 16.5sp.
        setEdtTextSize(typedArray.getString(R.styleable.EditTextCustom_textSizeCustom));
        setTextColor(typedArray.getResourceId(R.styleable.EditTextCustom_textColorCustom, 0));
        setLabelColor(typedArray.getResourceId(R.styleable.EditTextCustom_labelColor, 0));

        String value = typedArray.getString(R.styleable.EditTextCustom_textCustom);
        if (!TextUtils.isEmpty(value)) {
            mEdtInput.setText(value);
        }
        // Every attribute has been read by this point, so the array is not used after it is
        // recycled.
        typedArray.recycle();
    }

    /**
     * Applies the colour to the hint, both icons and the box stroke, but not to the typed text.
     */
    private void setTextColor(int textColor) {
        if (textColor != 0) {
            mLayoutInput.setDefaultHintTextColor(ContextCompat.getColorStateList(mContext, textColor));
            mLayoutInput.setHintTextColor(ContextCompat.getColorStateList(mContext, textColor));
            mLayoutInput.setStartIconTintList(ContextCompat.getColorStateList(mContext, textColor));
            mLayoutInput.setEndIconTintList(ContextCompat.getColorStateList(mContext, textColor));
            mLayoutInput.setBoxStrokeColorStateList(ContextCompat.getColorStateList(mContext, textColor));
        }
    }

    /**
     * Applies the colour to the typed text only.
     */
    private void setLabelColor(int labelColor) {
        if (labelColor != 0) {
            mEdtInput.setTextColor(ContextCompat.getColorStateList(mContext, labelColor));
        }
    }

    /**
     * Float.parseFloat throws NumberFormatException for non-numeric text; zero or negative sizes
     * are ignored.
     */
    private void setEdtTextSize(String textSize) {

        if (!TextUtils.isEmpty(textSize)) {
            if (Float.parseFloat(textSize) > 0) {
                mEdtInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(textSize));
            }
        }
    }

    /**
     * A null drawable leaves that icon as it was, and nothing happens before the layout exists.
     */
    public void setCompoundDrawables(Drawable drawableStart, Drawable drawableEnd) {
        if (mLayoutInput != null) {
            if (drawableStart != null) {
                mLayoutInput.setStartIconDrawable(drawableStart);
                mLayoutInput.setStartIconContentDescription(mLayoutInput.getHint());
            }

            if (drawableEnd != null) {
                // The layout needs this mode to show a custom end drawable.
                mLayoutInput.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
                mLayoutInput.setEndIconDrawable(drawableEnd);

                if (mProgressbar != null) {
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) mProgressbar.getLayoutParams();
                    // Only the right margin changes, to the margin_50 dimension; the cast assumes
                    // the progress bar's parent is a RelativeLayout.
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, getResources().getDimensionPixelSize(R.dimen.margin_50), layoutParams.bottomMargin);
                    mProgressbar.setLayoutParams(layoutParams);
                }
            }
        }
    }

    public TextInputLayout getLayoutInput() {
        return mLayoutInput;
    }

    public TextInputEditText getEditText() {
        return mEdtInput;
    }

    public String getText() {
        return mEdtInput.getText().toString();
    }

    public void setText(String pValue) {
        mEdtInput.setText(pValue);
    }

    /**
     * Changes cursor and focus only, not setEnabled, so the text can still be changed through
     * setText.
     */
    public void setEnable(boolean enable) {
        if (mEdtInput != null) {
            mEdtInput.setCursorVisible(enable);
            mEdtInput.setFocusable(enable);
            mEdtInput.setFocusableInTouchMode(enable);
        }
    }

    /**
     * With comStroke set, the box stroke goes to the width 2 used at setup when enabled, and to 0
     * when disabled.
     */
    public void setEnable(boolean enable, boolean comStroke) {
        if (mEdtInput != null) {
            mEdtInput.setCursorVisible(enable);
            mEdtInput.setFocusable(enable);
            mEdtInput.setFocusableInTouchMode(enable);

            if (comStroke) {
                mLayoutInput.setBoxStrokeWidth(enable ? 2 : 0);
            }
        }
    }

    /**
     * Null or empty text is ignored, so this cannot clear the hint.
     */
    public void setHint(String hintText) {
        if (!TextUtils.isEmpty(hintText)) {
            mLayoutInput.setHint(hintText);
        }
    }

    public void setError(String str) {
        if (mLayoutInput != null) {
            // Null is passed through to the layout, which clears the error.
            mLayoutInput.setError(str);
        }
    }

    public String getCleanText() {
        String value = getText();
        // Removes every non-digit character; for example "(11) 9876-5432" becomes "1198765432",
        // and text with no digits gives "".
        value = value.replaceAll("[^0-9]*", "");
        return value;
    }

    public void showProgress() {
        if (mProgressbar != null) {
            mProgressbar.setVisibility(VISIBLE);
        }
    }

    public void hideProgress() {
        if (mProgressbar != null) {
            mProgressbar.setVisibility(GONE);
        }
    }

    public void showSkeleton() {
        if (mShimmerLayout != null) {
            mShimmerLayout.setVisibility(VISIBLE);
            mShimmerLayout.startShimmerAnimation();

            // Blanks the hint directly, because setHint ignores empty text.
            mLayoutInput.setHint("");
        }
    }

    public void hideSkeleton() {
        if (mShimmerLayout != null) {
            mShimmerLayout.setVisibility(View.GONE);
            mShimmerLayout.stopShimmerAnimation();

            // Restores the XML hint, or null if none was given, so a hint set later through
            // setHint is lost.
            mLayoutInput.setHint(mTxtHint);
        }
    }
}
