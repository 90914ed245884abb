/*
 * Runs the second step of first access: sends the code the user typed, together with the CPF
 * stored on the activity by the code-generation step, to the first-access endpoint. On success the
 * returned patient and the code are stored on the activity and the pager advances. The loadView,
 * pularTela and salvarDados hooks do nothing; the last two always return false.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import br.com.ralbenia.hospitalar.PrimeiroAcessoActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.PacienteEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProfileCustomActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class PrimeiroAcessoValidarCodigoFragment extends ValidarCodigoFragment {
    /**
     * Declared as ProfileCustomActivity but filled by casting the host to PrimeiroAcessoActivity,
     * so any other host makes onCreate throw.
     */
    private ProfileCustomActivity mActivity;

    public static PrimeiroAcessoValidarCodigoFragment newInstance(String titulo, String subtitulo, String botao) {
        PrimeiroAcessoValidarCodigoFragment fragment = new PrimeiroAcessoValidarCodigoFragment();

        Bundle args = new Bundle();
        args.putString("titulo", titulo);
        args.putString("subtitulo", subtitulo);
        args.putString("botao", botao);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (PrimeiroAcessoActivity) getActivity();
    }

    @Override
    public void loadView() {
    }

    @Override
    public boolean pularTela() {
        return false;
    }

    @Override
    public boolean salvarDados(boolean showMessage) {
        return false;
    }

    @Override
    public void postValidarCodigo() {
        // An empty code only shows the prompt error; no request is sent.
        if (TextUtils.isEmpty(mEdtCodigo.getText())) {
            mEdtCodigo.setError(getString(R.string.informe_codigo_recebido_via_sms_email));
        } else {
            mEdtCodigo.setError(null);

            // If the earlier step stored no CPF, nothing is sent and no message appears.
            if (!TextUtils.isEmpty(mActivity.mCPF)) {
                // The progress indicator is shown and the input disabled while the request is
                // pending; both the response and failure paths restore them.
                mBtnProximo.showProgress();
                mEdtCodigo.setEnabled(false);

                PacienteEntity.Request request = new PacienteEntity.Request(mActivity.mCPF, mEdtCodigo.getText().toString());

                mGlobals.mService.postPrimeiroAcesso(request).enqueue(new Callback<PacienteEntity.Response>() {
                    @Override
                    public void onResponse(Call<PacienteEntity.Response> call, Response<PacienteEntity.Response> response) {
                        if (response.body() == null) {
                            // onFailure also hides progress and enables the field again, so the
                            // early return leaves the screen usable.
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        mBtnProximo.hideProgress();
                        mEdtCodigo.setEnabled(true);

                        PacienteEntity.Response resultData = response.body();

                        if (resultData.Result == Globals.RESULT_SUCCESS) {
                            mActivity.mPaciente = resultData.Data;
                            // The code is read from the field again when storing it, which is safe
                            // because the field stayed disabled during the request.
                            mActivity.mCodigo = mEdtCodigo.getText().toString();
                            mActivity.moveNextViewPager();
                        } else if (resultData.AlertData != null) {
                            // A banner message goes to setError; without one, a full-screen alert
                            // is shown; with no AlertData, the error is cleared.
                            if (resultData.AlertData.bannerData != null && resultData.AlertData.bannerData.message != null) {
                                setError(resultData.AlertData.bannerData.message);
                            } else if (resultData.AlertData.fullScreenData != null) {
                                AlertHelper.showAlertData(mActivity, mActivity.mLlPrimeiroAcesso, resultData.AlertData, response.body().Message);
                            }
                        } else {
                            setError("");
                        }
                    }

                    @Override
                    public void onFailure(Call<PacienteEntity.Response> call, Throwable t) {
                        mBtnProximo.hideProgress();
                        mEdtCodigo.setEnabled(true);
                        setError(getString(R.string.http_error));
                    }
                });
            }
        }
    }
}
