/*
 * Runs the new-password form for either recovery or profile change, using the "alterar" flag set
 * by newInstance. Each edit of the current, new or confirmation password runs validarDados, which
 * recolors the five rule labels and enables or disables the button. The click runs alterarSenha,
 * which reads the CPF and recovery token from the host RecuperarSenhaActivity. On success it
 * starts a login with the new password and opens the dashboard on a cleared task, passing the
 * alert along. An invalid token makes it log in again and retry, and other results show an alert.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import br.com.ralbenia.hospitalar.DashboardActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.RecuperarSenhaActivity;
import br.com.ralbenia.hospitalar.entity.AlterarSenhaEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.Validacao;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.CustomFragment;
import br.com.ralbenia.hospitalar.layout.EditTextPasswordCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.PasswordEditTextCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of the password recovery, and the password change of the profile (alterar = true,
 * which also asks for the current password). The new password must pass the rules its labels
 * show, and match its confirmation; then it is sent with AlterarSenha and the user is logged in
 * with it.
 */
public class RecuperarSenhaFragment extends CustomFragment {

    /**
     * Set in onCreateView by casting the host, so the fragment must sit in RecuperarSenhaActivity
     * or the cast throws ClassCastException.
     */
    private RecuperarSenhaActivity mActivity;
    private Globals mGlobals;
    private boolean mAlterar;

    private EditTextPasswordCustom mEdtSenhaAtual;
    private PasswordEditTextCustom mEdtSenha;
    private PasswordEditTextCustom mEdtConfirmarSenha;

    private TextViewCustom mTvSenhaNumeroCaracteres;
    private TextViewCustom mTvSenhaMaiuscula;
    private TextViewCustom mTvSenhaNumeros;
    private TextViewCustom mTvSenhaCaracterEspecial;
    private TextViewCustom mTvSenhasCorrespondem;

    private LoadingButtonCustom mBtnProximo;

    /**
     * Recovery mode: no current password is asked for.
     */
    public static RecuperarSenhaFragment newInstance() {
        return newInstance(false);
    }

    /**
     * The flag travels in the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static RecuperarSenhaFragment newInstance(boolean alterar) {
        RecuperarSenhaFragment fragment = new RecuperarSenhaFragment();
        Bundle args = new Bundle();
        args.putBoolean("alterar", alterar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recuperar_senha, container, false);

        mActivity = (RecuperarSenhaActivity) getActivity();
        mGlobals = (Globals) mActivity.getApplicationContext();
        // Reads the bundle newInstance sets. The false default applies only when the key is
        // absent.
        mAlterar = getArguments().getBoolean("alterar", false);

        init(view);
        return view;
    }

    private void init(View view) {
        mEdtSenhaAtual = view.findViewById(R.id.edt_senha_atual);
        // The field is still watched when hidden. In recovery it stays empty and validarDados
        // ignores it.
        mEdtSenhaAtual.setVisibility(mAlterar ? View.VISIBLE : View.GONE);
        setEditChange(mEdtSenhaAtual.getEditText());

        mEdtSenha = view.findViewById(R.id.edt_senha);
        setEditChange(mEdtSenha.getEditText());
        mEdtConfirmarSenha = view.findViewById(R.id.edt_confirmar_senha);
        setEditChange(mEdtConfirmarSenha.getEditText());

        mTvSenhaNumeroCaracteres = view.findViewById(R.id.tv_senha_campo_1);
        mTvSenhaMaiuscula = view.findViewById(R.id.tv_senha_campo_2);
        mTvSenhaNumeros = view.findViewById(R.id.tv_senha_campo_3);
        mTvSenhaCaracterEspecial = view.findViewById(R.id.tv_senha_campo_4);
        mTvSenhasCorrespondem = view.findViewById(R.id.tv_senha_campo_5);

        mBtnProximo = view.findViewById(R.id.btn_proximo);
        // Starts disabled because validarDados only runs from the watchers, that is after the
        // first edit.
        mBtnProximo.setEnable(false);
        mBtnProximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alterarSenha();
            }
        });
    }

    private void setEditChange(EditText edit) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing any of the three fields reruns the full check, so changing only the
                // confirmation still refreshes every label.
                mBtnProximo.setEnable(validarDados());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Updates every rule label, then says whether the form can be sent.
     */
    private boolean validarDados() {
        String senha = mEdtSenha.getText();

        // Counts characters. For example, "Abc1!xyz" has 8 and passes.
        boolean tamanho = senha.length() >= 8;
        boolean maiuscula = Validacao.hasUppercase(senha);
        boolean numero = Validacao.hasNumber(senha);
        boolean especial = Validacao.hasSpecialCharacter(senha);
        // The not-empty check keeps two empty fields from counting as a match.
        boolean iguais = !TextUtils.isEmpty(senha) && senha.equals(mEdtConfirmarSenha.getText());

        setCampoSenhaEnabled(tamanho, mTvSenhaNumeroCaracteres);
        setCampoSenhaEnabled(maiuscula, mTvSenhaMaiuscula);
        setCampoSenhaEnabled(numero, mTvSenhaNumeros);
        setCampoSenhaEnabled(especial, mTvSenhaCaracterEspecial);
        setCampoSenhaEnabled(iguais, mTvSenhasCorrespondem);

        // In profile change the current password only has to be non-empty. In recovery this is
        // always true.
        boolean senhaAtual = !mAlterar || !TextUtils.isEmpty(mEdtSenhaAtual.getText());
        return tamanho && maiuscula && numero && especial && iguais && senhaAtual;
    }

