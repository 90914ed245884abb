/*
 * Shows a bottom sheet where the user picks a start and end date, a unit from a list fetched from
 * the service, and a pending-only switch, then hands the choices to the caller. newInstance stores
 * the starting values in the arguments bundle. onCreateView restores those values into the fields,
 * wires the buttons and starts loadLocal, whose asynchronous response fills the unit list and
 * preselects the given unit. Dates are entered only through DatePickerFragment, and its bounds
 * keep the start no later than the end. The unit chosen in DialogSearch is kept as the field's
 * tag, which the filter button reads when it calls the caller and closes the sheet.
 */
package br.com.ralbenia.hospitalar.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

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
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Bottom-sheet filter for a date range, a unit ("local") and a pending-only switch. The caller is
 * kept in a field, not in the arguments bundle, so saving the screen's state never serializes it.
 */
public class FiltroDataUnidadePendentesSearch extends BottomSheetDialogFragment implements DatePickerFragment.IDatePickerFragmentCaller, View.OnClickListener {
    /**
     * Tags passed to DatePickerFragment and handed back in onDatePickerSelect to tell which date
     * field a picked date belongs to; they also choose the bound logic in getMinDate and
     * getMaxDate.
     */
    private static final int TAG_DATA_INICIAL = 0;
    private static final int TAG_DATA_FINAL = 1;

    public interface IFiltroDataUnidadePendentesSearchCaller extends Serializable {
        void onClick(String dataInicial, String dataFinal, String local, boolean pendentes);
    }

    private IFiltroDataUnidadePendentesSearchCaller mCaller;

    private EditTextDataCustom mEdtDataInicial;
    private EditTextDataCustom mEdtDataFinal;
    private EditTextCustom mEdtLocal;
    private SwitchCompat mBtnPendentes;

    /**
     * Filled only by a successful loadLocal response and null until then, so opening the unit
     * search earlier shows the warning banner instead of a list.
     */
    private List<AbstracSearchEntity> mListLocais;

    private Globals mGlobals;
    private ProgressAppCompatActivity mActivity;
    private SimpleDateFormat mFormatDate;

    private LinearLayout llFiltros;

    /**
     * Unit value from the arguments, used by loadLocal to preselect an entry once the list
     * arrives.
     */
    private String unidade;

