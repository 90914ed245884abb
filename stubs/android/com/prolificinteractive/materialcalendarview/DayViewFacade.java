// Stand-in for com.prolificinteractive:material-calendarview 2.x (not served by the registry): what
// a decorator may change on the days it decorates.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

public class DayViewFacade {

    boolean mDaysDisabled;
    Drawable mSelectionDrawable;

    public void setDaysDisabled(boolean daysDisabled) {
        mDaysDisabled = daysDisabled;
    }

    public void setSelectionDrawable(Drawable drawable) {
        mSelectionDrawable = drawable;
    }
}
