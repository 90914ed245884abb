package br.com.ralbenia.hospitalar.helpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import br.com.ralbenia.hospitalar.R;

/**
 * Base of every screen. The setContentView overloads with a title put the screen's layout inside
 * activity_progress_actionbar, whose overlay showProgress() and hideProgress() show and hide, and
 * set up the screen's toolbar: its own R.id.toolbar when the layout has one, else the title
 * toolbar of toolbar_titulo_custom.
 */
public class ProgressAppCompatActivity extends AppCompatActivity {

    public Globals mGlobals;

    private RelativeLayout mRlProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Available to subclasses right after their super.onCreate call.
        mGlobals = (Globals) getApplicationContext();
    }

    /**
     * Layout with its own header: no toolbar.
     */
    public void setContentView(int layoutResID, String titulo) {
        setContentViewProgress(layoutResID);
        setTitle(titulo);
    }

    /**
     * Layout under a toolbar with the back arrow and the title.
     */
    public void setContentView(int layoutResID, String titulo, int lateralSupMarg, int lateralInfMarg) {
        setContentViewProgress(layoutResID);
        setTitle(titulo);
        // The title toolbar is added only when the layout has no R.id.toolbar. The inflated one
        // must carry that id for the rule below and for setCustomToolbar.
        if (findViewById(R.id.toolbar) == null) {
            RelativeLayout rootLayout = findViewById(R.id.root_layout);
            View toolbar = getLayoutInflater().inflate(R.layout.toolbar_titulo_custom, rootLayout, false);
            // Added at index 0, with the frame put BELOW it, so the content is not drawn under the
            // toolbar.
            rootLayout.addView(toolbar, 0);
            FrameLayout activityFrame = findViewById(R.id.activity_frame);
            ((RelativeLayout.LayoutParams) activityFrame.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.toolbar);
        }
        ActionbarHelper.setCustomToolbar(this, R.id.toolbar, R.drawable.vd_arrow_back, titulo, lateralSupMarg, lateralInfMarg);
    }

    /**
     * Dashboard: the layout's own toolbar, with no back arrow.
     */
    public void setContentViewDash(int layoutResID, String titulo, int lateralSupMarg, int lateralInfMarg) {
        setContentViewProgress(layoutResID);
        setTitle(titulo);
        ActionbarHelper.setCustomToolbar(this, R.id.toolbar, lateralSupMarg, lateralInfMarg);
    }

    private void setContentViewProgress(int layoutResID) {
        // The base setContentView is called directly, so the overloads here do not call each
        // other; the screen's layout goes inside activity_frame.
        super.setContentView(R.layout.activity_progress_actionbar);
        getLayoutInflater().inflate(layoutResID, findViewById(R.id.activity_frame), true);
        // Only these overloads set mRlProgress; after the plain setContentView it is null, and
        // showProgress and hideProgress do nothing.
        mRlProgress = findViewById(R.id.rl_progress);
    }

    public void showProgress() {
        if (mRlProgress != null) {
            mRlProgress.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (mRlProgress != null) {
            mRlProgress.setVisibility(View.GONE);
        }
    }

    public void startActivityFade(Intent intent) {
        startActivity(intent);
        // Applies to the transition just started, so it must come right after startActivity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivityLeftToRight(Intent intent) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Closes the screen without going through onBackPressed() of the subclass.
     */
    public void onBackPressed(boolean animacao) {
        finish();
        if (animacao) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's back arrow goes through onBackPressed, so a subclass override handles
            // it too.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
