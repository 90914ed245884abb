/*
 * Starts navigation to a postal address by sending a view intent to an external map app. The
 * address parts are joined with commas and URL-encoded into either a geo: URI or a waze: URI.
 * iniciarNavegacaoGps picks the target. If Waze has no launch intent, it opens the geo: URI
 * directly. Otherwise it shows a bottom sheet whose positive button opens the geo: URI and whose
 * negative button opens Waze.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.dialog.BottomSheetDialog;

import java.util.Locale;

public class NavegacaoGps {

    public static void openNavegacaoGps(Context context, String endereco, String bairro
            , String cidade, String estado, String cep ) {

            // Empty parts keep their separators; e.g. ("Rua A 10", "", "", "", "") gives "Rua A
            // 10, , , , ".
            String enderecoCompleto = String.format("%s, %s, %s, %s, %s",
                    endereco, bairro, cidade, estado, cep);

            // Locale.ENGLISH keeps the zoom digits ASCII; the address is encoded for the query.
            String coord = String.format(Locale.ENGLISH,
                    "geo:0,0?z=%d&q=%s",
                    14, Uri.encode(enderecoCompleto));

            // Any installed app that handles geo: URIs can receive this; z=14 is the zoom level.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coord));
            context.startActivity(i);
    } //openNavegacaoGps

    public static void openNavegacaoGpsWaze(Context context, String endereco, String bairro
            , String cidade, String estado, String cep ) {

        String enderecoCompleto = String.format("%s, %s, %s, %s, %s",
                endereco, bairro, cidade, estado, cep);

        // The second argument is the set of characters Uri.encode leaves unescaped, not a charset.
        // U, T, F, - and 8 are already left as they are, so the result equals a plain Uri.encode.
        String urlW="waze://?q=" + Uri.encode(enderecoCompleto, "UTF-8");
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlW));
        context.startActivity(i);
    } //openNavegacaoGpsWaze

    public static void iniciarNavegacaoGps(Context context,final FragmentManager supportFragmentManager, final String endereco, String bairro
            , String cidade, String estado, String cep ) {

        // A null launch intent means the Waze package is not installed or has no launcher entry.
        if( context.getPackageManager().getLaunchIntentForPackage("com.waze") == null ) {
            openNavegacaoGps(context,endereco,bairro,cidade,estado,cep);
        }
        else {
            // The button labels follow the callbacks: the Google Maps label is the positive button
            // and the Waze label is the negative one.
            BottomSheetDialog.newInstance(context.getString(R.string.abrir_mapa)
                    , context.getString(R.string.selecione_app_q_deseja_utilizar) , context.getString(R.string.google_maps)
                    , context.getString(R.string.waze), ""
                    , 0, null, new BottomSheetDialog.IBottomSheetDialogCaller() {
                        @Override
                        public void onClickPositive(int resultCode, Object data) {
                            NavegacaoGps.openNavegacaoGps(context,endereco,bairro,cidade,estado,cep);
                        }
                        @Override
                        public void onClickNegative(int resultCode, Object data) {
                            NavegacaoGps.openNavegacaoGpsWaze(context,endereco,bairro,cidade,estado,cep);
                        }
                    }).show(supportFragmentManager,"bottomSheetDialog");
        }


    }

    /**
     * The whole address goes in endereco with the other parts empty, so the query becomes, e.g.,
     * "Av. X 100, , , , ".
     */
    public static void iniciarNavegacaoGps(Context context, FragmentManager supportFragmentManager, String endereco ) {
        iniciarNavegacaoGps(context, supportFragmentManager, endereco,"","","","");
    }

}
