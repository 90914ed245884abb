package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import br.com.ralbenia.hospitalar.R;

/**
 * Button with a label and a spinner, built from layout_loading_button_custom. The label comes
 * from android:text in XML or setText. Clicks are set on this view; it does not click while
 * disabled or while the spinner shows in place of the label. Its look follows the enabled state
 * through duplicateParentState in the layout.
 */
public class LoadingButtonCustom extends RelativeLayout {

    private Context mContext;

    private ProgressBar mProgressBar;
    private TextViewCustom mTvLabel;

    /**
     * mEnable is the caller's choice and mCarregando the loading state. The real enabled state is
     * derived from both.
     */
    private boolean mEnable = true;
    private boolean mCarregando;

    public LoadingButtonCustom(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        // init must run before setText, because the label view has to exist.
        init();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // A missing android:text gives null, which leaves the label empty.
        setText(typedArray.getString(0));
        typedArray.recycle();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_loading_button_custom, this, true);

        mProgressBar = view.findViewById(R.id.progressbar_load_button);
        mTvLabel = view.findViewById(R.id.tv_load_button);
    }

    public void setText(String text) {
        mTvLabel.setTextCustom(text);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        atualizaEstado();
    }

    public void showProgress() {
        mCarregando = true;
        atualizaEstado();
    }

    /**
     * Brings the label back; the button is enabled again only if setEnable left it enabled.
     */
    public void hideProgress() {
        mCarregando = false;
        atualizaEstado();
    }

    private void atualizaEstado() {
        // Either flag alone disables the button, e.g. setEnable(true) during loading keeps it
        // disabled until hideProgress.
        setEnabled(mEnable && !mCarregando);
        mProgressBar.setVisibility(mCarregando ? VISIBLE : GONE);
        // INVISIBLE keeps the label's space, so the button keeps its size while loading.
        mTvLabel.setVisibility(mCarregando ? INVISIBLE : VISIBLE);
    }
}
