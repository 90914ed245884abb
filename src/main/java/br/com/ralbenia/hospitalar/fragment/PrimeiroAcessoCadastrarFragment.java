/*
 * Runs the first-access signup step: the user sees an insurance field, enters a password and
 * confirms it, and the step registers the account. Two text listeners feed each keystroke through
 * validaSenha and comparaSenhas. These paint a check or cross beside each password rule and beside
 * the match row, and enable the next button only when every rule passes and both fields agree.
 * Tapping the button runs validarDados and then posts a registration request that combines the
 * host activity's patient and insurance data with the typed passwords. On success it logs in and
 * opens the dashboard. If the server rejects the token, the login is refreshed and the save is
 * retried.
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
import br.com.ralbenia.hospitalar.entity.CadastrarEntity;
import br.com.ralbenia.hospitalar.entity.ConvenioEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProfileCustomActivity;
import br.com.ralbenia.hospitalar.helpers.ShowWarningMessage;
import br.com.ralbenia.hospitalar.helpers.Validacao;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.AbsEditTextCustomNew;
import br.com.ralbenia.hospitalar.layout.CustomFragment;
import br.com.ralbenia.hospitalar.layout.EditTextCpfCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.PasswordEditTextCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The host activity must be a ProfileCustomActivity and the application context must be a Globals,
 * because onCreateView casts both without checking.
 */
public class PrimeiroAcessoCadastrarFragment extends CustomFragment implements ShowWarningMessage.IShowWarningMessageCaller {

    private ProfileCustomActivity mActivity;

    private EditTextCustom mEdtConvenio;
    private EditTextCustom mEdtNome;
    private EditTextCpfCustom mEdtCpf;
    private EditTextCustom mEdtEmail;
    private EditTextCustom mEdtDtNascimento;
    private EditTextCustom mEdtTelefone;
    private PasswordEditTextCustom mEdtSenha;
    private PasswordEditTextCustom mEdtConfirmarSenha;

    private TextViewCustom mTvSenhaNumeroCaracteres;
    private TextViewCustom mTvSenhaMaiuscula;
    private TextViewCustom mTvSenhaNumeros;
    private TextViewCustom mTvSenhaCaracterEspecial;
    private TextViewCustom mTvSenhasCorrespondem;

    public LoadingButtonCustom mBtnProximo;

    /**
     * Same as newInstance(false): the "editar" argument is stored as false.
     */
    public static PrimeiroAcessoCadastrarFragment newInstance() {
        PrimeiroAcessoCadastrarFragment fragment = new PrimeiroAcessoCadastrarFragment();

        Bundle args = new Bundle();
        args.putBoolean("editar", false);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * The flag is stored in the fragment arguments under the key "editar", so it survives the
     * fragment being recreated.
     */
    public static PrimeiroAcessoCadastrarFragment newInstance(boolean editar) {
        PrimeiroAcessoCadastrarFragment fragment = new PrimeiroAcessoCadastrarFragment();

        Bundle args = new Bundle();
        args.putBoolean("editar", editar);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Set to the application context in onCreateView, which gives salvarDados its HTTP service and
     * login helpers.
     */
    public Globals mGlobals;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_primeiro_acesso_cadastrar, container, false);

        // A host that is not a ProfileCustomActivity throws ClassCastException here.
        mActivity = (ProfileCustomActivity) getActivity();
        mGlobals = (Globals) getActivity().getApplicationContext();

        init(view);

        return view;
    }

