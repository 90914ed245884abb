/*
 * Lets a logged-in user choose a convenio, plano, unidade, especialidade and médico in that order
 * from lists loaded from the server, then asks the server for available dates for that choice.
 * Each field is a non-typing tap target whose view id is stored as its tag. Tapping it opens a
 * DialogSearch over the list held in the matching field. A pick stores the chosen item as the
 * field's tag, starts loading the next field's list through loadView and clears every later field.
 * The load methods and consultaDatas read those tags back to build their requests. Every Retrofit
 * callback treats a null body as a failure, re-logs in and retries on an invalid token, and
 * otherwise shows the server's alert.
 */
package br.com.ralbenia.hospitalar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralbenia.hospitalar.dialog.AlertBannerScreen;
import br.com.ralbenia.hospitalar.dialog.DialogSearch;
import br.com.ralbenia.hospitalar.entity.AbstracSearchEntity;
import br.com.ralbenia.hospitalar.entity.AbstractEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoDataEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoFiltroEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoReservaEntity;
import br.com.ralbenia.hospitalar.entity.ConvenioEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Taps on the five selection fields come to this activity's onClick; the search button gets its
 * own listener in init.
 */
public class NovoAgendamentoConsultaActivity extends ProgressAppCompatActivity implements View.OnClickListener {
    private ConstraintLayout mLlNovaAgendamento;
    private EditTextCustom mEdtConvenio;
    private EditTextCustom mEdtPlano;
    private EditTextCustom mEdtLocal;
    private EditTextCustom mEdtEspecialidade;
    private EditTextCustom mEdtMedico;
    private LoadingButtonCustom mBtnBuscar;

