/*
 * Loads shape_card_selected once in the constructor. Because shouldDecorate accepts each day, the
 * calendar then applies that one drawable as the selection background of every day view.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import br.com.ralbenia.hospitalar.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Gives every day of the calendar the app's selection background.
 */
public class SelectorCalendarDecorator implements DayViewDecorator {

    private final Drawable mDrawable;

    public SelectorCalendarDecorator(Context context) {
        // Loaded once and shared by all decorated days rather than created per day.
        mDrawable = ContextCompat.getDrawable(context, R.drawable.shape_card_selected);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // True for each day, so no day keeps the calendar's default selection look.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(mDrawable);
    }
}
