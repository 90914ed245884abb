/*
 * Shows a banner at the top of the screen by taking over a Material Snackbar. The Snackbar's own
 * text is hidden and its background made transparent, and an inflated alert_banner_screen view is
 * placed inside it; that view carries an icon, an optional title and message, and an optional
 * background color. Both constructors build and show the banner at once, so creating the object is
 * what displays it. Tapping the banner dismisses it, and the Snackbar callback tells the optional
 * caller about each dismissal. getImageAlert picks the icon, preferring one from
 * DrawerLayoutEntity and falling back to a built-in drawable for each alert type.
 */
package br.com.ralbenia.hospitalar.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.DrawerLayoutEntity;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.google.android.material.snackbar.Snackbar;

public class AlertBannerScreen {
    /**
     * Alert types passed as tipo and resolved by getImageAlert. Any other value gets the warning
     * icon unless DrawerLayoutEntity supplies one.
     */
    public static final int Error = 0;
    public static final int Warning = 1;
    public static final int Success = 2;
    public static final int Info = 3;
    /**
     * Neither mTag nor mData is assigned anywhere else in this class, so the dismissal callback
     * always receives -1 and null.
     */
    private int mTag = -1;
    private Object mData = null;
    private Snackbar mSnackbar;
    private IAlertBannerScreenCaller mCaller = null;

    public AlertBannerScreen(Context context, View view, String titulo, String mensagem, int tipo, String cor_fundo, boolean exibeTempoLongo) {
        createWarningMessage(context, view, titulo, mensagem, tipo, cor_fundo, exibeTempoLongo, null);
    }

    public AlertBannerScreen(Context context, View view, String titulo, String mensagem, int tipo, String cor_fundo, boolean exibeTempoLongo, IAlertBannerScreenCaller caller) {
        createWarningMessage(context, view, titulo, mensagem, tipo, cor_fundo, exibeTempoLongo, caller);
    }

    private void createWarningMessage(Context context, View view, String titulo, String mensagem, int tipo, String cor_fundo, boolean exibeTempoLongo, IAlertBannerScreenCaller caller) {
        this.mCaller = caller;
        // The flag picks LENGTH_LONG, which times out, or LENGTH_INDEFINITE, which stays until the
        // banner is tapped or dismissed in another way. The empty text is never seen because its
        // view is hidden below.
        this.mSnackbar = Snackbar.make(view, "", exibeTempoLongo ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) this.mSnackbar.getView();
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT);
        TextView textViewSnackBar = snackbarLayout.findViewById(R.id.snackbar_text);
        textViewSnackBar.setVisibility(View.INVISIBLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout params on the XML root are not applied. The view
        // is then added into the Snackbar layout further down.
        View snackView = inflater.inflate(R.layout.alert_banner_screen, null);

        RelativeLayout rlBanner = snackView.findViewById(R.id.rl_banner);
        // cor_fundo must be a string that Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException. A null or empty value keeps the layout's own background.
        if(!TextUtils.isEmpty(cor_fundo)) {
            rlBanner.setBackgroundColor(Color.parseColor(cor_fundo));
        }

        ((ImageView) snackView.findViewById(R.id.img_icone)).setImageResource(getImageAlert(tipo));

        // A null or empty title or message hides its view rather than leaving a blank line.
        if(!TextUtils.isEmpty(titulo)) {
            ((TextViewCustom) snackView.findViewById(R.id.tv_title)).setTextCustom(titulo);
        } else {
            snackView.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(mensagem)) {
            ((TextViewCustom) snackView.findViewById(R.id.tv_message)).setTextCustom(mensagem);
        } else {
            snackView.findViewById(R.id.tv_message).setVisibility(View.GONE);
        }

        snackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSnackbar.dismiss();
            }
        });

        // Changes the existing params object in place, moving the Snackbar to the top of its
        // parent: the CoordinatorLayout Snackbar.make picks when the view has one (a bottom
        // sheet's), else a FrameLayout.
        if (snackbarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) snackbarLayout.getLayoutParams()).gravity = Gravity.TOP;
        } else {
            // If the params are neither CoordinatorLayout nor FrameLayout params, this cast throws
            // ClassCastException.
            FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
            parentParams.gravity = Gravity.TOP;
        }
        // Index 0 puts the banner ahead of the Snackbar's existing content, whose text was hidden
        // above.
        snackbarLayout.addView(snackView, 0);
        // Registered before show, so the callback covers dismissal by tap as well as by the
        // Snackbar's own timeout.
        this.mSnackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                if(mCaller != null) {
                    mCaller.onDialogSuccessMessage(mTag, mData);
                }
            }

            @Override
            public void onShown(Snackbar sb) {

            }
        });
        this.mSnackbar.show();
    }


    private int getImageAlert(int ic) {
        // A nonzero resource from DrawerLayoutEntity wins, and zero falls back to the switch. With
        // a zero lookup, Success gives ic_alert_check and an unknown type such as 7 gives
        // ic_alert_warning.
        int imageResource = DrawerLayoutEntity.getIconeMenuAlert(ic, false);
        if(imageResource == 0) {
            switch (ic) {
                case Error:
                    return R.drawable.ic_alert_error;
                case Warning:
                    return R.drawable.ic_alert_warning;
                case Success:
                    return R.drawable.ic_alert_check;
                case Info:
                    return R.drawable.ic_alert_info;
                default:
                    return R.drawable.ic_alert_warning;
            }
        } else {
            return imageResource;
        }
    }

    /**
     * Implemented by callers that want to know when the banner goes away.
     */
    public interface IAlertBannerScreenCaller {
        void onDialogSuccessMessage(int tag, Object object);
    }
}
