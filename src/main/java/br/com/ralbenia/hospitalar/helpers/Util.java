package br.com.ralbenia.hospitalar.helpers;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * View animation helpers.
 */
public class Util {

    /**
     * Shows the view and runs the animation resource on it, after startOffset ms, for duration ms.
     */
    public static void startAnimationAlert(Context context, int startOffset, int animation, View view, int duration) {
        Animation anim = AnimationUtils.loadAnimation(context, animation);
        anim.setStartOffset(startOffset);
        // Overrides the duration in the animation resource. The offset delays the start.
        anim.setDuration(duration);
        // Set visible first so a GONE or INVISIBLE view has something to animate. It stays visible
        // when the animation ends.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
    }
}
