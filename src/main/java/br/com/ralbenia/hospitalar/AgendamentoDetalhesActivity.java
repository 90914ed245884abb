/*
 * Shows the details of one appointment passed in the launching Intent, and lets the patient open
 * its QR code or cancel it. onCreate reads the serialized ConsultaEntity.Consulta and the Globals
 * application object, then init wires the views, so both are set before any click handler can run.
 * A cancel goes from the button through a yes/no question to desmarcarConsulta, which posts a
 * request through the shared Retrofit service. On success it posts a DesmarcarEventBus on the
 * default EventBus and closes the screen. An expired session is renewed through
 * Globals.atualizaLogin, and then the same request is sent again.
 */
package br.com.ralbenia.hospitalar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.ralbenia.hospitalar.dialog.AlertBannerScreen;
import br.com.ralbenia.hospitalar.dialog.QrCodeDialogBottom;
import br.com.ralbenia.hospitalar.domain.DesmarcarEventBus;
import br.com.ralbenia.hospitalar.entity.ConsultaEntity;
import br.com.ralbenia.hospitalar.entity.DesmarcarConsultaEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.helpers.ShowQuestionYesNo;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.ResumoConsultaCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AgendamentoDetalhesActivity extends ProgressAppCompatActivity {

    /**
     * Intent extra key under which callers put a serializable ConsultaEntity.Consulta; without it
     * the screen keeps its bare layout and wires no listeners.
     */
    public static final String EXTRA_CONSULTA = "consulta";

    private LinearLayout mLlAgendamentoDetalhes;
    private ResumoConsultaCustom mResumoConsulta;
    private TextViewCustom mTvInformacao;

    private LoadingButtonCustom mBtnDesmarcar;

    private Button mBtnQrCode;

    /**
     * Appointment on display, read once in onCreate and then used by init, desmarcarConsulta and
     * openQrCode.
     */
    private ConsultaEntity.Consulta mConsulta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agendamento_detalhes
                , getString(R.string.detalhes_consulta)
                , 0
                , getResources().getDimensionPixelSize(R.dimen.action_button_right)
        );

        // getSerializableExtra returns null when the extra is absent, and init checks for that
        // before it touches any view.
        mConsulta = (ConsultaEntity.Consulta) getIntent().getSerializableExtra(EXTRA_CONSULTA);
        // The cast only works when Globals is the application class; its mService field carries
        // the cancel request.
        mGlobals = (Globals) getApplicationContext();

        init();
    }

    private void init() {
        // With no appointment every view lookup is skipped, so the buttons keep their layout
        // defaults and get no click listeners.
        if (mConsulta != null) {
            mLlAgendamentoDetalhes = findViewById(R.id.ll_agendamento_detalhes);

            mResumoConsulta = findViewById(R.id.resumo_consulta_custom);
            mResumoConsulta.init(mConsulta);

            // A null or empty info text hides the whole info block rather than showing an empty
            // label.
            if (!TextUtils.isEmpty(mConsulta.info)) {
                mTvInformacao = findViewById(R.id.tv_info);
                mTvInformacao.setTextCustom(mConsulta.info);
            } else {
                findViewById(R.id.rl_info).setVisibility(View.GONE);
            }

            // Botão com o QR Code
            mBtnQrCode = findViewById(R.id.btn_qr_code);
            // The QR button shows only when the appointment has a QR string, because that string
            // is what openQrCode hands to the dialog.
            mBtnQrCode.setVisibility(!TextUtils.isEmpty(mConsulta.qrCodeString) ? View.VISIBLE : View.GONE);

            // ação de click
            mBtnQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openQrCode();
                }
            });

            mBtnDesmarcar = findViewById(R.id.btn_desmarcar);
            // Cancelling is offered only when the appointment's podeDesmarcar flag is true.
            mBtnDesmarcar.setVisibility(mConsulta.podeDesmarcar ? View.VISIBLE : View.GONE);
            mBtnDesmarcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Nothing is sent until the user confirms; answering no just closes the
                    // question.
                    new ShowQuestionYesNo(
                            AgendamentoDetalhesActivity.this
                            , getString(R.string.desmarcar_consulta)
                            , getString(R.string.voce_realmente_deseja_desmarcar_agendamento_consulta)
                            , 0
                            , null
                            , new ShowQuestionYesNo.IShowQuestionYesNoCaller() {
                        @Override
                        public void onShowQuestionYes(int opcao, Object dado) {
                            desmarcarConsulta();
                        }

                        @Override
                        public void onShowQuestionNo(int opcao, Object dado) {

                        }

                        @Override
                        public Context getContext() {
                            return AgendamentoDetalhesActivity.this;
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the cancel request with the appointment's three identifiers and handles the reply on
     * the Retrofit callback. The button spinner started here is stopped in onResponse or
     * onFailure. After a session renewal the method calls itself again, which starts a fresh
     * spinner.
     */
    private void desmarcarConsulta() {
        mBtnDesmarcar.showProgress();

        DesmarcarConsultaEntity.Request request = new DesmarcarConsultaEntity.Request();
        request.codigoConsulta = mConsulta.codigoConsulta;
        request.codigoUnidade = mConsulta.codigoUnidade;
        request.idConsulta = mConsulta.idConsulta;

        mGlobals.mService.postAgendamentoConsultaDesmarcar(request).enqueue(new Callback<DesmarcarConsultaEntity.Response>() {
            @Override
            public void onResponse(Call<DesmarcarConsultaEntity.Response> call, Response<DesmarcarConsultaEntity.Response> response) {
                // A reply with no body, such as a non-2xx status, is routed to onFailure, so the
                // spinner stops there and the generic HTTP error is shown.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // The spinner stops before the Result check, so every branch below starts with the
                // button usable again.
                mBtnDesmarcar.hideProgress();

                // Result 1 means success, 99 means the session must be renewed, and any other
                // value is shown as an error. A non-2xx reply with no body goes to onFailure.
                if (response.body().Result == Globals.RESULT_SUCCESS) {
                    // Alert text from the server is shown when present; otherwise a local success
                    // banner is built from string resources. Both paths post the event and close
                    // the screen when the alert is clicked.
                    if (response.body().AlertData != null) {

                        AlertHelper.showAlertData(
                                AgendamentoDetalhesActivity.this
                                , mLlAgendamentoDetalhes
                                , response.body().AlertData
                                , new AlertHelper.IAlertCaller() {
                            @Override
                            public void onClickAlert(int opcao, Object dado) {
                                // Posted before the screen closes, so any EventBus subscriber
                                // learns that the cancel succeeded.
                                EventBus.getDefault().post(new DesmarcarEventBus(true));
                                onBackPressed(true);
                            }
                        }
                        );
                    } else {
                        AlertHelper.showAlertData(
                                AgendamentoDetalhesActivity.this
                                , mLlAgendamentoDetalhes
                                , getString(R.string.informacao)
                                , getString(R.string.consulta_desmarcada_com_sucesso)
                                , AlertBannerScreen.Success
                                , true
                                , new AlertHelper.IAlertCaller() {
                            @Override
                            public void onClickAlert(int opcao, Object dado) {
                                EventBus.getDefault().post(new DesmarcarEventBus(true));
                                onBackPressed(true);
                            }
                        }
                        );
                    }

                } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                    // Renews the login and repeats the cancel only when the renewal reports a
                    // connection; otherwise nothing more is shown.
                    mGlobals.atualizaLogin(AgendamentoDetalhesActivity.this, new ILogin() {
                        @Override
                        public void onLogin(boolean possuiConexao) {
                            if (possuiConexao) {
                                desmarcarConsulta();
                            }
                        }
                    });
                } else {
                    // Any other Result shows the server's alert data, with its Message as the
                    // text.
                    AlertHelper.showAlertData(
                            AgendamentoDetalhesActivity.this
                            , mLlAgendamentoDetalhes
                            , response.body().AlertData
                            , response.body().Message
                    );
                }
            }

            @Override
            public void onFailure(Call<DesmarcarConsultaEntity.Response> call, Throwable t) {
                // Reached from transport errors and from the null-body check above; only the
                // http_error string is shown, not the exception.
                mBtnDesmarcar.hideProgress();

                AlertHelper.showAlertError(
                        AgendamentoDetalhesActivity.this
                        , mLlAgendamentoDetalhes
                        ,getString(R.string.http_error)
                );
            }
        });
    }

    /**
     * Method to open dialog
     */
    private void openQrCode() {
        if (mConsulta != null) {
            // Opens a bottom dialog built from the QR string, registered as QrCodeDialog in the
            // support fragment manager.
            QrCodeDialogBottom dialogQrCode = QrCodeDialogBottom.newInstance(mConsulta.qrCodeString);
            dialogQrCode.show(getSupportFragmentManager(), "QrCodeDialog");
        }
    }
}
