/*
 * Configures a Toolbar as the support action bar, always hiding the default title and, depending
 * on the overload, showing or hiding the up arrow. Some overloads also stretch the custom
 * rl_action_bar layout inside the toolbar and give it side margins, and one writes a title into
 * it. Each method first finds the toolbar by id, installs it with setSupportActionBar and only
 * then reads getSupportActionBar, so the action bar it changes is the one wrapping that toolbar. A
 * separate method colours the window status bar from a colour resource.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public class ActionbarHelper {

    /**
     * Shows the up arrow with the app's back-arrow drawable, stretches rl_action_bar to the
     * toolbar's full width and applies the two values as left and right margins in pixels; top and
     * bottom margins stay zero.
     */
    public static void setCustomToolbar(AppCompatActivity activity, int idToolbar, String textForm,
                                        int lateralSupMarg, int lateralInfMarg) {
        Toolbar toolbar = activity.findViewById(idToolbar);
        // Must run before getSupportActionBar, which otherwise would not return an action bar
        // backed by this toolbar.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.vd_arrow_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);


        RelativeLayout rlToolbarLayout = toolbar.findViewById(R.id.rl_action_bar);
        // Guarded so that a toolbar without the rl_action_bar child keeps its layout untouched.
        if (rlToolbarLayout != null) {
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                    Toolbar.LayoutParams.WRAP_CONTENT);
            params.setMargins(lateralSupMarg,0,lateralInfMarg,0);
            rlToolbarLayout.setLayoutParams(params);
        }

    }

    /**
     * Same steps as the previous overload, but with a caller-chosen up icon, and textForm is
     * written into tv_action_title when the custom layout contains that view.
     */
    public static void setCustomToolbar(AppCompatActivity activity, int idToolbar, int homeAsUpDrawable,
                                        String textForm, int lateralSupMarg, int lateralInfMarg) {
        Toolbar toolbar = activity.findViewById(idToolbar);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setHomeAsUpIndicator(homeAsUpDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);


        RelativeLayout rlToolbarLayout = toolbar.findViewById(R.id.rl_action_bar);
        if (rlToolbarLayout != null) {
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                    Toolbar.LayoutParams.WRAP_CONTENT);
            params.setMargins(lateralSupMarg,0,lateralInfMarg,0);
            rlToolbarLayout.setLayoutParams(params);
            TextViewCustom title = rlToolbarLayout.findViewById(R.id.tv_action_title);
            if (title != null) {
                title.setTextCustom(textForm);
            }
        }

    }

    /**
     * Variant with the up arrow hidden; only the title is hidden and the custom layout's margins
     * are set.
     */
    public static void setCustomToolbar(AppCompatActivity activity, int idToolbar,
                                        int lateralSupMarg, int lateralInfMarg) {
        Toolbar toolbar = activity.findViewById(idToolbar);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);


        RelativeLayout rlToolbarLayout = toolbar.findViewById(R.id.rl_action_bar);
        if (rlToolbarLayout != null) {
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
            params.setMargins(lateralSupMarg, 0, lateralInfMarg, 0);
            rlToolbarLayout.setLayoutParams(params);
        }

    }


    /**
     * bcgrColor is a packed ARGB colour value, not a resource id, because it goes straight into a
     * ColorDrawable that becomes the action bar background.
     */
    public static void setCustomToolbar(AppCompatActivity activity, int idToolbar, String textForm, int bcgrColor) {
        Toolbar toolbar = activity.findViewById(idToolbar);

        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(bcgrColor));

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    /**
     * The toolbar is looked up in the fragment's own view but installed on the hosting activity;
     * the cast requires the fragment to be attached to an AppCompatActivity.
     */
    public static void setCustomToolbar(Fragment fragment, View view, int idToolbar, String textForm) {
        Toolbar toolbar = view.findViewById(idToolbar);
        AppCompatActivity act = (AppCompatActivity) fragment.getActivity();

        act.setSupportActionBar(toolbar);
        ActionBar actionBar = act.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }


    /**
     * colorID is a colour resource id resolved through the activity's resources before it is
     * applied to the window's status bar.
     */
    public static void setColorStatusBar(AppCompatActivity acty, int colorID, String hex_color) {
        acty.getWindow().setStatusBarColor(acty.getResources().getColor(colorID));
    }
}