    private void init(View view) {
        mEdtConvenio = view.findViewById(R.id.edt_convenio);
        // Typing is turned off but clicks still reach the view, so the field only works as a tap
        // target.
        mEdtConvenio.setEnable(false);
        mEdtConvenio.setClickable(true);

        mEdtSenha = view.findViewById(R.id.edt_senha);
        // The main password loses its own show-password toggle, so the toggle on the confirmation
        // field below is the only one and drives both fields.
        mEdtSenha.setmTvExibirSenhaVisible(false);
        setEditChange(mEdtSenha.getEditText());

        mEdtConfirmarSenha = view.findViewById(R.id.edt_confirmar_senha);
        mEdtConfirmarSenha.setExibirSenhaListener(new AbsEditTextCustomNew.IExibirSenhaListener() {
            @Override
            public void onExibirSenhaChange(boolean exibirSenha) {
                mEdtSenha.setExibirSenha(exibirSenha);
            }
        });
        setEditChangeConfirmation(mEdtConfirmarSenha.getEditText());


        mTvSenhaNumeroCaracteres = view.findViewById(R.id.tv_senha_campo_1);
        mTvSenhaMaiuscula = view.findViewById(R.id.tv_senha_campo_2);
        mTvSenhaNumeros = view.findViewById(R.id.tv_senha_campo_3);
        mTvSenhaCaracterEspecial = view.findViewById(R.id.tv_senha_campo_4);
        mTvSenhasCorrespondem = view.findViewById(R.id.tv_senha_campo_5);

        mBtnProximo = view.findViewById(R.id.btn_proximo);
        // The button starts disabled and is enabled only by the password fields' listeners.
        mBtnProximo.setEnable(false);
        mBtnProximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salvarDados();
            }
        });

    }

    /**
     * The listener checks the rules first and compares second, so all five indicators repaint on
     * every change to the main password.
     */
    private void setEditChange(EditText edit) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke in the main password re-runs the rule checks and the comparison,
                // so the indicators and the button stay current, as in the confirmation listener.
                boolean senhaValida = validaSenha(mEdtSenha.getText());
                mBtnProximo.setEnable(comparaSenhas(mEdtSenha.getText(), mEdtConfirmarSenha.getText()) && senhaValida);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
    }

    private void setEnableButton() {
        String nome = mEdtNome.getText();
        String email = mEdtEmail.getText();
        String dataNasc = mEdtDtNascimento.getText();
        String tel = mEdtTelefone.getText();
        String senha = mEdtSenha.getText();
        String confirmarSenha = mEdtConfirmarSenha.getText();

        if (!TextUtils.isEmpty(nome) &&
                !TextUtils.isEmpty(email) &&
                !TextUtils.isEmpty(dataNasc) &&
                !TextUtils.isEmpty(tel) &&
                !TextUtils.isEmpty(senha) &&
                !TextUtils.isEmpty(confirmarSenha) &&
                senha.equals(confirmarSenha)) {
            mBtnProximo.setEnable(true);
        } else {
            mBtnProximo.setEnable(false);
        }
    }

    private void setEditChangeConfirmation(EditText edit) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (comparaSenhas(mEdtSenha.getText(), mEdtConfirmarSenha.getText())) {
                    if (validaSenha(mEdtSenha.getText())) {
                        mBtnProximo.setEnable(true);
                    } else {
                        mBtnProximo.setEnable(false);
                    }
                } else {
                    mBtnProximo.setEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reports true only when both fields are non-empty, the password passes validaSenha, and the
     * two match; both checks also repaint their indicators.
     */
    private boolean getEnableButton() {
        String senha = mEdtSenha.getText();
        String confirmarSenha = mEdtConfirmarSenha.getText();

        if (!TextUtils.isEmpty(senha) &&
                !TextUtils.isEmpty(confirmarSenha) &&
                validaSenha(senha) &&
                comparaSenhas(senha, confirmarSenha)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Each of the four rules is tested on its own, with no early exit, so every indicator is
     * repainted even after a rule has failed. For example, "Abc1!" fails the length rule because 5
     * < 8, and the result is false whatever the other three report. The match indicator is left
     * alone here.
     */
    private boolean validaSenha(String senha) {
        boolean senhaValida;

        // An empty or null password turns all four rule indicators to crosses and counts as
        // invalid without calling Validacao.
        if (TextUtils.isEmpty(senha)) {
            setCampoSenhaEnabled(false, mTvSenhaMaiuscula);
            setCampoSenhaEnabled(false, mTvSenhaNumeros);
            setCampoSenhaEnabled(false, mTvSenhaCaracterEspecial);
            setCampoSenhaEnabled(false, mTvSenhaNumeroCaracteres);

            senhaValida = false;

        } else {
            senhaValida = true;

            if (Validacao.hasUppercase(senha)) {
                setCampoSenhaEnabled(true, mTvSenhaMaiuscula);
            } else {
                setCampoSenhaEnabled(false, mTvSenhaMaiuscula);
                senhaValida = false;
            }

            if (Validacao.hasNumber(senha)) {
                setCampoSenhaEnabled(true, mTvSenhaNumeros);
            } else {
                setCampoSenhaEnabled(false, mTvSenhaNumeros);
                senhaValida = false;
            }

            if (Validacao.hasSpecialCharacter(senha)) {
                setCampoSenhaEnabled(true, mTvSenhaCaracterEspecial);
            } else {
                setCampoSenhaEnabled(false, mTvSenhaCaracterEspecial);
                senhaValida = false;
            }

            if (senha.length() >= 8) {
                setCampoSenhaEnabled(true, mTvSenhaNumeroCaracteres);
            } else {
                setCampoSenhaEnabled(false, mTvSenhaNumeroCaracteres);
                senhaValida = false;
            }
        }
        return senhaValida;
    }

    /**
     * TextUtils.equals treats two nulls, or two empty strings, as equal. With both fields empty
     * the match row shows a check, but validaSenha returns false on empty, so the button stays
     * disabled.
     */
    private boolean comparaSenhas(String senha, String confirmarSenha) {
        boolean senhasIguais;

        senhasIguais = TextUtils.equals(senha, confirmarSenha);

        setCampoSenhaEnabled(senhasIguais, mTvSenhasCorrespondem);

        return senhasIguais;
    }

    /**
     * A met rule gets colour SS_500 with ic_check, and an unmet one gets SA_600 with ic_close,
     * placed as the left compound drawable.
     */
    private void setCampoSenhaEnabled(boolean enabled, TextViewCustom view) {
        view.setTextColor(getResources().getColor(enabled ? R.color.SS_500 : R.color.SA_600));

        Drawable drawable = ContextCompat.getDrawable(getContext(), enabled ? R.drawable.ic_check : R.drawable.ic_close);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's bounds as given, so without this line the
            // icon would have zero size and not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }


        view.setCompoundDrawables(drawable, null, null, null);
    }


    @Override
    public void onShowWarningShare(int button, Object data) {

    }

    @Override
    public void onShowWarningMessage(int button, Object data) {

    }

    @Override
    public void onShowWarningCopy(int button, Object data) {

    }

    /**
     * Returns false and saves nothing; the real save is the private no-argument salvarDados, which
     * the next button calls.
     */
    @Override
    public boolean salvarDados(boolean showMessage) {

        return false;
    }

    private void movePager() {
        if (validarDados())
            mActivity.moveNextViewPager();
    }

    /**
     * Every check runs even after an earlier one fails, so all field errors show at once, and each
     * passing field has its old error cleared.
     */
    private boolean validarDados() {
        boolean valido = true;

        ConvenioEntity.Convenio convenio = (ConvenioEntity.Convenio) mEdtConvenio.getTag();
        // A typed insurance name with no Convenio object in the tag is rejected. An empty field
        // with no tag passes.
        if (convenio == null && !TextUtils.isEmpty(mEdtConvenio.getText())) {
            mEdtConvenio.setError(getString(R.string.selecione_um_convenio));
            valido = false;
        } else {
            mEdtConvenio.setError(null);
        }

        String senha = mEdtSenha.getText();
        if (TextUtils.isEmpty(senha)) {
            mEdtSenha.setError(getString(R.string.informe_sua_senha));
            valido = false;
        } else {
            mEdtSenha.setError(null);
        }




        return valido;
    }

    private void iniciarCadastro() {
        mBtnProximo.showProgress();
    }

    private void finalizarCadastro() {
        mBtnProximo.hideProgress();
    }


    /**
     * Returns false, so this step never offers a skip.
     */
    @Override
    public boolean pularTela() {
        return false;
    }

    /**
     * Nothing is sent unless validarDados passes. The request takes the token, CPF and email from
     * the host's patient record, the insurance id from mActivity.mConvenio, and both password
     * fields as typed.
     */
    private void salvarDados() {
        if (validarDados()) {
            iniciarCadastro();

            CadastrarEntity.Request request = new CadastrarEntity.Request(mActivity.mPaciente.token, mActivity.mPaciente.cpf, mActivity.mPaciente.mail, mEdtSenha.getText(), mEdtConfirmarSenha.getText(), mActivity.mConvenio.id);

            mGlobals.mService.postCadastrarUsuario(request).enqueue(new Callback<CadastrarEntity.Response>() {
                @Override
                public void onResponse(Call<CadastrarEntity.Response> call, Response<CadastrarEntity.Response> response) {
                    // A response with no body is routed to onFailure as an HttpException, so it
                    // gets the same progress reset and generic error alert as a network failure.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Progress is hidden before the result is read, so the button is never left in
                    // the loading state, whatever the result.
                    finalizarCadastro();
                    CadastrarEntity.Response res = response.body();

                    if (res.Result == Globals.RESULT_SUCCESS) {
                        // The alert's button callback logs in with the patient's CPF and the
                        // password just typed, then replaces the task with the dashboard.
                        AlertHelper.showAlertData(mActivity, mActivity.mLlPrimeiroAcesso, res.AlertData, new AlertHelper.IAlertCaller() {
                            @Override
                            public void onClickAlert(int button, Object data) {
                                startLogin(mActivity.mPaciente.cpf, mEdtSenha.getText());
                                startActivityDashboard();
                            }
                        });
                    } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                        // refresh the login and retry the request
                        mGlobals.atualizaLogin(mActivity, new ILogin() {
                            @Override
                            public void onLogin(boolean islogged) {
                                if (islogged)
                                    salvarDados();
                            }
                        });
                    } else {
                        // Any other result code shows the server's AlertData with its Message
                        // text.
                        AlertHelper.showAlertData(mActivity, mActivity.mLlPrimeiroAcesso, res.AlertData, response.body().Message);
                    }
                }

                @Override
                public void onFailure(Call<CadastrarEntity.Response> call, Throwable t) {
                    finalizarCadastro();
                    AlertHelper.showAlertError(mActivity, mActivity.mLlPrimeiroAcesso, getString(R.string.http_error));
                }
            });
        }
    }

    /**
     * Hands the CPF and password to the app-wide Globals login routine, using the host activity as
     * context.
     */
    private void startLogin(String cpf, String senha) {
        mGlobals.startLogin(mActivity, cpf, senha);
    }

    private void startActivityDashboard() {
        Intent intent = new Intent(mActivity, DashboardActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the signup screens from the back stack, so
        // pressing back from the dashboard does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("required", true);
        startActivity(intent);
    }

    @Override
    public void loadView() {

    }
}
