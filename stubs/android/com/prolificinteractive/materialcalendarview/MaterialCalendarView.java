// Stand-in for com.prolificinteractive:material-calendarview 2.x (not served by the registry): a
// month grid. The month shown is the selected date's (else today's), kept between the minimum and
// maximum dates of its state. A tap selects a day unless it is out of that range or disabled by a
// decorator; setSelectedDate selects any day. Decorators decorate the days they decide.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    /**
     * The weekday headers are fixed initials starting on Sunday whatever the locale, whereas the
     * library takes the names and the first day of the week from the locale.
     */
    private static final String[] DIAS_SEMANA = {"D", "S", "T", "Q", "Q", "S", "S"};

    private final TextView mTitle;
    private final GridLayout mGrid;
    private final List<DayViewDecorator> mDecorators = new ArrayList<>();
    private final State mState = new State();
    private CalendarDay mSelectedDate;
    private LocalDate mMinimumDate;
    private LocalDate mMaximumDate;
    private String[] mTitleMonths;
    private OnDateSelectedListener mListener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(18);
        mTitle.setTextColor(Color.BLACK);
        addView(mTitle);
        mGrid = new GridLayout(context);
        mGrid.setColumnCount(7);
        addView(mGrid);
        refresh();
    }

    public CalendarDay getSelectedDate() {
        return mSelectedDate;
    }

    public void setSelectedDate(CalendarDay date) {
        mSelectedDate = date;
        refresh();
    }

    public void setSelectedDate(LocalDate date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void addDecorator(DayViewDecorator decorator) {
        mDecorators.add(decorator);
        refresh();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        mDecorators.addAll(Arrays.asList(decorators));
        refresh();
    }

    public void removeDecorators() {
        mDecorators.clear();
        refresh();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public void setTitleMonths(int arrayRes) {
        mTitleMonths = getResources().getStringArray(arrayRes);
        refresh();
    }

    public State state() {
        return mState;
    }

    /**
     * This stub has no arrows or paging, so the month shown changes only with the selected date or
     * the range; in the library the user can move between months.
     */
    private LocalDate getMesExibido() {
        LocalDate mes = (mSelectedDate != null ? mSelectedDate.getDate() : LocalDate.now()).withDayOfMonth(1);
        if (mMinimumDate != null && mes.isBefore(mMinimumDate.withDayOfMonth(1))) {
            mes = mMinimumDate.withDayOfMonth(1);
        }
        if (mMaximumDate != null && mes.isAfter(mMaximumDate)) {
            mes = mMaximumDate.withDayOfMonth(1);
        }
        return mes;
    }

    private boolean isNoIntervalo(LocalDate date) {
        return (mMinimumDate == null || !date.isBefore(mMinimumDate)) && (mMaximumDate == null || !date.isAfter(mMaximumDate));
    }

    private void refresh() {
        LocalDate mes = getMesExibido();
        String nomeMes = mTitleMonths != null ? mTitleMonths[mes.getMonthValue() - 1]
                : mes.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
        mTitle.setText(nomeMes + " " + mes.getYear());

        mGrid.removeAllViews();
        for (String dia : DIAS_SEMANA) {
            mGrid.addView(criarCelula(dia, Color.DKGRAY));
        }
        // Sunday is the first column.
        for (int i = 0; i < mes.getDayOfWeek().getValue() % 7; i++) {
            mGrid.addView(criarCelula("", Color.BLACK));
        }
        for (int dia = 1; dia <= mes.lengthOfMonth(); dia++) {
            final CalendarDay day = CalendarDay.from(mes.withDayOfMonth(dia));
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : mDecorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            boolean habilitado = !facade.mDaysDisabled && isNoIntervalo(day.getDate());
            TextView celula = criarCelula(String.valueOf(dia), habilitado ? Color.BLACK : Color.LTGRAY);
            celula.setEnabled(habilitado);
            if (day.equals(mSelectedDate)) {
                celula.setSelected(true);
                // Without a decorator's selection drawable the selected cell gets no background,
                // whereas the library draws its default selection colour.
                celula.setBackground(facade.mSelectionDrawable);
            }
            if (habilitado) {
                celula.setOnClickListener(v -> {
                    setSelectedDate(day);
                    if (mListener != null) {
                        mListener.onDateSelected(this, day, true);
                    }
                });
            }
            mGrid.addView(celula);
        }
    }

    private TextView criarCelula(String texto, int cor) {
        TextView celula = new TextView(getContext());
        celula.setText(texto);
        celula.setTextColor(cor);
        celula.setGravity(Gravity.CENTER);
        int altura = (int) (40 * getResources().getDisplayMetrics().density);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = altura;
        celula.setLayoutParams(params);
        return celula;
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private LocalDate mMinimo = mMinimumDate;
        private LocalDate mMaximo = mMaximumDate;

        public StateBuilder setMinimumDate(LocalDate date) {
            mMinimo = date;
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            mMaximo = date;
            return this;
        }

        public void commit() {
            mMinimumDate = mMinimo;
            mMaximumDate = mMaximo;
            refresh();
        }
    }
}
