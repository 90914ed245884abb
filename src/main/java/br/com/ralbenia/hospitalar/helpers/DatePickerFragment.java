/*
 * Wraps the platform DatePickerDialog in a DialogFragment that opens at the given Calendar's date,
 * can be bounded by minimum and maximum epoch milliseconds, and can hide the day and year
 * spinners. The chosen date is written into the same Calendar object that was passed in and handed
 * back with the opaque obj and tag, so one caller can tell several pickers apart. The bounds and
 * the hide option are read only in onCreateDialog, so they must be set before the dialog is shown.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import br.com.ralbenia.hospitalar.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private IDatePickerFragmentCaller mCaller;
    private Calendar mCalendar;
    /**
     * Returned unchanged with the selection; never read otherwise.
     */
    private Object mObj;
    private int mTag;
    /**
     * True until the first onDateSet; every later callback is ignored.
     */
    private boolean mOnDateSetNotCalled;
    /**
     * Epoch milliseconds; 0 means no upper bound, and likewise for mMinDate.
     */
    private long mMinDate;
    private long mMaxDate;

    private boolean mHidesDay;

    public interface IDatePickerFragmentCaller {
        public void onDatePickerSelect(Calendar calendar, Object obj, int tag);
    }

    /**
     * Used by Android to rebuild the picker after a rotation or a restore; with no caller, a date
     * picked then is not reported.
     */
    public DatePickerFragment() {
        this(null, Calendar.getInstance(), null, 0);
    }

    /**
     * The calendar is kept by reference, so a selection changes the caller's own Calendar object.
     */
    public DatePickerFragment(IDatePickerFragmentCaller caller, Calendar calendar, Object obj, int tag) {
        Calendar.getInstance();
        mMinDate = 0;
        mMaxDate = 0;

        mCaller = caller;
        mCalendar = calendar;
        mObj = obj;
        mTag = tag;
        mOnDateSetNotCalled = true;
        mHidesDay = false;
    }

    public DatePickerFragment(IDatePickerFragmentCaller caller, Calendar calendar, boolean hidesDay, Object obj, int tag) {
        Calendar.getInstance();
        mMinDate = 0;
        mMaxDate = 0;

        mCaller = caller;
        mCalendar = calendar;
        mObj = obj;
        mTag = tag;
        mOnDateSetNotCalled = true;
        mHidesDay = hidesDay;
    }

    /**
     * Values of 0 or below leave the picker without a lower bound, so a bound of exactly the epoch
     * cannot be set.
     */
    public void setMinDate(long min) {
        mMinDate = min;
    }

    public void setMaxDate(long max) {
        mMaxDate = max;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme, this, year, month, day);
        setMinMaxDate(dialog);
        // Works only when the dialog contains spinners with those system ids; otherwise each
        // lookup fails and the full picker stays visible.
        if (mHidesDay) {
            // Hide the system day and year spinners, leaving only the month one visible
            int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
            // getIdentifier returns 0 when the platform has no id with that name.
            if (daySpinnerId != 0) {
                View daySpinner = dialog.findViewById(daySpinnerId);
                if (daySpinner != null) {
                    daySpinner.setVisibility(View.GONE);
                }
            }

            int monthSpinnerId = Resources.getSystem().getIdentifier("month", "id", "android");
            if (monthSpinnerId != 0) {
                View monthSpinner = dialog.findViewById(monthSpinnerId);
                if (monthSpinner != null) {
                    monthSpinner.setVisibility(View.VISIBLE);
                }
            }

            int yearSpinnerId = Resources.getSystem().getIdentifier("year", "id", "android");
            if (yearSpinnerId != 0) {
                View yearSpinner = dialog.findViewById(yearSpinnerId);
                if (yearSpinner != null) {
                    yearSpinner.setVisibility(View.GONE);
                }
            }
        }
        return dialog;
    }

    private void setMinMaxDate(DatePickerDialog dialog) {
        if (mMinDate > 0) {
            dialog.getDatePicker().setMinDate(mMinDate);
        }
        if (mMaxDate > 0) {
            dialog.getDatePicker().setMaxDate(mMaxDate);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Only the first date selection is delivered to the caller
        if (mOnDateSetNotCalled) {
            // month is zero-based, matching Calendar.MONTH, and the time-of-day fields keep the
            // values the passed calendar already had.
            mCalendar.set(year, month, day);
            if (mCaller != null) {
                mCaller.onDatePickerSelect(mCalendar, mObj, mTag);
            }
        }
        // Cleared even when there is no caller, so a picker rebuilt without one still uses up its
        // single delivery.
        mOnDateSetNotCalled = false;
    }
}
