/*
 * Builds a labeled text-entry field by inflating a shared layout into this ConstraintLayout and
 * letting each subclass supply the actual EditText through initEditText, which runs inside the
 * constructor before XML attributes are read. applyXmlAttributes then sets up the label, hint,
 * sizes, length limit, character counter, input type and drawables, and finishes with
 * setEnable(true). The view's tag holds the current input-type constant and is the state shared by
 * the password show/hide logic: applyXmlAttributes writes it, and the toggle methods read and flip
 * it between masked and plain text. A text watcher keeps the optional counter label in sync, and
 * focus changes are forwarded to an optional listener.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import br.com.ralbenia.hospitalar.R;

public abstract  class AbsEditTextCustomNew extends ConstraintLayout {

    /**
     * Codes read from the inputTypeCustom XML attribute and stored as the view's tag;
     * applyXmlAttributes maps each one to a combination of Android InputType flags.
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
    /**
     * Boxed so it stays null when the view is built without an AttributeSet, since only
     * applyXmlAttributes assigns it.
     */
    private Boolean mHabilitaContadorCaracter;
    protected Context mContext;

    private ConstraintLayout mClEditText;
    private TextView mTvLabel;
    private TextView mTvLabelInfo;
    /**
     * Created by the subclass in initEditText and added to mLlEditText; protected so subclasses
     * can assign it.
     */
    protected EditText mEditText;
    private ProgressBar mProgressBar;
    protected LinearLayout mLlEditText;
    protected ImageButton mImgBtnDown;
    private TextView mTvErro;
    private FrameLayout mFlOverlay;

    /**
     * Show/hide password control; init binds its clicks to changeExibirSenhaStatus.
     */
    protected TextView mTvExibirSenha;
    private IExibirSenhaListener mExibirSenhaListener;

    private IFocusChangeListener mFocusCaller;
    /**
     * Character limit from the maxCaracteres attribute; 0 means no length filter is installed, and
     * the counter then reads "n/0".
     */
    private int mMaxLen;

    /**
     * init must run before applyXmlAttributes because the attributes are applied to views that
     * init inflates and that the subclass creates.
     */
    public AbsEditTextCustomNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        init();

        applyXmlAttributes(attrs);
    }

    /**
     * No attributes are applied here, so the counter stays off, no length filter is set and the
     * colors set in init remain.
     */
    public AbsEditTextCustomNew(Context context) {
        super(context);

        mContext = context;

        init();
    }

    private void init() {

        // Inflating with attachToRoot true adds the layout as children of this view and returns
        // this view, so view and this are interchangeable in the lookups below.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_edit_text_custom_new, this, true);

        mClEditText = view.findViewById(R.id.cl_container);
        mTvLabel = view.findViewById(R.id.label);
        mTvLabelInfo = view.findViewById(R.id.label_info);
        mProgressBar = view.findViewById(R.id.progress);
        mImgBtnDown = view.findViewById(R.id.btn_down);
        mTvErro = view.findViewById(R.id.tv_erro);
        mTvExibirSenha = findViewById(R.id.tv_senha);
        mLlEditText = view.findViewById(R.id.ll_edit_text);
        mFlOverlay = view.findViewById(R.id.overlay_layout);

        //inicializa o editText extendido
        initEditText();

        // initEditText runs during this superclass constructor, so subclass field initializers
        // have not executed yet and the subclass can rely only on fields set above. The tag starts
        // as INPUT_TYPE_NORMAL so the toggle logic has an Integer to read even without XML
        // attributes.
        setTag(INPUT_TYPE_NORMAL);
        // If the subclass leaves mEditText null, no watcher, focus listener or toggle click
        // handler is attached.
        if (mEditText != null) {
            mEditText.setTextColor(getResources().getColor(R.color.HN_90));
            mEditText.setHintTextColor(getResources().getColor(R.color.HN_40));
            mEditText.addTextChangedListener(new TextWatcherCustom());

            mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Every focus change, gained or lost, sets the container to the same
                    // background before the caller's listener is notified.
                    mClEditText.setBackgroundResource(R.drawable.background_edit_text_custom_n_900);

                    if (mFocusCaller != null) {
                        mFocusCaller.onFocusChange(v, hasFocus);
                    }
                }
            });

            // The toggle click handler is attached only here, so it exists only when mEditText was
            // created.
            mTvExibirSenha.setOnClickListener(new OnClickListenerCustom());
        }
    }

    /* Seta os atributos passados através do XML
     */
    private void applyXmlAttributes(AttributeSet attrs) {

        // mEditText is used below without a null check, so a subclass must create it in
        // initEditText before this runs.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextCustom);

        String labelText = a.getString(R.styleable.EditTextCustom_label);
        if (!TextUtils.isEmpty(labelText)) {
            mTvLabel.setText(labelText);
        } else {
            // An empty or absent label hides the label row entirely.
            mTvLabel.setVisibility(View.GONE);
        }

        String labelInfoText = a.getString(R.styleable.EditTextCustom_labelInfo);

        if (!TextUtils.isEmpty(labelInfoText)) {

            mTvLabelInfo.setText(labelInfoText);
            mTvLabelInfo.setVisibility(View.VISIBLE);
        } else {
            mTvLabelInfo.setVisibility(View.GONE);
        }

        String hintText = a.getString(R.styleable.EditTextCustom_hintCustom);
        if (!TextUtils.isEmpty(hintText)) {
            mEditText.setHint(hintText);
        }

        String labelTextSize = a.getString(R.styleable.EditTextCustom_labelTextSize);
        // The size is read as a string and parsed; a value that is not a number makes parseFloat
        // throw, and zero or negative values keep the default size.
        if (!TextUtils.isEmpty(labelTextSize) && Float.parseFloat(labelTextSize) > 0) {
            mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(labelTextSize));
        }

        String textSize = a.getString(R.styleable.EditTextCustom_textSizeCustom);
        if (!TextUtils.isEmpty(textSize) && Float.parseFloat(textSize) > 0) {
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(textSize));
        }

        mMaxLen = a.getInt(R.styleable.EditTextCustom_maxCaracteres, 0);
        // Replaces any filters the EditText had with a single length filter; for example
        // maxCaracteres=11 stops input at 11 characters.
        if (mMaxLen > 0) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(mMaxLen);
            mEditText.setFilters(FilterArray);
        }

        mHabilitaContadorCaracter = a.getBoolean(R.styleable.EditTextCustom_habilitaContadorCaracter, false);
        // The counter reuses the info label and overrides any labelInfo text; with maxCaracteres
        // unset it starts as "0/0".
        if (mHabilitaContadorCaracter) {
            mTvLabelInfo.setText("0/" + mMaxLen);
            mTvLabelInfo.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(labelInfoText)) {
            mTvLabelInfo.setVisibility(View.GONE);
        }

        int inputType = a.getInt(R.styleable.EditTextCustom_inputTypeCustom, 0);

        // A code matched by none of the branches below, negative or above 8, keeps the EditText's
        // existing input type and the tag set in init.
        if (inputType >= 0) {

            if (inputType == INPUT_TYPE_NORMAL) {
                setTag(INPUT_TYPE_NORMAL);
                mEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
                        InputType.TYPE_CLASS_TEXT);
            } else if (inputType == INPUT_TYPE_PASSWORD) {
                setTag(INPUT_TYPE_PASSWORD);
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else if (inputType == INPUT_TYPE_NUMBER_PASSWORD) {
                setTag(INPUT_TYPE_NUMBER_PASSWORD);
                // Only the numeric password type makes the show/hide control visible here; the
                // text password type leaves its visibility as it was.
                mTvExibirSenha.setVisibility(View.VISIBLE);
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            } else if (inputType == INPUT_TYPE_NO_SUGGESTIONS) {
                setTag(INPUT_TYPE_NO_SUGGESTIONS);
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            } else if (inputType == INPUT_TYPE_NUMERICO) {
                setTag(INPUT_TYPE_NUMERICO);
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (inputType == INPUT_TYPE_EMAIL) {
                setTag(INPUT_TYPE_EMAIL);
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS |
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            } else if (inputType == INPUT_TYPE_PHONE) {
                setTag(INPUT_TYPE_PHONE);
                mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (inputType == INPUT_TYPE_MULTI_LINE) {
                setTag(INPUT_TYPE_MULTI_LINE);
                // Multi-line mode turns off single-line and top-aligns the text; linesCustom and
                // maxLinesCustom both default to 5, so the box is five lines tall unless set.
                mEditText.setSingleLine(false);
                mEditText.setHorizontalScrollBarEnabled(false); // use vertical scrolling
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                mEditText.setGravity(Gravity.TOP); // ensure text starts at top of edittext on internal scrolling

                final int maxLines = a.getInt(R.styleable.EditTextCustom_maxLinesCustom, 5);
                mEditText.setMaxLines(maxLines);
                final int lines = a.getInt(R.styleable.EditTextCustom_linesCustom, 5);
                mEditText.setLines(lines);

            } else if (inputType == INPUT_TYPE_NUMBER_DECIMAL){
                // The flags allow a sign and a decimal point; setTag is not called here, so the
                // tag keeps INPUT_TYPE_NORMAL from init.
                mEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
            }
        }

        // Rebuilds the current typeface keeping its bold or italic style; it runs after the input
        // type has been set.
        setTypeface();

        Drawable rightDrawable = a.getDrawable(R.styleable.EditTextCustom_drawableEndCustom);
        Drawable leftDrawable = a.getDrawable(R.styleable.EditTextCustom_drawableStartCustom);
        if (rightDrawable != null || leftDrawable != null) {
            // Drawables go to the left and right slots at their intrinsic size; the top and bottom
            // slots are cleared.
            mEditText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);

            if (leftDrawable != null) {
                // The 10 is in pixels and is set only when a left drawable exists; a right-only
                // drawable keeps the default padding.
                final int drawablePadding = 10;
                mEditText.setCompoundDrawablePadding(drawablePadding);
            }
        }
        // Recycled only after every attribute, including the drawables, has been read.
        a.recycle();

        // Runs last, so its colors (text HN_60) replace the text color set in init for every view
        // built from XML.
        setEnable(true);
    }

    /**
     * A non-empty message shows the error line, while null or empty clears and hides it; both
     * branches set the same container background, so only the error text changes.
     */
    public void setError(final String 	error) {
        if (!TextUtils.isEmpty(error)) {
            mTvErro.setText(error);
            mTvErro.setVisibility(VISIBLE);
            mClEditText.setBackgroundResource(R.drawable.background_edit_text_custom_n_900);
        } else {
            mTvErro.setText("");
            mTvErro.setVisibility(GONE);
            mClEditText.setBackgroundResource(R.drawable.background_edit_text_custom_n_900);
        }
    }

    public EditText getEditText(){
        return this.mEditText;
    }

    /**
     * EditText.getText returns an Editable, converted here to a String, so an empty field gives
     * "".
     */
    public String getText() {
        return mEditText.getText().toString();
    }

    /**
     * Removes every non-digit character, for example "12.345-6" becomes "123456"; text with no
     * digits returns an empty string.
     */
    public String getCleanText(){
        String texto = getText();
        texto = texto.replaceAll("[^0-9]*", "");
        return texto;
    }

    public void setText(String text) {
        // Goes through the EditText, so the text watcher fires and the counter, if enabled, is
        // updated.
        this.mEditText.setText(text);
    }

    //[================================  size  =============================================]//
    public void setTextSize(int size) {
        // The value is taken as scaled pixels by the platform default.
        mEditText.setTextSize(size);
    }

    //[================================  Text Image  =======================================]//
    public void setImage(int image){
        // Sets only the right drawable from a resource id; the zeros clear the other three slots,
        // including any left drawable from XML.
        this.mEditText.setCompoundDrawablesWithIntrinsicBounds( 0, 0, image, 0);
    }

    /**
     * Método que serve para desabilitar o EditText e abrir seu Dialog
     */
    public void setEditOpenDialog() {
        // Only focus and cursor are turned off; colors and background are left as they are.
        if (mEditText != null) {
            mEditText.setCursorVisible(false);
            mEditText.setFocusable(false);
            mEditText.setFocusableInTouchMode(false);
        }
    }

    /**
     * Turns cursor and focusability on or off together and then recolors; setEnableBackground runs
     * last, so its text color is the one that stays. Does nothing when mEditText is null.
     */
    public void setEnable(boolean enable) {
        if (mEditText != null) {

            mEditText.setCursorVisible(enable);
            mEditText.setFocusable(enable);
            mEditText.setFocusableInTouchMode(enable);
            setEnableText(enable);
            setEnableBackground(enable);
        }
    }

    public void setEnableText(boolean enable) {
        // The disabled state uses HN_10 for the label, the text and the hint alike.
        mTvLabel.setTextColor(mContext.getResources().getColor(enable ? R.color.HN_90 : R.color.HN_10));
        mEditText.setTextColor(mContext.getResources().getColor(enable ? R.color.HN_60 : R.color.HN_10));
        mEditText.setHintTextColor(mContext.getResources().getColor(enable ? R.color.HN_40 : R.color.HN_10));
    }

    public void setEnableBackground(boolean enable) {
        // Disabled fields switch to the full_n_300 background and HN_10 text; enabled fields use
        // the n_900 background and HN_60 text.
        mClEditText.setBackgroundResource(enable ?
                R.drawable.background_edit_text_custom_n_900 :
                R.drawable.background_edit_text_custom_full_n_300);

        mEditText.setTextColor(mContext.getResources().getColor(enable ? R.color.HN_60 : R.color.HN_10));
    }

    /**
     * Método que serve para criar a seta e torná-la visível
     */
    public void setImageDown(int resource) {
        mImgBtnDown.setImageResource(resource);
        // SRC_IN paints the icon's opaque pixels in HN_60, whatever the icon's own colors.
        mImgBtnDown.setColorFilter(ContextCompat.getColor(mContext, R.color.HN_60), PorterDuff.Mode.SRC_IN);
        mImgBtnDown.setVisibility(VISIBLE);
    }

    public void setIconDown(boolean visible) {
        // Only toggles visibility; the icon and its tint come from setImageDown.
        mImgBtnDown.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Método que serve para desabilitar o EditText e abrir seu Dialog
     */
    public void setEnableDown(boolean enable){
        // Unlike setEnable, the background and text colors always stay in the enabled state, so a
        // field made non-focusable here still looks active.
        if (mEditText != null) {
            mEditText.setCursorVisible(enable);
            mEditText.setFocusable(enable);
            mEditText.setFocusableInTouchMode(enable);
            setEnableBackground(true);
        }
    }

    public ImageButton getDown() {
        return mImgBtnDown;
    }

    public void setSaveEnabled_(boolean value) {
        // Passing false stops the EditText from saving and restoring its own state, including its
        // text.
        mEditText.setSaveEnabled(value);
    }

    public void setLabelInfo(String labelInfo) {
        // Null hides the info label, but an empty string keeps it visible with no text.
        if (labelInfo != null) {
            mTvLabelInfo.setText(labelInfo);
            mTvLabelInfo.setVisibility(VISIBLE);
        } else {
            mTvLabelInfo.setText(null);
            mTvLabelInfo.setVisibility(GONE);
        }
    }

    public void setLabel(String labelInfo) {
        // Null hides the label, but an empty string keeps it visible, unlike applyXmlAttributes,
        // which hides it for empty text too.
        if (labelInfo != null) {
            mTvLabel.setText(labelInfo);
            mTvLabel.setVisibility(VISIBLE);
        } else {
            mTvLabel.setText(null);
            mTvLabel.setVisibility(GONE);
        }
    }

    public String getLabel() {
        if(mTvLabel!=null){
            return mTvLabel.getText().toString();
        }

        return "";
    }

    public void setHint(String hintInfo) {
        // Null is ignored and the previous hint stays; an empty string clears it.
        if (hintInfo != null) {
            mEditText.setHint(hintInfo);
        }
    }

    public void setTypeface() {

        Typeface typeface = mEditText.getTypeface();

        // Only one style is kept, and bold wins over italic, so a bold-italic face becomes plain
        // bold; a null face gives the default family in normal style.
        if (typeface == null) {
            typeface = Typeface.create(mEditText.getTypeface(), Typeface.NORMAL);
        } else if (typeface.isBold()) {
            typeface = Typeface.create(mEditText.getTypeface(), Typeface.BOLD);
        } else if (typeface.isItalic()) {
            typeface = Typeface.create(mEditText.getTypeface(), Typeface.ITALIC);
        } else {
            typeface = Typeface.create(mEditText.getTypeface(), Typeface.NORMAL);
        }

        mEditText.setTypeface(typeface);
    }

    public void setImeOptions(int options) {
        mEditText.setImeOptions(options);
    }

    public void setFrameOverlayVisible(boolean visible) {
        mFlOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public FrameLayout getFrameOverlay() {
        return mFlOverlay;
    }

    public void setClickableFrameOverlay(OnClickListener listener) {
        // The overlay is made visible before the listener is attached, so it can receive the
        // clicks.
        setFrameOverlayVisible(true);
        mFlOverlay.setOnClickListener(listener);
    }

    public void setOnFocusListener(IFocusChangeListener focusCaller) {
        // Only one listener is kept; a later call replaces it, and null stops the forwarding.
        mFocusCaller = focusCaller;
    }

    /**
     * Flips between masked (tag 1, or 6 for a numeric password) and visible (tag 0) text. If the
     * tag is not an Integer, it counts as 0 and the call masks the text. Any other tag value leaves
     * the field unchanged.
     */
    private void changeExibirSenhaStatus() {

        int mode;
        try {
            mode = (int) getTag();
        } catch (Exception e) {
            mode = 0;
        }

        if (mode == INPUT_TYPE_NORMAL) {

            mTvExibirSenha.setText(R.string.ocultar_senha);
            mTvExibirSenha.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edt_eye_off, 0, 0, 0);
            getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setTag(INPUT_TYPE_PASSWORD);

            if (mExibirSenhaListener != null) {
                // The listener receives false when the text becomes masked and true when it
                // becomes visible.
                mExibirSenhaListener.onExibirSenhaChange(false);
            }
        } else if (mode == INPUT_TYPE_PASSWORD || mode == INPUT_TYPE_NUMBER_PASSWORD) {

            mTvExibirSenha.setText(R.string.mostrar_senha);
            mTvExibirSenha.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edt_eye_on, 0, 0, 0);
            // Unmasking always switches to plain text input with sentence caps, so a numeric
            // password field also becomes a text field, and the next toggle masks it as tag 1, not
            // 6.
            getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            setTag(INPUT_TYPE_NORMAL);

            if (mExibirSenhaListener != null) {
                mExibirSenhaListener.onExibirSenhaChange(true);
            }
        }
    }

    private void setExibirSenhaStatus(boolean visible) {

        // Sets the state directly instead of reading the tag, with the same views, input types,
        // tags and listener calls as changeExibirSenhaStatus; false masks the text.
        if (!visible) {

            mTvExibirSenha.setText(R.string.ocultar_senha);
            mTvExibirSenha.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edt_eye_off, 0, 0, 0);
            getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setTag(INPUT_TYPE_PASSWORD);

            if (mExibirSenhaListener != null) {
                mExibirSenhaListener.onExibirSenhaChange(false);
            }
        } else {

            mTvExibirSenha.setText(R.string.mostrar_senha);
            mTvExibirSenha.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edt_eye_on, 0, 0, 0);
            getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            setTag(INPUT_TYPE_NORMAL);

            if (mExibirSenhaListener != null) {
                mExibirSenhaListener.onExibirSenhaChange(true);
            }
        }
    }

    public void setExibirSenhaListener(IExibirSenhaListener listener) {
        // A single listener; it is called with true when the text is shown and false when it is
        // masked.
        mExibirSenhaListener = listener;
    }

    public void setmTvExibirSenhaVisible(boolean visible) {
        mTvExibirSenha.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setExibirSenha(boolean visible) {
        // Forces the masked or visible state whatever the current tag is; true shows the text.
        setExibirSenhaStatus(visible);
    }

    /**
     * Must create mEditText and add it to mLlEditText; it is called through init from the
     * superclass constructor.
     */
    protected abstract void initEditText();

    public interface IExibirSenhaListener {
        void onExibirSenhaChange(boolean isChecked);
    }

    /**
     * Bound to mTvExibirSenha in init; each click flips the state through the tag.
     */
    private class OnClickListenerCustom implements OnClickListener {

        @Override
        public void onClick(View v) {
            changeExibirSenhaStatus();
        }
    }

    private class OnTouchListenerCustom implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Index 2 of getCompoundDrawables is the right drawable; without one, the touch is not
            // consumed and false is returned.
            if (getEditText().getCompoundDrawables()[2] != null) {

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Counts as a tap on the icon when the raw X position lies within the icon's
                    // width of the EditText's right edge.
                    if (event.getRawX() >= (getEditText().getRight() -
                            getEditText().getCompoundDrawables()[2].getBounds().width())) {

                        int mode;

                        try {
                            mode = (int) getTag();
                        } catch (Exception e) {
                            mode = 0;
                        }

                        // Tag 0 masks and tag 1 unmasks here; any other tag, 6 included, changes
                        // nothing, but the event is still consumed.
                        if (mode == INPUT_TYPE_NORMAL) {
                            mTvExibirSenha.setText(R.string.mostrar_senha);
                            mTvExibirSenha.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edt_eye_on, 0);
                            getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            setTag(INPUT_TYPE_PASSWORD);
                        } else if (mode == INPUT_TYPE_PASSWORD) {
                            mTvExibirSenha.setText(R.string.ocultar_senha);
                            mTvExibirSenha.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edt_eye_off, 0);
                            getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                            setTag(INPUT_TYPE_NORMAL);
                        }

                        return true;
                    }
                }
            }
            return false;
        }

    }

    public interface IFocusChangeListener {

        void onFocusChange(View v, boolean hasFocus);
    }

    /**
     * Only onTextChanged does work; it runs for typed text and for setText alike.
     */
    private class TextWatcherCustom implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // null quando a view é criada sem atributos de XML
            if (Boolean.TRUE.equals(mHabilitaContadorCaracter)) {

                // charSequence is the full current text, so 3 characters with maxCaracteres 10
                // show "3/10".
                mTvLabelInfo.setText(String.valueOf(charSequence.length()) + "/" + mMaxLen);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }


}
