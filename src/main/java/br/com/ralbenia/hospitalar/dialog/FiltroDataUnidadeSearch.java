/*
 * Shows a bottom sheet where the user picks a start date, an end date and a unit, then hands the
 * choice back to a caller. The two date fields open a date picker. Each picker is bounded by the
 * other field's date when that date is set, and otherwise by five years either side of now. Dates
 * are read and written in the dd/MM/yyyy pattern through one shared formatter. The unit list is
 * fetched from the service as soon as the view is built. The field shows the unit passed in, if
 * any. Its selected entry is kept as the view tag and read back when the user filters.
 */
package br.com.ralbenia.hospitalar.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.AbstracSearchEntity;
import br.com.ralbenia.hospitalar.entity.AbstractEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoFiltroEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.DatePickerFragment;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.EditTextDataCustom;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Bottom sheet for choosing a start date, an end date and a unit; the choice goes back through a
 * caller kept in a field, not in the fragment arguments.
 */
public class FiltroDataUnidadeSearch extends BottomSheetDialogFragment implements DatePickerFragment.IDatePickerFragmentCaller, View.OnClickListener {

    /**
     * Cast from the host activity in onCreateView; alert banners and the search dialog need it.
     */
    private ProgressAppCompatActivity mActivity;
    private Globals mGlobals;
    /**
     * Built in onCreateView and used by every parse and format below, so none of the date methods
     * may run before the view exists.
     */
    private SimpleDateFormat mFormatDate;

    /**
     * The tag of this field holds the selected AbstracSearchEntity, or null when no unit is
     * chosen; the filter button reads it.
     */
    private EditTextCustom mEdtLocal;
    private EditTextDataCustom mEdtDataInicial;
    private EditTextDataCustom mEdtDataFinal;

    /**
     * Unit value from the arguments, used to mark the preselected entry once the list arrives.
     */
    private String unidade;
    private LinearLayout llFiltros;

    /**
     * Null until loadLocal succeeds; while it is null or empty, opening the unit search shows a
     * banner instead.
     */
    private List<AbstracSearchEntity> mListLocais;
    private IFiltroDataUnidadeSearchCaller mCaller;

    /**
     * The caller stays out of the Bundle, so saving the screen's state never serializes it; null
     * dates or unit leave the fields empty.
     */
    public static FiltroDataUnidadeSearch newInstance(String inicio, String fim, String local, IFiltroDataUnidadeSearchCaller caller) {

        Bundle arg = new Bundle();
        arg.putString("datainicial", inicio);
        arg.putString("datafinal", fim);
        arg.putString("unidade", local);

        FiltroDataUnidadeSearch fragment = new FiltroDataUnidadeSearch();
        fragment.setArguments(arg);
        fragment.mCaller = caller;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    /**
     * Passed to the date picker and returned in onDatePickerSelect, so one callback knows which
     * field to fill.
     */
    private static final int TAG_DATA_INICIAL = 0;
    private static final int TAG_DATA_FINAL = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_filtro_data_unidade, container, false);

        // The cast throws ClassCastException if the host activity is not a
        // ProgressAppCompatActivity.
        mActivity = (ProgressAppCompatActivity) getActivity();
        mGlobals = ((Globals) getActivity().getApplicationContext());
        String inicio = getArguments().getString("datainicial");
        String fim = getArguments().getString("datafinal");
        unidade = getArguments().getString("unidade");

        // Tags the inner EditText with its id, so onClick can route the tap to the unit search.
        mEdtLocal = createEditText(root.findViewById(R.id.edt_local), R.id.edt_local);
        llFiltros = root.findViewById(R.id.ll_filtros);

        // The cast assumes the default DateFormat instance is a SimpleDateFormat, because
        // applyPattern exists only there.
        mFormatDate = (SimpleDateFormat) SimpleDateFormat.getInstance();
        mFormatDate.applyPattern("dd/MM/yyyy");

