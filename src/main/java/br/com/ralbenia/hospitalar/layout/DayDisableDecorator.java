package br.com.ralbenia.hospitalar.layout;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Disables the days of the month whose index is true in bloqueados (indexed by day of month).
 */
public class DayDisableDecorator implements DayViewDecorator {

    private final boolean[] mBloqueados;

    /**
     * context is not kept. The array is held, not copied, so later changes to it are seen by
     * shouldDecorate.
     */
    public DayDisableDecorator(Context context, boolean[] bloqueados) {
        mBloqueados = bloqueados;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The index is the day of the month (1–31), so the array needs at least 32 entries.
        return mBloqueados[day.getDay()];
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
