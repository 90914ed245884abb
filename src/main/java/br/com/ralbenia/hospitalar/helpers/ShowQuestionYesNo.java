/*
 * The constructors store the caller's tag, data and callback, build a title-less Dialog from
 * dialog_question_yes_no and show it at once unless the activity is finishing. Each button
 * dismisses the dialog and then reports yes or no to the caller with the stored tag and data. The
 * dialog stays reachable through the public mAlertDialog field.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

/**
 * Builds and immediately shows a yes/no question dialog. The caller's tag and data are handed
 * back unchanged through IShowQuestionYesNoCaller with the answer.
 */
public class ShowQuestionYesNo {

    /**
     * Kept until a button is pressed, since the click listeners read these fields and not the
     * constructor arguments.
     */
    private int mTag;
    private Object mData;
    private IShowQuestionYesNoCaller mCaller;

    /**
     * Built by every constructor, even when the activity is finishing and the dialog is never
     * shown.
     */
    public Dialog mAlertDialog;

    public ShowQuestionYesNo(ProgressAppCompatActivity _activity,
                             String _title,
                             String _message,
                             int _tag,
                             Object _data,
                             IShowQuestionYesNoCaller _caller) {
        createQuestion(_activity, _title, _message, _tag, _data, _caller);
    }

    /**
     * Same question without a title: the null title makes createQuestion hide txt_title.
     */
    public ShowQuestionYesNo(ProgressAppCompatActivity _activity,
                             String _message,
                             int _tag,
                             Object _data,
                             IShowQuestionYesNoCaller _caller) {
        createQuestion(_activity, null, _message, _tag, _data, _caller);
    }

    private void createQuestion(ProgressAppCompatActivity _activity,
                                String _title,
                                String _message,
                                int _tag,
                                Object _data,
                                IShowQuestionYesNoCaller _caller) {
        mTag = _tag;
        mData = _data;
        mCaller = _caller;

        mAlertDialog = new Dialog(_activity);
        // The no-title feature must be requested before setContentView, so the layout's txt_title
        // is the only title the dialog can show.
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlertDialog.setContentView(R.layout.dialog_question_yes_no);

        TextViewCustom tvTitle = mAlertDialog.findViewById(R.id.txt_title);
        // Both null and an empty title hide the title view, so the message then sits at the top.
        if (!TextUtils.isEmpty(_title)) {
            tvTitle.setTextCustom(_title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        ((TextViewCustom) mAlertDialog.findViewById(R.id.txt_message)).setTextCustom(_message);

        // The dialog is dismissed before the callback, so the caller may open another dialog.
        ButtonCustom btnPositive = mAlertDialog.findViewById(R.id.btn_positive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                mCaller.onShowQuestionYes(mTag, mData);
            }
        });

        ButtonCustom btnNegative = mAlertDialog.findViewById(R.id.btn_negative);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                mCaller.onShowQuestionNo(mTag, mData);
            }
        });

        // Showing a dialog over a finishing activity can throw a window error. In that case the
        // dialog is built but never shown, so neither callback is ever called.
        if (!_activity.isFinishing()) {
            mAlertDialog.show();
        }
    }

    /**
     * The callbacks get back the tag and data passed to the constructor, so one caller can tell
     * several of its questions apart by tag.
     */
    public interface IShowQuestionYesNoCaller {
        void onShowQuestionYes(int tag, Object data);

        void onShowQuestionNo(int tag, Object data);

        Context getContext();
    }
}
