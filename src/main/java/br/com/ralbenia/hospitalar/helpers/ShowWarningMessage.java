/*
 * Builds and immediately shows a custom warning dialog from the dialog_warning_message layout, all
 * inside the constructor. Every constructor funnels into createWarningMessage and fills unused
 * options with defaults: no title, image 0, tag -1, null data, and copy and share hidden. The tag,
 * data and caller are kept in fields so the OK, copy and share click handlers can report which
 * message was acted on through IShowWarningMessageCaller. The dialog is shown at once unless the
 * activity is finishing.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public class ShowWarningMessage {

    //CALLER
    private int mTag = -1;
    /**
     * Opaque payload handed back unchanged, together with mTag, to every caller callback.
     */
    private Object mData = null;
    /**
     * May be null; each click handler checks it before calling, so a dialog without a caller just
     * closes on OK.
     */
    private IShowWarningMessageCaller mCaller = null;

    /**
     * Public, and replaced with a new Dialog on every createWarningMessage call.
     */
    public Dialog mAlertDialog;

    //SHOW MESSAGE DATA ================================================================================
    public ShowWarningMessage(ProgressAppCompatActivity _activity,
                              String _message) {
        // Message-only form, so no callbacks fire and the tag stays -1.
        createWarningMessage(_activity, null, null, 0, _message, null, -1, null, false, false);
    }

    public ShowWarningMessage(ProgressAppCompatActivity _activity,
                              String _message,
                              int _tag,
                              IShowWarningMessageCaller _caller) {
        createWarningMessage(_activity, null, null, 0, _message, _caller, _tag, null, false, false);
    }

    public ShowWarningMessage(ProgressAppCompatActivity _activity,
                              String _message,
                              int _tag,
                              Object _data,
                              IShowWarningMessageCaller _caller) {
        createWarningMessage(_activity, null, null, 0, _message, _caller, _tag, _data, false, false);
    }

    public ShowWarningMessage(ProgressAppCompatActivity _activity,
                              String _title,
                              String _message,
                              int _tag,
                              IShowWarningMessageCaller _caller,
                              Object _data,
                              boolean _copy,
                              boolean _share) {
        // This constructor and the last one are the only ones that forward _copy and _share; every
        // other one passes false and hides both icons.
        createWarningMessage(_activity, _title, null, 0, _message, _caller, _tag, _data, _copy, _share);
    }

    public ShowWarningMessage(ProgressAppCompatActivity _activity,
                              String _message,
                              String _subtitle,
                              int _tag,
                              Object _data,
                              IShowWarningMessageCaller _caller) {
        // Unlike the other constructors, the message comes before the subtitle here.
        createWarningMessage(_activity, null, _subtitle, 0, _message, _caller, _tag, _data, false, false);
    }

    public ShowWarningMessage(ProgressAppCompatActivity _activity,
                              String _title,
                              String _subtitle,
                              int _image,
                              String _message) {
        createWarningMessage(_activity, _title, _subtitle, _image, _message, null, -1, null, false, false);
    }

    public ShowWarningMessage(ProgressAppCompatActivity _activity,
                              String _title,
                              String _subtitle,
                              int _image,
                              String _message,
                              IShowWarningMessageCaller _caller,
                              int _tag,
                              Object _data) {
        createWarningMessage(_activity, _title, _subtitle, _image, _message, _caller, _tag, _data, false, false);
    }

    public ShowWarningMessage(ProgressAppCompatActivity _activity,
                              String _title,
                              String _subtitle,
                              int _image,
                              String _message,
                              IShowWarningMessageCaller _caller,
                              int _tag,
                              Object _data,
                              boolean _copy,
                              boolean _share) {
        createWarningMessage(_activity, _title, _subtitle, _image, _message, _caller, _tag, _data, _copy, _share);
    }

    //METODO QUE EXIBE A MENSAGEM -----------------------------------------------------
    private void createWarningMessage(ProgressAppCompatActivity _activity,
                                      String _title,
                                      String _subtitle,
                                      int _image,
                                      String _message,
                                      IShowWarningMessageCaller _caller,
                                      int _tag,
                                      Object _data,
                                      boolean _copy,
                                      boolean _share) {

        //Preenche o Tag e Data
        mTag = _tag;
        mData = _data;
        mCaller = _caller;

        //Seta o dialog
        mAlertDialog = new Dialog(_activity);
        // Android requires window features to be requested before content is set, so this must
        // precede setContentView.
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlertDialog.setContentView(R.layout.dialog_warning_message);

        //Checa se tem icones ou Titulo
        if (_image > 0) {
            ((ImageView) mAlertDialog.findViewById(R.id.warning_icon)).setImageResource(_image);
        } else {
            // An image id of 0 or less means no icon, and GONE removes the view from the layout
            // rather than leaving blank space.
            mAlertDialog.findViewById(R.id.warning_icon).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(_title)) {
            ((TextViewCustom) mAlertDialog.findViewById(R.id.warning_title)).setTextCustom(_title);
        } else {
            mAlertDialog.findViewById(R.id.warning_title).setVisibility(View.GONE);
        }

        //Checa se tem titulo/imagem
        if (_image == 0 && TextUtils.isEmpty(_title)) {
            // With neither icon nor title, the whole header container is collapsed as well.
            mAlertDialog.findViewById(R.id.warning_container_title).setVisibility(View.GONE);
        }

        //Checa se tem mensagem
        if (!TextUtils.isEmpty(_message)) {
            TextViewCustom tvMessage = mAlertDialog.findViewById(R.id.warning_message);

            // Any message with both '<' and '>' is rendered as HTML, so "<b>Erro</b>" shows bold
            // text; anything else is set as plain text. A null or empty message leaves the
            // layout's own text untouched.
            if (_message.contains("<") && _message.contains(">")) {
                tvMessage.setText(Html.fromHtml(_message));
            } else {
                tvMessage.setText(_message);
            }
        }

        //Checa se tem imagem de copiar
        ImageView ivCopy = mAlertDialog.findViewById(R.id.warning_copy);
        // SRC_IN tints the copy icon solid black while keeping its shape.
        ivCopy.setColorFilter(ContextCompat.getColor(_activity, android.R.color.black), PorterDuff.Mode.SRC_IN);
        ivCopy.setVisibility(_copy ? View.VISIBLE : View.GONE);
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads the fields at click time, and the dialog is not dismissed on
                // copy.
                if (mCaller != null)
                    mCaller.onShowWarningCopy(mTag, mData);
            }
        });

        ImageView ivShare = mAlertDialog.findViewById(R.id.warning_share);
        ivShare.setVisibility(_share ? View.VISIBLE : View.GONE);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCaller != null)
                    mCaller.onShowWarningShare(mTag, mData);
            }
        });

        // Cancelling with back or an outside touch closes the dialog without notifying the caller;
        // only the OK button reaches onShowWarningMessage.
        mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        //Setando o Botao
        Button mBtOK = mAlertDialog.findViewById(R.id.warning_ok);
        mBtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Fecha a tela
                mAlertDialog.dismiss();
                // The dialog is dismissed first, then the caller receives the same tag and data
                // given at construction.
                if (mCaller != null) {
                    mCaller.onShowWarningMessage(mTag, mData);
                }
            }
        });

        //Exibindo o dialog
        if (_activity != null && !_activity.isFinishing()) {
            // Showing is skipped for a null or finishing activity, so the Dialog stays in
            // mAlertDialog unshown.
            mAlertDialog.show();
        }
    }

    //INTERFACE --------------------------------------------------------------
    public interface IShowWarningMessageCaller {
        /**
         * Called after OK closes the dialog; the copy and share callbacks come from icon taps and
         * leave the dialog open.
         */
        void onShowWarningMessage(int tag, Object data);

        void onShowWarningCopy(int tag, Object data);

        void onShowWarningShare(int tag, Object data);
    }
}
