/*
 * Shows a reserved appointment slot handed over by the hosting scheduling activity, counts down
 * the reservation's expiry on screen, and lets the user confirm or cancel it through the Retrofit
 * service held in Globals. onCreateView wires the views and calls loadView with the activity's
 * reservation. loadView fills the summary and info text and starts a CountDownTimer from the
 * expiry seconds. When that timer finishes, an alert is shown; dismissing it navigates back and
 * sends a cancel request. Confirm and cancel build their requests from the stored reservation's
 * token and original request fields, and each re-runs itself after a successful login refresh when
 * the server reports an invalid token.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralbenia.hospitalar.AgendamentoConsultaActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.AgendametoConfirmarEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoDataEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoReservaEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.helpers.ShowQuestionYesNo;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.LoadFragment;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.ResumoConsultaCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AgendamentoConsultaReservaFragment extends LoadFragment {

    /**
     * Minutes and seconds, each zero-padded to two digits; hours are never shown.
     */
    private static final String FORMAT = "%02d:%02d";

    /**
     * The hosting activity, cast in onCreateView; it supplies the reservation, the screen layout
     * for alerts and the back navigation.
     */
    private AgendamentoConsultaActivity mAgendamentoActivity;

    /**
     * The reservation on screen: requestReservar holds the slot that was asked for (day, month,
     * time, insurance, unit, specialty, professional) and responseReservar holds the server's
     * answer (token, summary, info, expiry, expiry alert).
     */
    private AgendametoReservaEntity mAgendamentoReserva;
    private Globals mGlobals;

    private ResumoConsultaCustom mResumoConsulta;
    private TextViewCustom mTvInformacao;
    private TextViewCustom mTvTimer;
    private LoadingButtonCustom mBtnConfirmar;

    private CountDownTimer mCountDownTimer;

    /**
     * Becomes true once the user answers yes to cancelling; validaCancelarReserva returns it and
     * skips the question while it is true.
     */
    private boolean mBoolSair;

    /**
     * Takes no arguments because the reservation is read from the activity when the view is
     * created.
     */
    public static AgendamentoConsultaReservaFragment newInstance() {
        return new AgendamentoConsultaReservaFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agendamento_reserva, container, false);

        // Each new view starts without the user's consent to leave, so the cancel question is
        // asked again.
        mBoolSair = false;

        mAgendamentoActivity = (AgendamentoConsultaActivity)getActivity();
        // The application object is cast to Globals, which holds the service, the login and the
        // stored reservations used below.
        mGlobals = (Globals)getActivity().getApplicationContext();

        // setup resumo da consulta
        mResumoConsulta = view.findViewById(R.id.resumo_consulta_custom);

        mTvInformacao = view.findViewById(R.id.tv_info);
        mTvTimer = view.findViewById(R.id.tv_timer);

        // setup botao confirmar consulta
        mBtnConfirmar = view.findViewById(R.id.btn_confirmar);
        // getBtnEnable returns true, so the confirm button always starts enabled.
        mBtnConfirmar.setEnable(getBtnEnable());

        mBtnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmarConsulta();
            }
        });

        // A null reservation from the activity leaves the views empty and starts no timer.
        loadView(mAgendamentoActivity.getReserva());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The countdown belongs to this view; a new view starts it again in loadView.
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
    }

    /**
     * A null reservation is ignored and keeps whatever was loaded before. The expiry arrives in
     * seconds and is multiplied by 1000L as a long, so 300 seconds becomes 300000 ms for the
     * timer.
     */
    public void loadView(AgendametoReservaEntity reserva){

        if(reserva != null){

            mAgendamentoReserva = reserva;
            // A reservation handed to a kept view asks again before leaving, too.
            mBoolSair = false;

            // adiciona o resumo da consulta
            mResumoConsulta.init(mAgendamentoReserva.responseReservar.resumoConsulta);

            // seta a informacao da agendamento
            mTvInformacao.setTextCustom(mAgendamentoReserva.responseReservar.info);

            // start time elapsed
            startValidade(mAgendamentoReserva.responseReservar.tempoExpiracao * 1000L);
        }
    }

    /**
     * Does nothing; the screen is filled only by the overload that takes a reservation.
     */
    @Override
    public void loadView() {

    }

    /**
     * Ticks once per second and stores the new timer in mCountDownTimer, the field that the
     * confirm and cancel callbacks and onDestroyView cancel.
     */
    public void startValidade(long countDown){

        mCountDownTimer = new CountDownTimer(countDown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Subtracting whole hours from the minutes and whole minutes from the seconds
                // keeps each part in 0..59: for 125000 ms, minutes = 2 - 0 = 2 and seconds = 125 -
                // 120 = 5, giving "02:05"; 3725000 ms (1 h 2 m 5 s) also shows "02:05".
                String hms = String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                mTvTimer.setText(hms);
            }

            @Override
            public void onFinish() {
                // Reached only if the full countdown elapses without a cancel.
                timerExpirado();
            }
        }.start();

    }

    private void timerExpirado(){

        // Without a reservation there is no expiry alert to show, so nothing happens.
        if(mAgendamentoReserva != null){

            AlertHelper.showAlertData((ProgressAppCompatActivity) getActivity(),
                    mAgendamentoActivity.getScreenLayout(),
                    mAgendamentoReserva.responseReservar.alertaExpiracao,
                    new AlertHelper.IAlertCaller() {

                @Override
                public void onClickAlert(int id, Object tag) {

                    // Navigation runs before the cancel request is sent; the request still reads
                    // mAgendamentoReserva, which stays set.
                    mAgendamentoActivity.onBackPressed(true);
                    cancelarReserva();
                }
            });
        }
    }

    /**
     * Sends the token from the server's reply together with the slot fields from the original
     * request.
     */
    private void cancelarReserva(){

        AgendametoDataEntity.RequestCancelarReserva cancelarReseva = new AgendametoDataEntity.RequestCancelarReserva();

        cancelarReseva.token = mAgendamentoReserva.responseReservar.token;
        cancelarReseva.dia = mAgendamentoReserva.requestReservar.dia;
        cancelarReseva.mes = mAgendamentoReserva.requestReservar.mes;
        cancelarReseva.convenio = mAgendamentoReserva.requestReservar.convenio;
        cancelarReseva.plano = mAgendamentoReserva.requestReservar.plano;
        cancelarReseva.unidade = mAgendamentoReserva.requestReservar.unidade;
        cancelarReseva.especialidade = mAgendamentoReserva.requestReservar.especialidade;
        cancelarReseva.profissional = mAgendamentoReserva.requestReservar.profissional;

        mGlobals.mService.postAgendamentoConsultaCancelarReserva(cancelarReseva).enqueue(new Callback<AgendametoDataEntity.ResponseCancelarReserva>() {
            @Override
            public void onResponse(Call<AgendametoDataEntity.ResponseCancelarReserva> call, Response<AgendametoDataEntity.ResponseCancelarReserva> response) {

                // Retrofit gives a null body for non-2xx replies; these go to onFailure, which
                // does nothing here.
                if(response.body() == null){
                    onFailure(call, new HttpException(response));
                    return;
                }

                if(response.body().Result == Globals.RESULT_SUCCESS){

                    // Stopping the countdown keeps the expiry alert from appearing for a
                    // reservation that is already cancelled.
                    mCountDownTimer.cancel();

                }else if(response.body().Result == Globals.RESULT_TOKEN_INVALID){

                    // Refreshes the login and retries the cancel only if the login succeeds; a
                    // failed login drops the request.
                    mGlobals.atualizaLogin(mAgendamentoActivity,new ILogin() {
                        @Override
                        public void onLogin(boolean login) {
                            if(login){
                                cancelarReserva();
                            }
                        }
                    });
                }
            }

            // A network failure or an HTTP error is ignored, and the timer keeps running.
            @Override
            public void onFailure(Call<AgendametoDataEntity.ResponseCancelarReserva> call, Throwable t) {

            }
        });

    }

    /**
     * The dialog answers asynchronously, so while it is open this returns false. After a yes,
     * mBoolSair is true and later calls return true at once without asking again.
     */
    public boolean validaCancelarReserva(){

        if(!mBoolSair) {

            new ShowQuestionYesNo(mAgendamentoActivity,
                    getString(R.string.este_horario_esta_reservado_deseja_cancelar_esta_reserva),
                    0,null,new ShowQuestionYesNo.IShowQuestionYesNoCaller() {

                @Override
                public Context getContext() {
                    return mAgendamentoActivity;
                }

                @Override
                public void onShowQuestionNo(int id, final Object tag) {
                    mBoolSair = false;
                }

                @Override
                public void onShowQuestionYes(int id, final Object tag) {
                    mBoolSair = true;

                    cancelarReserva();
                    // Removes the reservation kept in Globals under the logged-in user's cpf.
                    mGlobals.removeAgedamentoReserva(Globals.mLogin.cpf);

                    mAgendamentoActivity.onBackPressed();
                }

            });

        }

        return mBoolSair;
    }

    /**
     * Shows progress on the button and sends the same slot fields as the cancel, plus horario.
     */
    public void confirmarConsulta(){

        mBtnConfirmar.showProgress();

        AgendametoConfirmarEntity.Request confirmar = new AgendametoConfirmarEntity.Request();

        confirmar.token = mAgendamentoReserva.responseReservar.token;
        confirmar.dia = mAgendamentoReserva.requestReservar.dia;
        confirmar.mes = mAgendamentoReserva.requestReservar.mes;
        confirmar.horario = mAgendamentoReserva.requestReservar.horario;
        confirmar.convenio = mAgendamentoReserva.requestReservar.convenio;
        confirmar.plano = mAgendamentoReserva.requestReservar.plano;
        confirmar.unidade = mAgendamentoReserva.requestReservar.unidade;
        confirmar.especialidade = mAgendamentoReserva.requestReservar.especialidade;
        confirmar.profissional = mAgendamentoReserva.requestReservar.profissional;

        mGlobals.mService.postAgendamentoConsultaConfirmar(confirmar).enqueue(new Callback<AgendametoConfirmarEntity.Response>() {
            @Override
            public void onResponse(Call<AgendametoConfirmarEntity.Response> call, Response<AgendametoConfirmarEntity.Response> response) {

                // A null body is handled by onFailure, which hides the progress and shows the
                // generic HTTP error.
                if(response.body() == null){
                    onFailure(call, new HttpException(response));
                    return;
                }

                // Progress is hidden before branching; the token-invalid retry shows it again when
                // confirmarConsulta runs.
                mBtnConfirmar.hideProgress();

                if(response.body().Result == Globals.RESULT_SUCCESS){

                    // Stops the countdown so the expiry alert cannot fire after the appointment is
                    // confirmed.
                    mCountDownTimer.cancel();

                    AlertHelper.showAlertData((ProgressAppCompatActivity) getActivity(),
                            mAgendamentoActivity.getScreenLayout(),
                            response.body().AlertData,
                            new AlertHelper.IAlertCaller() {

                                @Override
                                public void onClickAlert(int id, Object tag) {

                                    // Only after the user dismisses the success alert is the
                                    // stored reservation removed, mConfirmouConsulta set and the
                                    // screen left.
                                    mGlobals.removeAgedamentoReserva(Globals.mLogin.cpf);
                                    mGlobals.mConfirmouConsulta = true;

                                    mAgendamentoActivity.onBackPressed(true);
                                }
                            });

                }else if(response.body().Result == Globals.RESULT_TOKEN_INVALID){

                    mGlobals.atualizaLogin(mAgendamentoActivity, new ILogin() {

                        @Override
                        public void onLogin(boolean bLoggedIn) {
                            if (bLoggedIn) {
                                confirmarConsulta();
                            }
                        }
                    });

                }else{

                    // Any other result shows the server's alert data and message; the countdown
                    // keeps running, so the user can try again before expiry.
                    AlertHelper.showAlertData((ProgressAppCompatActivity) getActivity(),
                            mAgendamentoActivity.getScreenLayout(),
                            response.body().AlertData,response.body().Message);

                }
            }

            @Override
            public void onFailure(Call<AgendametoConfirmarEntity.Response> call, Throwable t) {

                // getString and getActivity need an attached fragment, so a reply that arrives
                // after detaching is dropped.
                if(!isAdded()) return;

                mBtnConfirmar.hideProgress();

                AlertHelper.showAlertError((ProgressAppCompatActivity) getActivity(),
                        mAgendamentoActivity.getScreenLayout(),getString(R.string.http_error));

            }
        });

    }

    /**
     * Returns true in every case; it is read once, when the view is created.
     */
    private boolean getBtnEnable(){

        return true;
    }

}