        mEdtDataInicial = root.findViewById(R.id.edt_data_inicial);
        mEdtDataInicial.setText(TextUtils.isEmpty(inicio) ? "" : inicio);
        mEdtDataInicial.setEnable(false);
        mEdtDataInicial.setClickable(true);
        // The inner EditText's click listener is what opens the picker for this field.
        mEdtDataInicial.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDate(mEdtDataInicial.getEditText(), TAG_DATA_INICIAL);
            }
        });

        mEdtDataFinal = root.findViewById(R.id.edt_data_final);
        mEdtDataFinal.setText(TextUtils.isEmpty(fim) ? "" : fim);
        mEdtDataFinal.setEnable(false);
        mEdtDataFinal.setClickable(true);
        mEdtDataFinal.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDate(mEdtDataFinal.getEditText(), TAG_DATA_FINAL);
            }
        });

        mEdtLocal.setBackGroudColor(getContext().getColor(R.color.white));
        mEdtDataInicial.setBackGroudColor(getContext().getColor(R.color.white));
        mEdtDataFinal.setBackGroudColor(getContext().getColor(R.color.white));

        Button btnFiltrar = root.findViewById(R.id.btn_filtrar);
        btnFiltrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no caller the button does nothing and the sheet stays open.
                if (mCaller != null) {
                    AbstracSearchEntity local = (AbstracSearchEntity) mEdtLocal.getTag();
                    // Dates go out as the displayed text, which may be empty; the unit goes out as
                    // the entity's valor, or null when no entity is tagged.
                    mCaller.onClick(mEdtDataInicial.getText(), mEdtDataFinal.getText(), local != null ? local.valor : null);
                    dismiss();
                }
            }
        });

        Button btnLimpar = root.findViewById(R.id.btn_limpar);
        btnLimpar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCaller != null) {
                    // Clearing sends three nulls and closes the sheet without emptying the fields.
                    mCaller.onClick(null, null, null);
                    dismiss();
                }
            }
        });

        // Started last, because its callback writes into mEdtLocal and llFiltros, which must be
        // bound by then.
        loadLocal();

        return root;
    }

    /**
     * The picker opens on the field's current date. It opens on the current moment when the field
     * is empty or its text does not parse.
     */
    public void onClickDate(View view, int tag) {
        EditText edtData = (EditText) view;
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(edtData.getText())) {
            try {
                // only the part after the first line break holds the date
                String data = edtData.getText().toString().substring(edtData.getText().toString().indexOf("\n") + 1);
                // With no line break, indexOf gives -1 and substring(0) keeps the whole text; a
                // ParseException is swallowed and the calendar stays at now.
                calendar.setTime(mFormatDate.parse(data));
            } catch (ParseException e) {
            }
        }
        DatePickerFragment datePickerFragment = new DatePickerFragment(this, calendar, view, tag);
        datePickerFragment.setMinDate(getMinDate(tag));
        datePickerFragment.setMaxDate(getMaxDate(tag));
        datePickerFragment.show(getChildFragmentManager(), "datePicker");
    }

    /**
     * For the end-date picker the lower bound is the start date when one is entered. For example,
     * with a start date already shown, the end picker cannot go before it. Otherwise the bound is
     * five years before now. An unparsable start date makes the bound the current moment.
     */
    private long getMinDate(int tag) {

        if (tag == TAG_DATA_FINAL) {
            String data = mEdtDataInicial.getText();
            Calendar calendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(data)) {
                try {
                    String dataAux = mEdtDataInicial.getText().toString().substring(mEdtDataInicial.getText().toString().indexOf("\n") + 1);
                    calendar.setTime(mFormatDate.parse(dataAux));
                } catch (ParseException e) {
                }
                return calendar.getTimeInMillis();
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -5);
        mFormatDate.format(calendar.getTime());
        return calendar.getTimeInMillis();
    }

    /**
     * Mirror of getMinDate: the start-date picker cannot go past an entered end date, and
     * otherwise the upper bound is five years from now.
     */
    private long getMaxDate(int tag) {

        if (tag == TAG_DATA_INICIAL) {
            String data = mEdtDataFinal.getText();
            Calendar calendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(data)) {
                try {
                    String dataAux = mEdtDataFinal.getText().toString().substring(mEdtDataFinal.getText().toString().indexOf("\n") + 1);
                    calendar.setTime(mFormatDate.parse(dataAux));
                } catch (ParseException e) {
                }
                return calendar.getTimeInMillis();
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 5);
        mFormatDate.format(calendar.getTime());
        return calendar.getTimeInMillis();
    }

    /**
     * Writes the picked day in dd/MM/yyyy into the field chosen by tag; any other tag is ignored.
     */
    @Override
    public void onDatePickerSelect(Calendar calendar, Object view, int tag) {
        if (tag == TAG_DATA_INICIAL) {
            mEdtDataInicial.setText(mFormatDate.format(calendar.getTime()));
        } else if (tag == TAG_DATA_FINAL) {
            mEdtDataFinal.setText(mFormatDate.format(calendar.getTime()));
        }
    }

    @Override
    public void onClick(View view) {
        // The cast needs an Integer tag, which createEditText sets; a click from a view without
        // one would throw.
        int tag = (Integer) view.getTag();

        switch (tag) {
            case R.id.edt_local:
                openDialogSearch(R.id.edt_especialidade, mEdtLocal, getString(R.string.local), mListLocais);
                break;
        }
    }

    /**
     * Shows a spinner on the unit field and posts an empty request; the spinner is hidden on every
     * path that returns normally.
     */
    private void loadLocal() {
        mEdtLocal.showProgress();

        AgendametoFiltroEntity.Request request = new AgendametoFiltroEntity.Request();

        mGlobals.mService.postAgendamentoUnidades(request).enqueue(new Callback<AgendametoFiltroEntity.Response>() {
            @Override
            public void onResponse(Call<AgendametoFiltroEntity.Response> call, Response<AgendametoFiltroEntity.Response> response) {
                // A response without a body is treated like a network failure, so it gets the same
                // error alert.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                mEdtLocal.hideProgress();

                if (response.body().Result == Globals.RESULT_SUCCESS) {

                    // With no unit argument a fixed placeholder string is passed as the selected
                    // value.
                    mListLocais = AbstracSearchEntity.createList(response.body().Data, 0, unidade != null ? unidade : "vazio");

                    // Fills the field only when a unit was passed in; if no entry is marked
                    // selected, the field is emptied and the tag is null.
                    if (unidade != null && unidade.length() > 0) {
                        AbstracSearchEntity entity = AbstracSearchEntity.getSelected(mListLocais);
                        mEdtLocal.setText(entity != null ? entity.nome : "");
                        mEdtLocal.setTag(entity);
                    }
                } else {
                    AlertHelper.showAlertData(mActivity, llFiltros, response.body().AlertData, response.body().Message);
                }
            }

            @Override
            public void onFailure(Call<AgendametoFiltroEntity.Response> call, Throwable t) {
                // Returns early when the fragment is no longer attached, since getString and the
                // alert need an attached fragment.
                if (!isAdded()) return;
                mEdtLocal.hideProgress();
                AlertHelper.showAlertError(mActivity, llFiltros, getString(R.string.http_error));
            }
        });
    }

    /**
     * With a non-empty list, opens the search dialog, and the chosen entry's name and entity are
     * written into the field. With a null or empty list, shows a dismissable red banner instead,
     * and its message is picked by comparing the title to string resources. Here the title is
     * always the unit label. A title matching none of them leaves the message unset.
     */
    private void openDialogSearch(final int tag, final EditTextCustom edt, String titulo, List<AbstracSearchEntity> lista) {
        if (lista != null && lista.size() > 0) {
            DialogSearch dialogSearch = DialogSearch.newInstance(titulo, lista, new DialogSearch.IDialogSearchCaller() {
                @Override
                public void onClick(AbstracSearchEntity selected) {
                    edt.setText(selected != null ? selected.nome : "");
                    edt.setTag(selected);
                }

                @Override
                public void onClickOpFixa(String selected) {
                }
            });

            dialogSearch.show(mActivity.getSupportFragmentManager(), "DialogSearch");
        } else {
            AbstractEntity.AlertData alertData = new AbstractEntity.AlertData();
            alertData.bannerData = new AbstractEntity.AlertData.BannerData();
            alertData.bannerData.color = "#ED3237";
            alertData.bannerData.dissmissable = true;
            alertData.bannerData.icon = 0;
            if (titulo.equalsIgnoreCase(getString(R.string.plano))) {
                alertData.bannerData.message = "Selecione um convênio";
            } else if (titulo.equalsIgnoreCase(getString(R.string.local))) {
                alertData.bannerData.message = "Selecione um convênio e um plano";
            } else if (titulo.equalsIgnoreCase(getString(R.string.especialidade)) || titulo.equalsIgnoreCase(getString(R.string.medico))) {
                alertData.bannerData.message = "Selecione uma unidade";
            }
            AlertHelper.showAlertData(mActivity, llFiltros, alertData, "");
        }
    }

    /**
     * Null-safe; empties both text and tag, so a following filter sends a null unit.
     */
    private void clearFiltro(EditTextCustom filtro) {
        if (filtro != null) {
            filtro.setText("");
            filtro.setTag(null);
        }
    }

    /**
     * The clear runs right after the request starts, so a later successful response can still
     * refill the field from the unit argument.
     */
    private void loadView(int tag) {
        switch (tag) {
            case R.id.edt_local:
                loadLocal();
                clearFiltro(mEdtLocal);
                break;
        }
    }

    /**
     * Clicks on the inner EditText go to this fragment's onClick, and the tag becomes the id that
     * onClick switches on.
     */
    private EditTextCustom createEditText(EditTextCustom edt, int tag) {
        edt.setEnable(false);
        edt.setClickable(true);
        edt.getEditText().setOnClickListener(this);
        edt.getEditText().setTag(tag);
        return edt;
    }

    /**
     * Kept in a field of the sheet; a sheet recreated by the system has none, and both buttons then
     * do nothing, so the sheet only closes by other means.
     */
    public interface IFiltroDataUnidadeSearchCaller extends Serializable {
        /**
         * Receives the displayed date texts and the chosen unit's valor from the filter button, or
         * three nulls from the clear button.
         */
        void onClick(String inicio, String fim, String local);
    }
}