    /**
     * Option lists for the dialogs, filled by the load methods; they are null until the first
     * successful response, and openDialogSearch treats null or empty as not ready and shows a
     * banner instead.
     */
    private List<AbstracSearchEntity> mListConvenios;
    private List<AbstracSearchEntity> mListPlanos;
    private List<AbstracSearchEntity> mListLocais;
    private List<AbstracSearchEntity> mListEspecialidades;
    private List<AbstracSearchEntity> mListMedicos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novo_agendamento_consulta, getString(R.string.novo_agendamento_consulta), 0, getResources().getDimensionPixelSize(R.dimen.action_button_right));

        // A stored reservation for the logged-in CPF is checked at creation: if its tempoExpiracao
        // is above zero it is reopened in AgendamentoConsultaActivity as the "reserva" extra,
        // otherwise the stored one is removed; this activity stays beneath the opened one either
        // way.
        AgendametoReservaEntity reserva = mGlobals.loadAgedamentoReserva(Globals.mLogin.cpf);
        if (reserva != null) {
            if (reserva.responseReservar.tempoExpiracao > 0) {
                Intent intent = new Intent(NovoAgendamentoConsultaActivity.this, AgendamentoConsultaActivity.class);
                intent.putExtra("reserva", reserva);
                startActivity(intent);
            } else {
                mGlobals.removeAgedamentoReserva(Globals.mLogin.cpf);
            }
        }
    }

    @Override
    protected void onResume() {
        // mConfirmouConsulta lives in mGlobals; it is cleared before leaving so the next resume
        // does not leave again, and init still runs afterwards because the method carries on.
        if (mGlobals.mConfirmouConsulta) {
            mGlobals.mConfirmouConsulta = false;
            onBackPressed();
        }

        super.onResume();
        // init runs on every resume, so the views are looked up again and the convenio, plano and
        // unidade lists are reloaded each time the screen comes back.
        init();
    }

    private void init() {
        mLlNovaAgendamento = findViewById(R.id.ll_novo_agendamento_consulta);

        // Each field becomes a tap target tagged with its own view id; onClick switches on that
        // id.
        mEdtConvenio = createEditText(findViewById(R.id.edt_convenio), R.id.edt_convenio);
        mEdtPlano = createEditText(findViewById(R.id.edt_plano), R.id.edt_plano);
        mEdtLocal = createEditText(findViewById(R.id.edt_local), R.id.edt_local);
        mEdtEspecialidade = createEditText(findViewById(R.id.edt_especialidade), R.id.edt_especialidade);
        mEdtMedico = createEditText(findViewById(R.id.edt_medico), R.id.edt_medico);

        mBtnBuscar = findViewById(R.id.btn_buscar);
        // The button starts enabled only if all five fields already show text, which on a fresh
        // screen means disabled.
        mBtnBuscar.setEnable(getEnableButton());
        mBtnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consultaDatas();
            }
        });

        // loadPlanos sends nothing while the convenio field has no tag, so on first entry only
        // convenios and unidades are requested.
        loadConvenios();
        loadPlanos();
        loadLocal();
    }

    /**
     * Turns off typing and routes taps on the inner EditText to this activity's onClick; the
     * wrapper is made clickable as well.
     */
    private EditTextCustom createEditText(EditTextCustom et, int id) {
        et.setEnable(false);
        et.setClickable(true);
        et.getEditText().setOnClickListener(this);
        // The view id is kept as tag so onClick can tell the fields apart
        et.getEditText().setTag(id);
        return et;
    }

    /**
     * True only when all five fields show non-empty text; since clearFiltro empties the later
     * fields, changing an earlier choice disables the button until the chain is filled again.
     */
    private boolean getEnableButton() {
        return !TextUtils.isEmpty(mEdtConvenio.getText()) &&
                !TextUtils.isEmpty(mEdtPlano.getText()) &&
                !TextUtils.isEmpty(mEdtLocal.getText()) &&
                !TextUtils.isEmpty(mEdtEspecialidade.getText()) &&
                !TextUtils.isEmpty(mEdtMedico.getText());
    }

    @Override
    public void onClick(View view) {
        // The tag set in createEditText is an Integer id. Each case passes the id of the following
        // field, so a pick triggers loading of the next list. Example: tapping plano passes
        // R.id.edt_local, so a pick there loads unidades and clears unidade, especialidade and
        // médico.
        switch ((int) view.getTag()) {
            case R.id.edt_convenio:
                openDialogSearch(R.id.edt_plano, mEdtConvenio, getString(R.string.convenio), mListConvenios);
                break;
            case R.id.edt_plano:
                openDialogSearch(R.id.edt_local, mEdtPlano, getString(R.string.plano), mListPlanos);
                break;
            case R.id.edt_local:
                openDialogSearch(R.id.edt_especialidade, mEdtLocal, getString(R.string.local), mListLocais);
                break;
            case R.id.edt_especialidade:
                openDialogSearch(R.id.edt_medico, mEdtEspecialidade, getString(R.string.especialidade), mListEspecialidades);
                break;
            // Médico uses the other dialog overload, passing the chosen especialidade text as the
            // dialog's first argument and the "no preference" string as a fixed option.
            case R.id.edt_medico:
                openDialogSearch(mEdtMedico, mEdtEspecialidade.getText(), getString(R.string.medico), getString(R.string.nao_tenho_preferencia), mListMedicos);
                break;
        }
    }

    /**
     * With items present, a pick writes the item's nome as text and the item itself as tag, or
     * empty text and a null tag when the dialog returns null. It then calls loadView with the next
     * field's id and recomputes the button. onClickOpFixa does nothing in this overload.
     */
    private void openDialogSearch(final int funcionalidade, final EditTextCustom edt, String titulo, List<AbstracSearchEntity> dados) {
        if (dados != null && dados.size() > 0) {
            DialogSearch dialog = DialogSearch.newInstance(titulo, dados, new DialogSearch.IDialogSearchCaller() {
                @Override
                public void onClick(AbstracSearchEntity searchEntity) {
                    edt.setText(searchEntity != null ? searchEntity.nome : "");
                    edt.setTag(searchEntity);

                    loadView(funcionalidade);
                    mBtnBuscar.setEnable(getEnableButton());
                }

                @Override
                public void onClickOpFixa(String nomeagendamento) {

                }
            });
            dialog.show(getSupportFragmentManager(), "DialogSearch");
        } else {
            // With no items yet, a dismissable red error banner is shown over the layout, with its
            // message chosen from the dialog title.
            AbstractEntity.AlertData alertData = new AbstractEntity.AlertData();
            alertData.bannerData = new AbstractEntity.AlertData.BannerData();
            alertData.bannerData.color = "#ED3237";
            alertData.bannerData.dissmissable = true;
            alertData.bannerData.icon = AlertBannerScreen.Error;
            // The convenio message is set in its own if; the else-if chain below covers plano,
            // unidade, and especialidade or médico.
            if (titulo.equalsIgnoreCase(getString(R.string.convenio))) {
                alertData.bannerData.message = "Aguarde o carregamento do convênio";
            }
            if (titulo.equalsIgnoreCase(getString(R.string.plano))) {
                alertData.bannerData.message = "Selecione um convênio";
            } else if (titulo.equalsIgnoreCase(getString(R.string.local))) {
                alertData.bannerData.message = "Selecione um convênio e um plano";
            } else if (titulo.equalsIgnoreCase(getString(R.string.especialidade)) || titulo.equalsIgnoreCase(getString(R.string.medico))) {
                alertData.bannerData.message = "Selecione uma unidade";
            }
            AlertHelper.showAlertData(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, alertData, "");
        }
    }

    /**
     * Médico variant: a normal pick only sets text and tag and recomputes the button, with no
     * further load since médico is the last field. The fixed option builds a Filtro with valor "0"
     * and the option's name, stores it as the tag and shows the name as text.
     */
    private void openDialogSearch(final EditTextCustom edt, String nomeDialogAgendamento, String titulo, final String nomeagendamento, List<AbstracSearchEntity> dados) {
        if (dados != null && dados.size() > 0) {
            DialogSearch dialog = DialogSearch.newInstance(nomeDialogAgendamento, titulo, nomeagendamento, dados, new DialogSearch.IDialogSearchCaller() {
                @Override
                public void onClick(AbstracSearchEntity searchEntity) {
                    edt.setText(searchEntity != null ? searchEntity.nome : "");
                    edt.setTag(searchEntity);
                    mBtnBuscar.setEnable(getEnableButton());
                }

                @Override
                public void onClickOpFixa(String nomeAgendamento) {
                    AgendametoFiltroEntity.Filtro retornoAgendamentoMedico = new AgendametoFiltroEntity.Filtro("0", nomeAgendamento);
                    edt.setText(nomeAgendamento);
                    edt.setTag(retornoAgendamentoMedico);
                    mBtnBuscar.setEnable(getEnableButton());
                }
            });
            dialog.show(getSupportFragmentManager(), "DialogSearch");
        } else {
            AbstractEntity.AlertData alertData = new AbstractEntity.AlertData();
            alertData.bannerData = new AbstractEntity.AlertData.BannerData();
            alertData.bannerData.color = "#ED3237";
            alertData.bannerData.dissmissable = true;
            alertData.bannerData.icon = AlertBannerScreen.Error;

            // Only the médico title sets a message here. It asks for a unidade when the unidade
            // field has no tag, otherwise for an especialidade, since the médico list needs both.
            if (titulo.equalsIgnoreCase(getString(R.string.medico))) {
                AbstracSearchEntity unidade = (AbstracSearchEntity) mEdtLocal.getTag();
                if (unidade == null) {
                    alertData.bannerData.message = "Selecione uma unidade";
                } else {
                    alertData.bannerData.message = "Selecione uma especialidade";
                }
            }
            AlertHelper.showAlertData(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, alertData, "");
        }
    }

    /**
     * Null-tolerant reset of a field's text and tag; the tag is what the load methods and
     * consultaDatas read, so clearing it keeps an old choice out of later requests.
     */
    private void clearFiltro(EditTextCustom edt) {
        if (edt != null) {
            edt.setText("");
            edt.setTag(null);
        }
    }

    /**
     * Receives the id of the field after the one just chosen, starts loading that field's list,
     * then clears that field and every field after it. Example: after an especialidade pick,
     * edt_medico arrives here, loadMedico requests médicos using the four earlier tags, and only
     * médico is cleared. Each load reads only earlier tags, which are not cleared here, so
     * starting it before clearing is harmless.
     */
    private void loadView(int funcionalidade) {
        switch (funcionalidade) {
            // onClick never passes edt_convenio; this branch reloads convenios and clears the four
            // later fields.
            case R.id.edt_convenio:
                loadConvenios();

                clearFiltro(mEdtPlano);
                clearFiltro(mEdtLocal);
                clearFiltro(mEdtEspecialidade);
                clearFiltro(mEdtMedico);
                break;
            case R.id.edt_plano:
                loadPlanos();

                clearFiltro(mEdtPlano);
                clearFiltro(mEdtLocal);
                clearFiltro(mEdtEspecialidade);
                clearFiltro(mEdtMedico);
                break;
            case R.id.edt_local:
                loadLocal();

                clearFiltro(mEdtLocal);
                clearFiltro(mEdtEspecialidade);
                clearFiltro(mEdtMedico);
                break;
            case R.id.edt_especialidade:
                loadEspecialidade();

                clearFiltro(mEdtEspecialidade);
                clearFiltro(mEdtMedico);
                break;
            case R.id.edt_medico:
                loadMedico();

                clearFiltro(mEdtMedico);
                break;
        }
    }

    /**
     * Fills the convenio field from the profile's convenio, falling back to the login's, and tags
     * it with a ConvenioEntity.Convenio built from the parsed id. It returns that id, or 0 when
     * neither has a convenio. A non-numeric valor makes Integer.valueOf throw
     * NumberFormatException out of this method.
     */
    private int inicializaConvenio() {
        int id = 0;

        if (Globals.mPerfil != null && Globals.mPerfil.convenio != null) {
            id = Integer.valueOf(Globals.mPerfil.convenio.valor);
            mEdtConvenio.setText(Globals.mPerfil.convenio.nome);
            mEdtConvenio.setTag(new ConvenioEntity.Convenio(id, Globals.mPerfil.convenio.nome, true));
        } else if (Globals.mLogin != null && Globals.mLogin.convenio != null) {
            id = Integer.valueOf(Globals.mLogin.convenio.valor);
            mEdtConvenio.setText(Globals.mLogin.convenio.nome);
            mEdtConvenio.setTag(new ConvenioEntity.Convenio(id, Globals.mLogin.convenio.nome, true));
        }

        return id;
    }

    /**
     * Uses the same precedence as inicializaConvenio, profile before login, but only returns the
     * id; a non-numeric valor is logged and yields 0.
     */
    private int getConvenioId() {
        int convenioId = 0;

        try {
            if (Globals.mPerfil != null && Globals.mPerfil.convenio != null) {
                convenioId = Integer.valueOf(Globals.mPerfil.convenio.valor);
            } else if (Globals.mLogin != null && Globals.mLogin.convenio != null) {
                convenioId = Integer.valueOf(Globals.mLogin.convenio.valor);
            }
        } catch (NumberFormatException e) {
            Log.e("NumberFormatException", e.getMessage());
        }

        return convenioId;
    }

    /**
     * Requests convenios with an empty request. The list is built with the current convenio id
     * from getConvenioId and a null third argument, while the other lists pass 0 and "vazio".
     */
    private void loadConvenios() {
                mEdtConvenio.showProgress();
                AgendametoFiltroEntity.Request request = new AgendametoFiltroEntity.Request();
                mGlobals.mService.postAgendamentoConvenios(request).enqueue(new Callback<AgendametoFiltroEntity.Response>() {
                    @Override
                    public void onResponse(Call<AgendametoFiltroEntity.Response> call, Response<AgendametoFiltroEntity.Response> response) {
                        // A missing body goes to onFailure as an HttpException built from the
                        // response, so progress is hidden and the generic HTTP error is shown in
                        // one place; that is why hideProgress comes after this check.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        mEdtConvenio.hideProgress();

                                if (response.body().Result == Globals.RESULT_SUCCESS) {
                                    mListConvenios = AbstracSearchEntity.createList(response.body().Data, getConvenioId(), null);
                                } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                                    mGlobals.atualizaLogin(NovoAgendamentoConsultaActivity.this, new ILogin() {
                                        @Override
                                        public void onLogin(boolean logado) {
                                            if (logado) {
                                                loadConvenios();
                                            }
                                        }
                                    });
                                } else {
                                    // Any other result shows the server's AlertData and Message,
                                    // and the previous convenio list, if any, is kept.
                                    AlertHelper.showAlertData(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, response.body().AlertData, response.body().Message);
                                }
                            }

                    // Transport errors hide the spinner and show the generic http_error alert;
                    // mListConvenios is left untouched.
                    @Override
                    public void onFailure(Call<AgendametoFiltroEntity.Response> call, Throwable t) {
                        mEdtConvenio.hideProgress();

                        AlertHelper.showAlertError(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, getString(R.string.http_error));
                    }
                });

    }

    /**
     * Needs a convenio tag; without one no request is sent and no progress is shown. The convenio
     * filter is built from the item's id, while the later filters use valor.
     */
    private void loadPlanos() {
        AbstracSearchEntity convenio = (AbstracSearchEntity) mEdtConvenio.getTag();

        if (convenio != null) {
            mEdtPlano.showProgress();
            AgendametoFiltroEntity.Request r = new AgendametoFiltroEntity.Request();
            r.convenio = new AgendametoFiltroEntity.Filtro(convenio.id, convenio.nome);

            mGlobals.mService.postAgendamentoPlanos(r).enqueue(new Callback<AgendametoFiltroEntity.Response>() {
                @Override
                public void onResponse(Call<AgendametoFiltroEntity.Response> call, Response<AgendametoFiltroEntity.Response> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    mEdtPlano.hideProgress();

                    if (response.body().Result == Globals.RESULT_SUCCESS) {
                        // Successful plano results replace the list that the plano dialog offers
                        // next.
                        mListPlanos = AbstracSearchEntity.createList(response.body().Data, 0, "vazio");
                    } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                        mGlobals.atualizaLogin(NovoAgendamentoConsultaActivity.this, new ILogin() {
                            @Override
                            public void onLogin(boolean logado) {
                                if (logado) {
                                    loadPlanos();
                                }
                            }
                        });
                    } else {
                        AlertHelper.showAlertData(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, response.body().AlertData, response.body().Message);
                    }
                }

                @Override
                public void onFailure(Call<AgendametoFiltroEntity.Response> call, Throwable t) {
                    mEdtPlano.hideProgress();

                    AlertHelper.showAlertError(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, getString(R.string.http_error));
                }
            });
        }
    }

    /**
     * Unidades are requested with an empty request, so this load does not depend on any other
     * choice and runs from init every time.
     */
    private void loadLocal() {
        mEdtLocal.showProgress();
        AgendametoFiltroEntity.Request r = new AgendametoFiltroEntity.Request();
        mGlobals.mService.postAgendamentoUnidades(r).enqueue(new Callback<AgendametoFiltroEntity.Response>() {
            @Override
            public void onResponse(Call<AgendametoFiltroEntity.Response> call, Response<AgendametoFiltroEntity.Response> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                mEdtLocal.hideProgress();

                if (response.body().Result == Globals.RESULT_SUCCESS) {
                    mListLocais = AbstracSearchEntity.createList(response.body().Data, 0, "vazio");
                } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                    mGlobals.atualizaLogin(NovoAgendamentoConsultaActivity.this, new ILogin() {
                        @Override
                        public void onLogin(boolean logado) {
                            if (logado) {
                                loadLocal();
                            }
                        }
                    });
                } else {
                    AlertHelper.showAlertData(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, response.body().AlertData, response.body().Message);
                }
            }

            @Override
            public void onFailure(Call<AgendametoFiltroEntity.Response> call, Throwable t) {
                mEdtLocal.hideProgress();

                AlertHelper.showAlertError(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, getString(R.string.http_error));
            }
        });
    }

    /**
     * Requests especialidades filtered by the convenio id plus the plano and unidade valor fields.
     */
    private void loadEspecialidade() {
        AbstracSearchEntity convenio = (AbstracSearchEntity) mEdtConvenio.getTag();
        AbstracSearchEntity plano = (AbstracSearchEntity) mEdtPlano.getTag();
        AbstracSearchEntity local = (AbstracSearchEntity) mEdtLocal.getTag();

        // The unidade tag is read to build the request too, so it is checked with the other two.
        if (convenio != null && plano != null && local != null) {
            mEdtEspecialidade.showProgress();
            AgendametoFiltroEntity.Request r = new AgendametoFiltroEntity.Request();
            r.convenio = new AgendametoFiltroEntity.Filtro(convenio.id, convenio.nome);
            r.plano = new AgendametoFiltroEntity.Filtro(plano.valor, plano.nome);
            r.unidade = new AgendametoFiltroEntity.Filtro(local.valor, local.nome);

            mGlobals.mService.postAgendamentoEspecialidades(r).enqueue(new Callback<AgendametoFiltroEntity.Response>() {
                @Override
                public void onResponse(Call<AgendametoFiltroEntity.Response> call, Response<AgendametoFiltroEntity.Response> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    mEdtEspecialidade.hideProgress();

                    if (response.body().Result == Globals.RESULT_SUCCESS) {
                        mListEspecialidades = AbstracSearchEntity.createList(response.body().Data, 0, "vazio");
                    } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                        mGlobals.atualizaLogin(NovoAgendamentoConsultaActivity.this, new ILogin() {
                            @Override
                            public void onLogin(boolean logado) {
                                if (logado) {
                                    loadEspecialidade();
                                }
                            }
                        });
                    } else {
                        // Error results replace the list with an empty one, so the next tap on
                        // especialidade shows the "Selecione uma unidade" banner instead of
                        // entries loaded for earlier choices.
                        mListEspecialidades = new ArrayList<>();
                        AlertHelper.showAlertData(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, response.body().AlertData, response.body().Message);
                    }
                }

                @Override
                public void onFailure(Call<AgendametoFiltroEntity.Response> call, Throwable t) {
                    mEdtEspecialidade.hideProgress();
                    // A failed call empties the list for the same reason as an error result.
                    mListEspecialidades = new ArrayList<>();

                    AlertHelper.showAlertError(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, getString(R.string.http_error));
                }
            });
        }
    }

    /**
     * Needs all four earlier tags and sends them as filters to fetch the médico list.
     */
    private void loadMedico() {
        AbstracSearchEntity convenio = (AbstracSearchEntity) mEdtConvenio.getTag();
        AbstracSearchEntity plano = (AbstracSearchEntity) mEdtPlano.getTag();
        AbstracSearchEntity local = (AbstracSearchEntity) mEdtLocal.getTag();
        AbstracSearchEntity especialidade = (AbstracSearchEntity) mEdtEspecialidade.getTag();


        if (convenio != null && plano != null && local != null && especialidade != null) {
            mEdtMedico.showProgress();
            AgendametoFiltroEntity.Request r = new AgendametoFiltroEntity.Request();
            r.convenio = new AgendametoFiltroEntity.Filtro(convenio.id, convenio.nome);
            r.plano = new AgendametoFiltroEntity.Filtro(plano.valor, plano.nome);
            r.unidade = new AgendametoFiltroEntity.Filtro(local.valor, local.nome);
            r.especialidade = new AgendametoFiltroEntity.Filtro(especialidade.valor, especialidade.nome);

            mGlobals.mService.postAgendamentoProfissionais(r).enqueue(new Callback<AgendametoFiltroEntity.Response>() {
                @Override
                public void onResponse(Call<AgendametoFiltroEntity.Response> call, Response<AgendametoFiltroEntity.Response> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    mEdtMedico.hideProgress();

                    if (response.body().Result == Globals.RESULT_SUCCESS) {
                        mListMedicos = AbstracSearchEntity.createList(response.body().Data, 0, "vazio");
                    } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                        mGlobals.atualizaLogin(NovoAgendamentoConsultaActivity.this, new ILogin() {
                            @Override
                            public void onLogin(boolean logado) {
                                if (logado) {
                                    loadMedico();
                                }
                            }
                        });
                    } else {
                        // As with especialidades, a failed load leaves an empty list, so the
                        // médico dialog falls into its banner branch.
                        mListMedicos = new ArrayList<>();
                        AlertHelper.showAlertData(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, response.body().AlertData, response.body().Message);
                    }
                }

                @Override
                public void onFailure(Call<AgendametoFiltroEntity.Response> call, Throwable t) {
                    mEdtMedico.hideProgress();
                    mListMedicos = new ArrayList<>();

                    AlertHelper.showAlertError(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, getString(R.string.http_error));
                }
            });
        }
    }

    /**
     * Reads the five tags and asks the server for available dates; the request is sent only when
     * convenio and plano have tags.
     */
    private void consultaDatas() {
        AbstracSearchEntity convenio = (AbstracSearchEntity) mEdtConvenio.getTag();
        AbstracSearchEntity plano = (AbstracSearchEntity) mEdtPlano.getTag();
        AbstracSearchEntity local = (AbstracSearchEntity) mEdtLocal.getTag();
        AbstracSearchEntity especialidade = (AbstracSearchEntity) mEdtEspecialidade.getTag();
        AbstracSearchEntity medico = (AbstracSearchEntity) mEdtMedico.getTag();

        if (convenio != null && plano != null) {
            mBtnBuscar.showProgress();

            // Declared final so the success callback can hand this exact request to the next
            // screen.
            final AgendametoDataEntity.Request requestAgendamento = new AgendametoDataEntity.Request();
            requestAgendamento.convenio = new AgendametoDataEntity.Filtro(convenio.id, convenio.nome);
            requestAgendamento.plano = new AgendametoDataEntity.Filtro(plano.valor, plano.nome);
            requestAgendamento.unidade = new AgendametoDataEntity.Filtro(local.valor, local.nome);
            requestAgendamento.especialidade = new AgendametoDataEntity.Filtro(especialidade.valor, especialidade.nome);
            requestAgendamento.profissional = new AgendametoDataEntity.Filtro(medico.valor, medico.nome);
            // dia stays null and mes is the current month and year from Globals, so the date query
            // starts from the current month.
            requestAgendamento.dia = null;
            requestAgendamento.mes = new AgendametoDataEntity.Mes(Globals.getMesAtual(), Globals.getAnoAtual());

            mGlobals.mService.postAgendamentoDatas(requestAgendamento).enqueue(new Callback<AgendametoDataEntity.Response>() {
                @Override
                public void onResponse(Call<AgendametoDataEntity.Response> call, Response<AgendametoDataEntity.Response> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    // As in the load methods, progress is hidden here only after the null-body
                    // check, since onFailure hides it on that path.
                    mBtnBuscar.hideProgress();

                    // On success the returned dates and the request go to
                    // AgendamentoConsultaActivity as the "agendamentoData" and "request" extras.
                    // This activity stays beneath it, and its onResume checks mConfirmouConsulta
                    // on return.
                    if (response.body().Result == Globals.RESULT_SUCCESS) {
                        final Intent intent = new Intent(NovoAgendamentoConsultaActivity.this, AgendamentoConsultaActivity.class);
                        intent.putExtra("agendamentoData", response.body().Data);
                        intent.putExtra("request", requestAgendamento);
                        startActivity(intent);
                    } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                        mGlobals.atualizaLogin(NovoAgendamentoConsultaActivity.this, new ILogin() {
                            @Override
                            public void onLogin(boolean logado) {
                                if (logado) {
                                    consultaDatas();
                                }
                            }
                        });
                    } else {
                        AlertHelper.showAlertData(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, response.body().AlertData, response.body().Message);
                    }
                }

                // Transport errors stop the button's progress and show the generic http_error
                // alert; the chosen filters stay in place for another try.
                @Override
                public void onFailure(Call<AgendametoDataEntity.Response> call, Throwable t) {
                    mBtnBuscar.hideProgress();

                    AlertHelper.showAlertError(NovoAgendamentoConsultaActivity.this, mLlNovaAgendamento, getString(R.string.http_error));
                }
            });
        }
    }
}
