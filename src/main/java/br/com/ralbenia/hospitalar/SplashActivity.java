/*
 * Plays a timed splash sequence as a chain of three worker threads, each sleeping 500 ms. The
 * first fades in the logo on the UI thread and then starts the second. The second fades in the
 * title and starts the third, which opens the login screen, so the whole chain takes about 1.5
 * seconds. Tapping the developer credit opens an external browser through ACTION_VIEW.
 */
package br.com.ralbenia.hospitalar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.helpers.Util;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public class SplashActivity extends ProgressAppCompatActivity{
    private LinearLayout mLlLogo;
    private TextViewCustom mTxtTitulo;
    private ImageView mImgLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mGlobals = (Globals) getApplicationContext();

        mLlLogo = findViewById(R.id.ll_logo);
        mTxtTitulo = findViewById(R.id.txt_titulo_app);
        mImgLogo = findViewById(R.id.img_logo);

        LinearLayout llDesenvolvido = findViewById(R.id.ll_desenvolvido);
        llDesenvolvido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.developer.example"));
                startActivity(intent);
            }
        });

        // Starts the chain; each later step is started from the one before it.
        initLogo();
    }

    private void initLogin(){
        Thread splash = new Thread() {
            public void run() {
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // In finally, so an interrupted sleep still moves on to the login screen.
                    startLoginActivity();
                }
            }
        };
        splash.start();
    }

    private void initTitulo(){
        Thread splash = new Thread() {
            public void run() {
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Posted to the UI thread because the animation touches views; the next thread
                    // starts only after the fade is scheduled.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Util.startAnimationAlert(SplashActivity.this, 0, R.anim.fade_in, mTxtTitulo, 300);
                            // The title fade overlaps the final wait, and the login screen opens
                            // after it.
                            initLogin();
                        }
                    });
                }
            }
        };
        splash.start();
    }

    private void initLogo(){
        Thread splash = new Thread() {
            public void run() {
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Util.startAnimationAlert(SplashActivity.this, 0, R.anim.fade_in, mLlLogo, 300);
                            initTitulo();
                        }
                    });
                }
            }
        };
        splash.start();
    }

    /**
     * Called from the worker thread in initLogin without being posted to the UI thread;
     * startActivityFade comes from the base class.
     */
    private void startLoginActivity(){
        Intent it = new Intent(SplashActivity.this, LoginActivity.class);
        startActivityFade(it);
    }
}