    private void setCampoSenhaEnabled(boolean enabled, TextViewCustom view) {
        // Passed rules get color SS_500 and ic_check, failed ones get SA_600 and ic_close.
        view.setTextColor(getResources().getColor(enabled ? R.color.SS_500 : R.color.SA_600));

        Drawable drawable = ContextCompat.getDrawable(getContext(), enabled ? R.drawable.ic_check : R.drawable.ic_close);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // own size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawables(drawable, null, null, null);
    }

    private void alterarSenha() {
        mBtnProximo.showProgress();

        // Recovery sends the token that ValidarCodigoRecuperacaoSenha gave; the change of the
        // profile sends the current password instead.
        String token = mAlterar || mActivity.mResetarEntity == null ? null : mActivity.mResetarEntity.token;
        // Only profile change sends the current password. Recovery sends null here and the token
        // instead.
        String senhaAtual = mAlterar ? mEdtSenhaAtual.getText() : null;
        // Final so the callback can log in with it.
        final String senha = mEdtSenha.getText();
        // The confirmation is sent as well, together with the CPF kept by the host activity.
        AlterarSenhaEntity.Request request = new AlterarSenhaEntity.Request(token, mActivity.mCPF, senhaAtual, senha, mEdtConfirmarSenha.getText());

        mGlobals.mService.postAlterarSenha(request).enqueue(new Callback<AlterarSenhaEntity.Response>() {
            @Override
            public void onResponse(Call<AlterarSenhaEntity.Response> call, Response<AlterarSenhaEntity.Response> response) {
                // The progress is hidden before any branch, so every result ends it.
                mBtnProximo.hideProgress();
                AlterarSenhaEntity.Response res = response.body();

                if (res.Result == Globals.RESULT_SUCCESS) {
                    // The login is only started here. The dashboard opens at once, without waiting
                    // for its result.
                    mGlobals.startLogin(mActivity, mActivity.mCPF, senha);

                    Intent intent = new Intent(mActivity, DashboardActivity.class);
                    // Clearing the task keeps Back from returning to the recovery screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("alterou_senha", true);
                    intent.putExtra("alterou_senha_alert", res.AlertData);
                    startActivity(intent);
                } else if (res.Result == Globals.RESULT_TOKEN_INVALID) {
                    // Only a successful login retries, and the retry rebuilds the request from the
                    // current field texts.
                    mGlobals.atualizaLogin(mActivity, new ILogin() {
                        @Override
                        public void onLogin(boolean sucesso) {
                            if (sucesso) {
                                alterarSenha();
                            }
                        }
                    });
                } else {
                    // Shows the server's alert or message over the host's layout.
                    AlertHelper.showAlertData(mActivity, mActivity.mLlRecuperarSenha, res.AlertData, res.Message);
                }
            }

            @Override
            public void onFailure(Call<AlterarSenhaEntity.Response> call, Throwable t) {
                // A transport failure shows the generic HTTP error, and the fields keep their text
                // for another try.
                mBtnProximo.hideProgress();
                AlertHelper.showAlertError(mActivity, mActivity.mLlRecuperarSenha, getString(R.string.http_error));
            }
        });
    }

    /**
     * No-op: the views are set up in init from onCreateView.
     */
    @Override
    public void loadView() {
    }

    @Override
    public boolean pularTela() {
        return false;
    }

    @Override
    public boolean salvarDados(boolean showMessage) {
        // Nothing is saved here; the password is sent only by the button's click.
        return false;
    }
}