    /**
     * Null or empty dates leave their fields blank. The pendentes flag is stored under
     * "somentePendentes" and read back into the switch in onCreateView.
     */
    public static FiltroDataUnidadePendentesSearch newInstance(String dataInicial, String dataFinal, String unidade, boolean pendentes, IFiltroDataUnidadePendentesSearchCaller caller){
        FiltroDataUnidadePendentesSearch fragment = new FiltroDataUnidadePendentesSearch();
        Bundle bundle = new Bundle();

        // A sheet recreated by the system has no caller; both buttons then do nothing and the
        // sheet stays open.
        fragment.mCaller = caller;
        bundle.putString("datainicial", dataInicial);
        bundle.putString("datafinal", dataFinal);
        bundle.putString("unidade", unidade);
        bundle.putBoolean("somentePendentes", pendentes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filtro_data_unidade_pendentes, container, false);

        mActivity = (ProgressAppCompatActivity) getActivity();
        mGlobals = (Globals) getActivity().getApplicationContext();

        String dataInicial = getArguments().getString("datainicial");
        String dataFinal = getArguments().getString("datafinal");
        unidade = getArguments().getString("unidade");

        mEdtLocal = view.findViewById(R.id.edt_local);

        // createEditText makes the unit field non-typeable and routes its clicks to this
        // fragment's onClick, tagged with R.id.edt_local.
        mEdtLocal = createEditText(mEdtLocal, R.id.edt_local);

        llFiltros = view.findViewById(R.id.ll_filtros);
        mBtnPendentes = view.findViewById(R.id.btn_pendentes);
        mBtnPendentes.setChecked(getArguments().getBoolean("somentePendentes"));

        // One formatter is shared by parsing and formatting of both date fields, so text written
        // by onDatePickerSelect parses back with the same dd/MM/yyyy pattern.
        mFormatDate = (SimpleDateFormat) SimpleDateFormat.getInstance();
        mFormatDate.applyPattern("dd/MM/yyyy");

        mEdtDataInicial = view.findViewById(R.id.edt_data_inicial);
        mEdtDataInicial.setText(TextUtils.isEmpty(dataInicial) ? "" : dataInicial);
        // Typing is disabled; the field stays clickable so its inner EditText opens the date
        // picker instead.
        mEdtDataInicial.setEnable(false);
        mEdtDataInicial.setClickable(true);
        mEdtDataInicial.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickDate(mEdtDataInicial.getEditText(), TAG_DATA_INICIAL);
            }
        });

        mEdtDataFinal = view.findViewById(R.id.edt_data_final);
        mEdtDataFinal.setText(TextUtils.isEmpty(dataFinal) ? "" : dataFinal);
        mEdtDataFinal.setEnable(false);
        mEdtDataFinal.setClickable(true);
        mEdtDataFinal.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickDate(mEdtDataFinal.getEditText(), TAG_DATA_FINAL);
            }
        });

        mEdtLocal.setBackGroudColor(getContext().getColor(R.color.white));
        mEdtDataInicial.setBackGroudColor(getContext().getColor(R.color.white));
        mEdtDataFinal.setBackGroudColor(getContext().getColor(R.color.white));

        view.findViewById(R.id.btn_filtrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCaller != null){
                    // The tag holds the entry chosen in DialogSearch or preselected by loadLocal;
                    // with none chosen the caller gets null for the unit. Dates are passed as the
                    // raw field text, empty when unset.
                    AbstracSearchEntity local = (AbstracSearchEntity) mEdtLocal.getTag();

                    mCaller.onClick(mEdtDataInicial.getText(), mEdtDataFinal.getText(), local != null ? local.valor : null, mBtnPendentes.isChecked());
                    dismiss();
                }
            }
        });

        view.findViewById(R.id.btn_limpar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCaller != null){
                    // Clearing reports no dates, no unit and the switch off, whatever the fields
                    // currently show.
                    mCaller.onClick(null, null, null, false);
                    dismiss();
                }
            }
        });

        // Started after every field is bound, because its response writes to the unit field and
        // alerts into llFiltros.
        loadLocal();

        return view;
    }

    public void onClickDate(View view, int tag){
        EditText edt = (EditText) view;
        Calendar selectDate = Calendar.getInstance();

        // Only the part after the first newline is parsed: with no newline indexOf returns -1, so
        // substring(0) keeps the whole text. Unparseable text leaves the picker on today.
        if (!TextUtils.isEmpty(edt.getText())){
            try {
                selectDate.setTime(mFormatDate.parse(edt.getText().toString().substring(edt.getText().toString().indexOf("\n")+1)));
            }catch (ParseException e){};
        }

        DatePickerFragment datePickerFragment = new DatePickerFragment(this, selectDate, view, tag);
        // The bounds keep the range ordered: the end date cannot be picked before the start, and
        // the start cannot be picked past the end.
        datePickerFragment.setMinDate(getMinDate(tag));
        datePickerFragment.setMaxDate(getMaxDate(tag));

        datePickerFragment.show(getChildFragmentManager(), "datePicker");
    }

    private long getMinDate(int tag){
        // For the end date the minimum is the chosen start date, or five years before now when the
        // start is empty. A start that fails to parse leaves the minimum at the current moment.
        if (tag == TAG_DATA_FINAL){
            String textData = mEdtDataInicial.getText();
            Calendar calendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(textData)){
                try {
                    calendar.setTime(mFormatDate.parse(mEdtDataInicial.getText().toString().substring(mEdtDataInicial.getText().toString().indexOf("\n")+1)));
                }catch (ParseException e){};
            }else
                calendar = getCalendar(Calendar.YEAR, -5);

            return calendar.getTimeInMillis();
        }else{
            // The start date itself can go back at most five years from now.
            return getCalendar(Calendar.YEAR, -5).getTimeInMillis();
        }
    }

    private long getMaxDate(int tag){
        // For the start date the maximum is the chosen end date, or five years after now when the
        // end is empty; an unparseable end leaves the maximum at the current moment.
        if (tag == TAG_DATA_INICIAL){
            String textData = mEdtDataFinal.getText();
            Calendar calendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(textData)){
                try {
                    calendar.setTime(mFormatDate.parse(mEdtDataFinal.getText().toString().substring(mEdtDataFinal.getText().toString().indexOf("\n")+1)));
                }catch (ParseException e){};
            } else {
                calendar = getCalendar(Calendar.YEAR, 5);
            }

            return calendar.getTimeInMillis();
        }else{
            // The end date itself can go forward at most five years from now.
            return getCalendar(Calendar.YEAR, 5).getTimeInMillis();
        }
    }

    /**
     * Returns now shifted by qtd units of the Calendar field tipo; for example
     * getCalendar(Calendar.YEAR, -5) moves five years back.
     */
    private Calendar getCalendar(int tipo, int qtd){
        Calendar calendar = Calendar.getInstance();
        Date dataS;

        calendar.add(tipo, qtd);
        dataS = calendar.getTime();
        String data = mFormatDate.format(dataS);

        return calendar;
    }

    @Override
    public void onDatePickerSelect(Calendar selectDate, Object view, int tag) {
        // Writes plain dd/MM/yyyy text with no newline, which the parsers above read whole; a tag
        // other than the two constants is ignored.
        if (tag == TAG_DATA_INICIAL)
            mEdtDataInicial.setText(mFormatDate.format(selectDate.getTime()));
        else if (tag == TAG_DATA_FINAL)
            mEdtDataFinal.setText(mFormatDate.format(selectDate.getTime()));

    }

    @Override
    public void onClick(View view) {
        // The tag is the resource id stored in createEditText; only the unit field is handled
        // here.
        int resource = (int) view.getTag();

        switch (resource) {
            case R.id.edt_local:
                openDialogSearch(R.id.edt_especialidade, mEdtLocal, getString(R.string.local), mListLocais);
                break;
        }
    }

    private void loadLocal(){
        mEdtLocal.showProgress();

        AgendametoFiltroEntity.Request request = new AgendametoFiltroEntity.Request();


        // The request is sent empty and the answer arrives asynchronously, so the unit field shows
        // progress until one of the callbacks hides it.
        mGlobals.mService.postAgendamentoUnidades(request).enqueue(new Callback<AgendametoFiltroEntity.Response>() {
            @Override
            public void onResponse(Call<AgendametoFiltroEntity.Response> call, Response<AgendametoFiltroEntity.Response> response) {
                // A missing body is routed to onFailure, so that case hides the progress and shows
                // the same error as a network failure.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                mEdtLocal.hideProgress();

                if (response.body().Result == Globals.RESULT_SUCCESS){
                    // The unit, or the literal "vazio" when none was given, is passed to
                    // createList together with the data; getSelected then returns the marked
                    // entry.
                    mListLocais = AbstracSearchEntity.createList(response.body().Data, 0, unidade != null ? unidade : "vazio");

                    if (unidade != null && unidade.length() > 0){
                        AbstracSearchEntity abstracSearchEntity = AbstracSearchEntity.getSelected(mListLocais);

                        // Setting both text and tag makes the preselected unit the one the filter
                        // button sends; when getSelected finds nothing both are blanked.
                        mEdtLocal.setText(abstracSearchEntity != null ? abstracSearchEntity.nome : "");
                        mEdtLocal.setTag(abstracSearchEntity);

                    }

                }else{
                    AlertHelper.showAlertData(mActivity, llFiltros, response.body().AlertData, response.body().Message);
                }
            }

            @Override
            public void onFailure(Call<AgendametoFiltroEntity.Response> call, Throwable t) {
                // Stops once the sheet is detached, since getString and the views need an attached
                // fragment.
                if (!isAdded()) return;

                mEdtLocal.hideProgress();

                AlertHelper.showAlertError(mActivity, llFiltros, getString(R.string.http_error));

            }
        });
    }

    private void openDialogSearch(int idCampo, EditTextCustom edt, String nomeCampo, List<AbstracSearchEntity> listSearch) {
        // Without a loaded list no search dialog opens; a red dismissable banner is shown instead.
        if (listSearch != null && listSearch.size() > 0){
            DialogSearch.newInstance(nomeCampo, listSearch, new DialogSearch.IDialogSearchCaller() {
                @Override
                public void onClick(AbstracSearchEntity item) {
                    edt.setText(item != null ? item.nome : "");
                    // The tag is what the filter button reads, so the chosen item, not the
                    // displayed text, decides the unit sent.
                    edt.setTag(item);
                }

                @Override
                public void onClickOpFixa(String item) {

                }
            }).show(mActivity.getSupportFragmentManager(), "DialogSearch");
        }else{
            AbstractEntity.AlertData alertData = new AbstractEntity.AlertData();
            alertData.bannerData = new AbstractEntity.AlertData.BannerData();
            alertData.bannerData.color = "#ED3237";
            alertData.bannerData.dissmissable = true;
            alertData.bannerData.icon = 0;

            // The message is picked by comparing the field name with string resources; for a name
            // matching none of them no message is set.
            if (nomeCampo.equalsIgnoreCase(getString(R.string.plano)))
                alertData.bannerData.message = "Selecione um convênio";
            else if (nomeCampo.equalsIgnoreCase(getString(R.string.local)))
                alertData.bannerData.message = "Selecione um convênio e um plano";
            else if (nomeCampo.equalsIgnoreCase(getString(R.string.especialidade)) || nomeCampo.equalsIgnoreCase(getString(R.string.medico)))
                alertData.bannerData.message = "Selecione uma unidade";

            AlertHelper.showAlertData(mActivity, llFiltros, alertData, "");
        }
    }

    /**
     * Resets both text and tag so a later filter sends null for the unit.
     */
    private void clearFiltro(EditTextCustom edt){
        if (edt != null){
            edt.setText("");
            edt.setTag(null);
        }
    }

    private void loadView(int idCampo){
        switch (idCampo){
            // loadLocal only enqueues the request, so the field is cleared right away and the
            // later response may fill it again with the preselected unit.
            case R.id.edt_local:
                loadLocal();
                clearFiltro(mEdtLocal);
                break;
        }
    }

    private EditTextCustom createEditText(EditTextCustom edt, int idEdt){
        // Disables typing and keeps the field clickable; clicks go to this fragment's onClick,
        // which switches on the id stored as the EditText's tag.
        edt.setEnable(false);
        edt.setClickable(true);
        edt.getEditText().setOnClickListener(this);
        edt.getEditText().setTag(idEdt);

        return edt;
    }
}
