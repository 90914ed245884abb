// Stand-in for com.prolificinteractive:material-calendarview 2.x (not served by the registry): says
// which days it decorates, and decorates them through a DayViewFacade.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
