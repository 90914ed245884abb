/*
 * Wraps a CalendarView inflated from a layout so it can be placed as a single compound view, and
 * callers configure the calendar through getCalendarView. All three constructors keep the context
 * and call init, and the attributes passed to them reach only the LinearLayout.
 */
package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import br.com.ralbenia.hospitalar.R;

public class CalendarViewCustom extends LinearLayout{

    private Context mContext;

     private CalendarView mCalendarView;

    public CalendarViewCustom(Context context) {
        super(context);

        this.mContext = context;

        init();
    }

    public CalendarViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;

        init();
    }

    public CalendarViewCustom(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        this.mContext = context;

        init();
    }

    private void init() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_calendar_view_custom, this, true);

        mCalendarView = view.findViewById(R.id.calendar_view);
    }

    /**
     * Returns null if the inflated layout has no calendar_view id.
     */
    public CalendarView getCalendarView(){
        return mCalendarView;
    }

}
