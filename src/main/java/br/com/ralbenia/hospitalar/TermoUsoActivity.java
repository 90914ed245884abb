/*
 * Shows a terms-of-use document in a WebView and records the user's acceptance. The term id and a
 * dashboard flag come from the launching intent. The document download address carries the current
 * login hash and that id, and is wrapped in an embedded viewer address. The accept button stays in
 * its progress state until the page finishes loading. Accepting calls the service. On success it
 * clears the pending term on the shared dashboard data, then either returns to the caller or
 * starts the dashboard as a fresh task.
 */
package br.com.ralbenia.hospitalar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.ralbenia.hospitalar.entity.AceitarTermoEntity;
import br.com.ralbenia.hospitalar.entity.DrawerLayoutEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class TermoUsoActivity extends ProgressAppCompatActivity{
    private WebView mWebView;
    private String finalUrl;

    private int idTermoAceite;
    private LoadingButtonCustom btnAceito;
    private boolean pageStarted;
    private boolean mTelaDashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termo_uso, getString(R.string.termo_de_uso), 0,  getResources().getDimensionPixelSize(R.dimen.action_button_right));
        Log.i("TermoAceite", "*** start ****");
        Intent intent = getIntent();
        // Without the termoAceite extra, onBackPressed runs, which here calls
        // DrawerLayoutEntity.onClickSair. idTermoAceite then stays 0 and mTelaDashboard false.
        if (intent.hasExtra("termoAceite")) {
            idTermoAceite = intent.getIntExtra("termoAceite", 0);
            mTelaDashboard = intent.getBooleanExtra("dashboard", false);
        }else{
            onBackPressed();
        }

        btnAceito = findViewById(R.id.btn_aceito);
        btnAceito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AceitaTermoLGPD();
            }
        });

        mWebView = findViewById(R.id.texto_termo_uso);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // An HTTPS page loaded here will not fetch plain HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);


        // Uri.encode percent-encodes the whole download address, including its own query, so it
        // travels as the single url parameter of the viewer address.
        String url = "https://app.healthplan.example/apps/api/Download/TermoLGPD" + "?hashLogin="+Globals.mCurrentHashLogin+"&id="+idTermoAceite;
        finalUrl = "https://docs.google.com/viewer?url=" + Uri.encode(url) +"&embedded=true";
        Log.i("uri", "termo LGPD id=" + idTermoAceite);
        // Released in onPageFinished, so the user cannot accept before the document has loaded.
        btnAceito.showProgress(); //Progress visivel desabilitar o botão
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(finalUrl);
    }

    public void AceitaTermoLGPD(){
        btnAceito.showProgress(); //Progress visivel desabilitar o botão
        mGlobals.mService.getAceitarTermoLGPD(idTermoAceite).enqueue(new Callback<AceitarTermoEntity>() {
            @Override
            public void onResponse(Call<AceitarTermoEntity> call, Response<AceitarTermoEntity> response) {
                // An empty body goes to onFailure with an HttpException built from the response,
                // so the button is restored and the generic HTTP error is shown.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                btnAceito.hideProgress(); //Progress infisivel

                if(response.body().Result == Globals.RESULT_SUCCESS) {
                    // Clears the pending term on the shared dashboard data, so it is not asked for
                    // again.
                    Globals.mDashboard.idTermoLGPD = 0;

                    if(mTelaDashboard){
                        // Calls the base class's onBackPressed(boolean) and so skips this class's
                        // override, which would run onClickSair.
                        TermoUsoActivity.super.onBackPressed(true);
                    }else{
                        Intent intentTermo = new Intent(TermoUsoActivity.this, DashboardActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so the dashboard
                        // becomes the root and Back cannot return to this screen.
                        intentTermo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intentTermo);
                    }
                }else{
                    // A non-success Result shows the server's AlertData and Message instead.
                    AlertHelper.showAlertData(TermoUsoActivity.this, findViewById(R.id.ll_termo), response.body().AlertData, response.body().Message);
                }
            }

            @Override
            public void onFailure(Call<AceitarTermoEntity> call, Throwable t) {
                btnAceito.hideProgress(); //Progress infisivel
                AlertHelper.showAlertError(TermoUsoActivity.this, findViewById(R.id.ll_termo), getString(R.string.http_error));
            }
        });
    }

    /**
     * Uses pageStarted to tell a normal load from a finish that had no matching start.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("WEB_VIEW_TEST", "error code:" + errorCode + " - " + description);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageStarted = true;
        }

        /**
         * Scrolls to the top. If no start was recorded, the finish is treated as a failed load and
         * finalUrl is requested again; otherwise the accept button is released.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            view.scrollTo(0, 0);
            if(pageStarted){
                btnAceito.hideProgress(); //Progress infisivel
            }else{
                mWebView.loadUrl(finalUrl);
            }
        }
    }

    /**
     * Back does not simply close the screen; it goes through DrawerLayoutEntity.onClickSair with
     * the shared globals.
     */
    @Override
    public void onBackPressed() {
        DrawerLayoutEntity.onClickSair(mGlobals, this);
    }
}
