// Stand-in for com.prolificinteractive:material-calendarview 2.x (not served by the registry).
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
