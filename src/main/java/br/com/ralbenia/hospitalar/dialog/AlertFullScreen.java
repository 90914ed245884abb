/*
 * Shows a full-screen Dialog built from the alert_full_screen layout, with an image, an optional
 * title and message, and one button. Every constructor goes through createWarningMessage, which
 * stores the tag, data and caller, fills the views and shows the dialog at once. Pressing the
 * button dismisses the dialog and then passes the stored tag and data back to the caller.
 * getImageAlert maps the image constants to drawables; it is public and static, so it can be
 * called without building a dialog.
 */
package br.com.ralbenia.hospitalar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

/**
 * Full-screen dialog with an illustration, title, message and a single button.
 */
public class AlertFullScreen {
    /**
     * Image codes 0 to 8 pick illustrations, and 20 and 21 pick result icons. Any other code maps
     * to a transparent box in getImageAlert.
     */
    public static final int RedFlagOnPole = 0;
    public static final int TwoClipboards = 1;
    public static final int CalendarWithCircle = 2;
    public static final int CalendarCancelled = 3;
    public static final int PersonOnSideOfPhoneWithError = 4;
    public static final int PersonWithGiantMagnifier = 5;
    public static final int PersonWithFolders = 6;
    public static final int Outdated = 7;
    public static final int GreenFlagOnPole = 8;
    public static final int IconSuccess = 20;
    public static final int IconFail = 21;
    private int mTag = -1;
    private Object mData = null;
    private IAlertFullScreenCaller mCaller = null;

    public AlertFullScreen(Context context, String titulo, String mensagem, String textoBotao, int imagem, int tag, Object object, IAlertFullScreenCaller caller) {
        createWarningMessage(context, titulo, mensagem, textoBotao, imagem, caller, tag, object, false);
    }

    public AlertFullScreen(Context context, String titulo, String mensagem, String textoBotao, int imagem, int tag, Object object, boolean isNotCancelable, IAlertFullScreenCaller caller) {
        createWarningMessage(context, titulo, mensagem, textoBotao, imagem, caller, tag, object, isNotCancelable);
    }

    public AlertFullScreen(Context context, String titulo, String mensagem, String textoBotao, int imagem, IAlertFullScreenCaller caller) {
        // Without a tag or data, the caller receives 0 and null.
        createWarningMessage(context, titulo, mensagem, textoBotao, imagem, caller, 0, null, false);
    }

    private void createWarningMessage(final Context context, final String titulo, String mensagem, String textoBotao, int imagem, IAlertFullScreenCaller caller, int tag, Object object, boolean isNotCancelable) {
        mTag = tag;
        mData = object;
        mCaller = caller;
        // The light no-title theme makes the dialog fill the screen. requestWindowFeature must
        // come before setContentView, or the window rejects it.
        final Dialog alert = new Dialog(context, android.R.style.Theme_Light_NoTitleBar);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.alert_full_screen);

        // Only true changes anything. False leaves the Dialog's default, where back press cancels
        // it without running the button callback.
        if(isNotCancelable) {
            alert.setCancelable(false);
        }
        if(!TextUtils.isEmpty(titulo)) {
            ((TextViewCustom) alert.findViewById(R.id.tv_title)).setTextCustom(titulo);
        } else {
            alert.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }

        // The message is set with plain setText, while the title uses setTextCustom.
        if(!TextUtils.isEmpty(mensagem)) {
            ((TextViewCustom) alert.findViewById(R.id.tv_message)).setText(mensagem);
        } else {
            alert.findViewById(R.id.tv_message).setVisibility(View.GONE);
        }

        ((ImageView) alert.findViewById(R.id.img_icone)).setImageResource(getImageAlert(imagem));

        final Button btnOk = alert.findViewById(R.id.btn_ok);
        // A null or empty button text falls back to the R.string.ok resource.
        if(!TextUtils.isEmpty(textoBotao)) {
            btnOk.setText(textoBotao);
        } else {
            btnOk.setText(context.getString(R.string.ok));
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first, then the caller is told, using whatever tag and data
                // the constructor stored.
                alert.dismiss();
                if (mCaller != null) {
                    mCaller.onDialogSuccessMessage(mTag, mData);
                }
            }
        });
        alert.show();
    }

    public interface IAlertFullScreenCaller {
        void onDialogSuccessMessage(int tag, Object data);
    }

    public static int getImageAlert(int ic) {
        // For example, 20 returns ic_alert_check, and 12 falls through to the default transparent
        // background drawable.
        switch (ic) {
            case RedFlagOnPole:
                return R.drawable.ic_alert_flag;
            case TwoClipboards:
                return R.drawable.ic_alert_clipboards;
            case CalendarWithCircle:
                return R.drawable.ic_alert_calendar_circle;
            case CalendarCancelled:
                return R.drawable.ic_alert_calendar_cancelled;
            case PersonOnSideOfPhoneWithError:
                return R.drawable.ic_alert_person_phone_error;
            case PersonWithGiantMagnifier:
                return R.drawable.ic_alert_person_with_giant_magnifier;
            case PersonWithFolders:
                return R.drawable.ic_alert_person_with_folders;
            case Outdated:
                return R.drawable.ic_alert_outdated;
            case GreenFlagOnPole:
                return R.drawable.ic_alert_flag_green;
            case IconSuccess:
                return R.drawable.ic_alert_check;
            case IconFail:
                return R.drawable.ic_alert_error;
            default:
                return R.drawable.background_box_transparent;
        }
    }
}
