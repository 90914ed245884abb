/*
 * Inflates an alert layout into this LinearLayout and wraps its single text view, exposing setText
 * and getText for the message. Each constructor stores the context before init, because init uses
 * it to get the inflater.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import br.com.ralbenia.hospitalar.R;

public class AlertScreenCustom extends LinearLayout{

    private Context mContext;

     private TextViewCustom mTxtAlert;

     private AttributeSet mAttrs;

    public AlertScreenCustom(Context context) {
        super(context);

        this.mContext = context;

        init();
    }

    public AlertScreenCustom(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        mAttrs = attrs;
        init();
    }

    public AlertScreenCustom(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        mAttrs = attrs;
        init();
    }

    private void init() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_alert_view, this, true);

        mTxtAlert = view.findViewById(R.id.txt_alert);
    }

    public void setText(@Nullable String message){

        if(mTxtAlert != null){
            // Null or empty messages are passed on as an empty string, so the TextViewCustom never
            // receives null.
            mTxtAlert.setTextCustom(TextUtils.isEmpty(message) ? "" : message);
        }
    }

    public String getText() {

        // Returns an empty string when the layout has no txt_alert view.
        if(mTxtAlert != null){
            return mTxtAlert.getText().toString();
        }

        return "";
    }
}
