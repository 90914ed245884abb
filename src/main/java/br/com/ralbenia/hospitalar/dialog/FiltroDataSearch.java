/*
 * Shows a bottom sheet with a start and an end date field for a date-range filter and returns the
 * two texts to an IFiltroDataSearchCaller. The caller and both starting texts travel in the
 * arguments, the caller as a Serializable, and onCreateView restores them before wiring the views.
 * Tapping a field opens a DatePickerFragment bounded by the other field's date, or by five years
 * either side of now when that field is empty. The picked date comes back through
 * onDatePickerSelect, matched to its field by tag. Filtrar sends both texts and Limpar sends two
 * nulls, each dismissing only when a caller exists.
 */
package br.com.ralbenia.hospitalar.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.helpers.DatePickerFragment;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.layout.EditTextDataCustom;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FiltroDataSearch extends BottomSheetDialogFragment implements DatePickerFragment.IDatePickerFragmentCaller {
    private IFiltroDataSearchCaller mCaller;
    private Globals mGlobals;

    private EditTextDataCustom mEdtDataInicial, mEdtDataFinal;

    private SimpleDateFormat mFormatDate;

    /**
     * The picker gets and returns these tags to tell the two fields apart; getMinDate and
     * getMaxDate use them to decide which bound depends on the other field.
     */
    private static final int TAG_DATA_INICIAL = 0;
    private static final int TAG_DATA_FINAL = 1;

    public static FiltroDataSearch newInstance(String dataInicial, String dataFinal, IFiltroDataSearchCaller caller) {
        FiltroDataSearch dialog = new FiltroDataSearch();

        Bundle arguments = new Bundle();
        arguments.putSerializable("caller", caller);
        arguments.putString("datainicial", dataInicial);
        arguments.putString("datafinal", dataFinal);
        dialog.setArguments(arguments);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filtro_data, container, false);
        mGlobals = (Globals) getActivity().getApplicationContext();
        // Because it is read from the arguments, the caller comes back when the system recreates
        // the dialog, as long as it deserializes.
        mCaller = (IFiltroDataSearchCaller) getArguments().getSerializable("caller");

        String dataInicial = getArguments().getString("datainicial");
        String dataFinal = getArguments().getString("datafinal");

        // One formatter is shared by parsing and formatting, so every date written to or read from
        // the fields uses day/month/four-digit-year.
        mFormatDate = (SimpleDateFormat) SimpleDateFormat.getInstance();
        mFormatDate.applyPattern("dd/MM/yyyy");

        mEdtDataInicial = view.findViewById(R.id.edt_data_inicial);
        mEdtDataInicial.setBackGroudColor(getContext().getColor(R.color.white));
        mEdtDataInicial.setText(TextUtils.isEmpty(dataInicial) ? "" : dataInicial);
        // The field is not enabled but is clickable, and the listener on its inner EditText is
        // what opens the picker.
        mEdtDataInicial.setEnable(false);
        mEdtDataInicial.setClickable(true);
        mEdtDataInicial.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickDate(mEdtDataInicial.getEditText(), TAG_DATA_INICIAL);
            }
        });

        mEdtDataFinal = view.findViewById(R.id.edt_data_final);
        mEdtDataFinal.setBackGroudColor(getContext().getColor(R.color.white));
        mEdtDataFinal.setText(TextUtils.isEmpty(dataFinal) ? "" : dataFinal);
        mEdtDataFinal.setEnable(false);
        mEdtDataFinal.setClickable(true);
        mEdtDataFinal.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickDate(mEdtDataFinal.getEditText(), TAG_DATA_FINAL);
            }
        });

        view.findViewById(R.id.btn_filtrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCaller != null) {
                    // Sends the two field texts as shown; only Limpar sends null.
                    mCaller.onClick(mEdtDataInicial.getText(), mEdtDataFinal.getText());
                    dismiss();
                }
            }

        });

        view.findViewById(R.id.btn_limpar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCaller != null) {
                    mCaller.onClick(null, null);
                    dismiss();
                }
            }

        });

        return view;
    }

    /**
     * Starts the picker on the date already in the field, or on now when the field is empty, and
     * bounds it by getMinDate and getMaxDate for the same tag. The tag travels with the picker and
     * comes back to onDatePickerSelect.
     */
    public void onClickDate(View view, int tag) {
        EditText edtData = (EditText) view;

        Calendar selectedDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(edtData.getText())) {
            try {
                // Keeps the text after the first line break; with none, indexOf gives -1 and
                // substring(0) keeps the whole text, so "Label\n<date>" becomes "<date>".
                String data = edtData.getText().toString().substring(edtData.getText().toString().indexOf("\n") + 1);
                // If parsing throws, selectedDate stays at now and the picker opens there.
                selectedDate.setTime(mFormatDate.parse(data));
            } catch (ParseException e) {

            }
        }

        DatePickerFragment newFragment = new DatePickerFragment(this, selectedDate, view, tag);
        newFragment.setMinDate(getMinDate(tag));
        newFragment.setMaxDate(getMaxDate(tag));
        newFragment.show(getChildFragmentManager(), "datePicker");
    }

    /**
     * For the end field with a start date filled in, the lower bound is that start date, so the
     * range cannot be reversed. In every other case the bound is five years before now.
     */
    private long getMinDate(int tag) {
        if (tag == TAG_DATA_FINAL) {
            String dataInicial = mEdtDataInicial.getText();

            Calendar minDate = Calendar.getInstance();
            if (!TextUtils.isEmpty(dataInicial)) {
                try {
                    String data = mEdtDataInicial.getText().toString().substring(mEdtDataInicial.getText().toString().indexOf("\n") + 1);
                    minDate.setTime(mFormatDate.parse(data));
                } catch (ParseException e) {

                }

                // Text that fails to parse leaves minDate at now, which then becomes the bound.
                return minDate.getTimeInMillis();
            }
        }

        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -5);
        mFormatDate.format(minDate.getTime());

        return minDate.getTimeInMillis();
    }

    /**
     * Mirrors getMinDate: for the start field with an end date filled in, the upper bound is that
     * end date, and otherwise it is five years after now; unparseable text gives now.
     */
    private long getMaxDate(int tag) {
        if (tag == TAG_DATA_INICIAL) {
            String dataFinal = mEdtDataFinal.getText();

            Calendar maxDate = Calendar.getInstance();
            if (!TextUtils.isEmpty(dataFinal)) {
                try {
                    String data = mEdtDataFinal.getText().toString().substring(mEdtDataFinal.getText().toString().indexOf("\n") + 1);
                    maxDate.setTime(mFormatDate.parse(data));
                } catch (ParseException e) {

                }

                return maxDate.getTimeInMillis();
            }
        }

        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 5);
        mFormatDate.format(maxDate.getTime());

        return maxDate.getTimeInMillis();
    }

    @Override
    public void onDatePickerSelect(Calendar date, Object object, int tag) {
        if (tag == TAG_DATA_INICIAL) {
            mEdtDataInicial.setText(mFormatDate.format(date.getTime()));
        } else if (tag == TAG_DATA_FINAL) {
            mEdtDataFinal.setText(mFormatDate.format(date.getTime()));
        }
    }

    /**
     * Receives the two field texts from Filtrar, or null for both from Limpar.
     */
    public interface IFiltroDataSearchCaller extends Serializable {
        public void onClick(String strDataInicial, String strDataFinal);
    }
}
