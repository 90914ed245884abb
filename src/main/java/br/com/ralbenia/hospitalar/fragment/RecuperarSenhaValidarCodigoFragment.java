/*
 * Second step of password recovery: sends the code the user received together with the CPF and, on
 * success, hands the server's reset data and the code to RecuperarSenhaActivity before moving its
 * pager on. The CPF and the subtitle text come from the activity, where the code-generation step
 * stored them, so this page depends on that step having run first.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.RecuperarSenhaActivity;
import br.com.ralbenia.hospitalar.entity.ResetarSenhaEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RecuperarSenhaValidarCodigoFragment extends ValidarCodigoFragment {

    /**
     * Host activity, cast in onCreate; it holds mCPF and mInfoCodigoConfirmacao from the previous
     * step and receives mResetarEntity and mCodigo here.
     */
    private RecuperarSenhaActivity mActivity;

    public RecuperarSenhaValidarCodigoFragment() {
    }

    public static RecuperarSenhaValidarCodigoFragment newInstance(String titulo, String subTitulo, String btn) {
        RecuperarSenhaValidarCodigoFragment fragment = new RecuperarSenhaValidarCodigoFragment();
        Bundle args = new Bundle();
        args.putString("titulo", titulo);
        args.putString("subtitulo", subTitulo);
        args.putString("botao", btn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivity = (RecuperarSenhaActivity) getActivity();
    }

    @Override
    public void postValidarCodigo() {

        if (TextUtils.isEmpty(mEdtCodigo.getText())) {
            mEdtCodigo.setError(getString(R.string.informe_codigo_recebido_via_sms_email));
            return;
        }

        mEdtCodigo.setError(null);

        // With no stored CPF nothing is sent and no error is shown, so the click has no visible
        // effect.
        if (!TextUtils.isEmpty(mActivity.mCPF)) {

            // The code field is disabled while the request runs, so the text saved as mCodigo on
            // success is the code that was sent. Every path below restores the button and field,
            // and the null-body case does so via onFailure.
            this.mBtnProximo.showProgress();
            mEdtCodigo.setEnabled(false);

            ResetarSenhaEntity.Request request = new ResetarSenhaEntity.Request(mActivity.mCPF, mEdtCodigo.getText().toString());
            Call<ResetarSenhaEntity.Response> call = this.mGlobals.mService.postValidarCodigoRecuperacaoSenha(request);
            call.enqueue(new Callback<ResetarSenhaEntity.Response>() {
                @Override
                public void onResponse(Call<ResetarSenhaEntity.Response> call, final Response<ResetarSenhaEntity.Response> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    mBtnProximo.hideProgress();
                    mEdtCodigo.setEnabled(true);

                    ResetarSenhaEntity.Response data = response.body();
                    if (data.Result == Globals.RESULT_SUCCESS) {

                        mActivity.mResetarEntity = data.Data;
                        mActivity.mCodigo = mEdtCodigo.getText().toString();
                        mActivity.moveNextViewPager();

                    } else {

                        // Errors go through the base class's setError rather than the field's, for
                        // banner messages and the empty-text case alike.
                        if (data.AlertData != null) {
                            if (data.AlertData.bannerData != null
                                    && data.AlertData.bannerData.message != null) {
                                setError(data.AlertData.bannerData.message);

                            } else if (data.AlertData.fullScreenData != null) {
                                AlertHelper.showAlertData(
                                        mActivity, mActivity.mLlRecuperarSenha, data.AlertData,
                                        response.body().Message);
                            }
                        } else {
                            setError("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResetarSenhaEntity.Response> call, Throwable t) {
                    mBtnProximo.hideProgress();
                    mEdtCodigo.setEnabled(true);
                    setError(getString(R.string.http_error));
                }
            });
        }
    }

    @Override
    public boolean salvarDados(boolean showMessage) {
        return false;
    }

    @Override
    public boolean pularTela() {
        return false;
    }

    @Override
    public void loadView() {
        // The subtitle is replaced only when the previous step stored info text; otherwise it
        // keeps its current text.
        if (!TextUtils.isEmpty(mActivity.mInfoCodigoConfirmacao)) {
            mTvSubTitulo.setTextCustom(mActivity.mInfoCodigoConfirmacao);
        }
    }
}
