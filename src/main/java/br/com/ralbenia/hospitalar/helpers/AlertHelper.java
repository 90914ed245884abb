/*
 * Turns alert data from server entities, or plain strings, into one of three presentations: a
 * full-screen dialog, a bottom sheet or a banner shown over a root view. The data-driven overloads
 * pick full screen only when fullScreenData is present and presentationType is FullScreen,
 * otherwise a bottom sheet when bottomSheetData is present, otherwise a banner built from
 * bannerData. A null alertData falls back to a generic attention banner with the http_error text.
 * Taps on full-screen dialogs and banners reach the IAlertCaller when one is given; bottom-sheet
 * taps are never passed on.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.text.TextUtils;
import android.view.View;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.dialog.AlertBannerScreen;
import br.com.ralbenia.hospitalar.dialog.AlertFullScreen;
import br.com.ralbenia.hospitalar.dialog.BottomSheetDialog;
import br.com.ralbenia.hospitalar.entity.AbstractEntity;

public class AlertHelper {
    /**
     * When passing data to create an alert, it'll use Banner dialog as default
     */
    public final static int Banner = 1;
    /**
     * When passing data to create an alert, it'll use FullScreen dialog
     */
    public final static int FullScreen = 2;

    /**
     * The final branch reads bannerData without a null check, so when the full-screen and
     * bottom-sheet branches do not apply, bannerData must be set. For example, presentationType
     * Banner with fullScreenData set and bottomSheetData null goes to that banner branch.
     */
    public static void showAlertData(final ProgressAppCompatActivity context, View rootView,
                                     AbstractEntity.AlertData alertData,
                                     final IAlertCaller caller){

        if (alertData != null) {
            // Both conditions are needed: fullScreenData with presentationType Banner (1) does not
            // open full screen but falls through to the bottom-sheet or banner branch.
            if (alertData.fullScreenData != null && alertData.presentationType == FullScreen) {
                new AlertFullScreen(context,
                        alertData.fullScreenData.title,
                        alertData.fullScreenData.message,
                        alertData.fullScreenData.okTitle,
                        alertData.fullScreenData.image,
                        new AlertFullScreen.IAlertFullScreenCaller() {
                            @Override
                            public void onDialogSuccessMessage(int what, Object value) {
                                if (caller != null) {
                                    caller.onClickAlert(what, value);
                                }
                            }
                        });
            } else if (alertData.bottomSheetData != null) {
                // Only the title, message and ok label come from the data; the remaining arguments
                // are empty strings, 0 and null. Both click callbacks are empty, so the caller
                // hears nothing about this sheet. It is shown through the activity's support
                // FragmentManager under the tag "bottomSheetDialog".
                BottomSheetDialog.newInstance(alertData.bottomSheetData.title,
                        alertData.bottomSheetData.message,
                        alertData.bottomSheetData.okTitle,
                        "",
                        "",
                        0,
                        null,
                        new BottomSheetDialog.IBottomSheetDialogCaller() {
                            @Override
                            public void onClickPositive(int what, Object value) {
                            }

                            @Override
                            public void onClickNegative(int what, Object value) {
                            }
                        }).show(context.getSupportFragmentManager(), "bottomSheetDialog");
            } else {
                // Passes the banner's icon, colour and dismissable flag from the data, and
                // forwards taps to the caller when there is one.
                AlertBannerScreen alert = new AlertBannerScreen(context,
                        rootView,
                        alertData.bannerData.title,
                        alertData.bannerData.message,
                        alertData.bannerData.icon,
                        alertData.bannerData.color,
                        alertData.bannerData.dissmissable,
                        new AlertBannerScreen.IAlertBannerScreenCaller() {

                            @Override
                            public void onDialogSuccessMessage(int what, Object value) {
                                if (caller != null) {
                                    caller.onClickAlert(what, value);
                                }
                            }

                        });
            }
        } else {
            // No alert data: a dismissable banner with the attention title and http_error text,
            // icon 0 and null colour; this constructor takes no listener, so the caller is not
            // told of taps here.
            AlertBannerScreen alert = new AlertBannerScreen(context,
                    rootView,
                    context.getString(R.string.atencao),
                    context.getString(R.string.http_error),
                    0,
                    null,
                    true);
        }

    }

    /**
     * Same routing as the caller-based overload, but nothing is reported back. The banner branch
     * passes null instead of bannerData.color, and errorMessage is used only when alertData is
     * null.
     */
    public static void showAlertData(final ProgressAppCompatActivity context, View rootView,
                                     AbstractEntity.AlertData alertData,
                                     String errorMessage){

        if (alertData != null) {
            if (alertData.fullScreenData != null && alertData.presentationType == FullScreen) {
                AlertFullScreen alert = new AlertFullScreen(context,
                        alertData.fullScreenData.title,
                        alertData.fullScreenData.message,
                        alertData.fullScreenData.okTitle,
                        alertData.fullScreenData.image,
                        new AlertFullScreen.IAlertFullScreenCaller() {
                            @Override
                            public void onDialogSuccessMessage(int what, Object value) {
                            }
                        });
            } else if (alertData.bottomSheetData != null) {
                BottomSheetDialog.newInstance(alertData.bottomSheetData.title,
                        alertData.bottomSheetData.message,
                        alertData.bottomSheetData.okTitle,
                        "",
                        "",
                        0,
                        null,
                        new BottomSheetDialog.IBottomSheetDialogCaller() {
                            @Override
                            public void onClickPositive(int what, Object value) {
                            }

                            @Override
                            public void onClickNegative(int what, Object value) {
                            }
                        }).show(context.getSupportFragmentManager(), "bottomSheetDialog");
            } else {
                final AlertBannerScreen alert = new AlertBannerScreen(context,
                        rootView,
                        alertData.bannerData.title,
                        alertData.bannerData.message,
                        alertData.bannerData.icon,
                        null,
                        alertData.bannerData.dissmissable);

            }
        } else {

            // TextUtils.isEmpty is true for both null and "", so either falls back to the
            // http_error resource string.
            final String finalErrorMessage = (!TextUtils.isEmpty(errorMessage) ? errorMessage : context.getString(R.string.http_error));

            AlertBannerScreen alert = new AlertBannerScreen(context,
                    rootView,
                    context.getString(R.string.atencao),
                    finalErrorMessage,
                    0,
                    null,
                    true);

        }
    }

    /**
     * Banner built from explicit fields with no colour; taps are forwarded when a caller is given.
     */
    public static void showAlertData(final ProgressAppCompatActivity context, View rootView,
                                     String title,
                                     String message,
                                     int icon,
                                     boolean dissmissable,
                                     final IAlertCaller caller){

        AlertBannerScreen alert = new AlertBannerScreen(context,
                rootView,
                title,
                message,
                icon,
                null,
                dissmissable,
                new AlertBannerScreen.IAlertBannerScreenCaller() {

                    @Override
                    public void onDialogSuccessMessage(int what, Object value) {
                        if (caller != null) {
                            caller.onClickAlert(what, value);
                        }
                    }

                });
    }

    /**
     * Same banner as the previous overload but without a listener, so taps are not reported.
     */
    public static void showAlertData(final ProgressAppCompatActivity context, View rootView,
                                     String title,
                                     String message,
                                     int icon,
                                     boolean dissmissable){

        AlertBannerScreen alert = new AlertBannerScreen(context,
                rootView,
                title,
                message,
                icon,
                null,
                dissmissable);
    }

    /**
     * The image is fixed here; the data-driven overloads take it from fullScreenData.image.
     */
    public static void showAlertFullScreenError(final ProgressAppCompatActivity context, View rootView,
                                                String message,
                                                final IAlertCaller caller){

        // Title and button label come from the atencao and ok string resources; taps are forwarded
        // when a caller is given.
        new AlertFullScreen(context,
                context.getString(R.string.atencao),
                message,
                context.getString(R.string.ok),
                AlertFullScreen.PersonOnSideOfPhoneWithError,
                new AlertFullScreen.IAlertFullScreenCaller() {
                    @Override
                    public void onDialogSuccessMessage(int what, Object value) {
                        if (caller != null) {
                            caller.onClickAlert(what, value);
                        }
                    }
                });
    }
    /**
     * A null or empty message becomes the http_error text; the banner is always dismissable and
     * has icon 0 and no colour.
     */
    public static void showAlertError(final ProgressAppCompatActivity context, View rootView,
                                      String message){

        AlertBannerScreen alert = new AlertBannerScreen(context,
                rootView,
                context.getString(R.string.atencao),
                TextUtils.isEmpty(message) ? context.getString(R.string.http_error) : message,
                0,
                null,
                true);
    }

    /**
     * Unlike the overload above, the message is passed as is with no http_error fallback, and taps
     * reach the caller.
     */
    public static void showAlertError(final ProgressAppCompatActivity context, View rootView,
                                      String message, final IAlertCaller caller){

        AlertBannerScreen alert = new AlertBannerScreen(context,
                rootView,
                context.getString(R.string.atencao),
                message,
                0,
                null,
                true,
                new AlertBannerScreen.IAlertBannerScreenCaller() {

                    @Override
                    public void onDialogSuccessMessage(int what, Object value) {
                        if (caller != null) {
                            caller.onClickAlert(what, value);
                        }
                    }

                });
    }

    /**
     * Receives the what/value pair reported by the dialog, passed on unchanged.
     */
    public interface IAlertCaller {
        void onClickAlert(int what, Object value);
    }

}
