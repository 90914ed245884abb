/*
 * Shows the patient's profile in fields that display skeleton placeholders until data arrives. On
 * each resume it requests the profile from the web service. A successful reply is stored in the
 * static Globals.mPerfil, and loadView then copies the name, CPF and birth date into the fields
 * and hides every skeleton. An invalid-token reply triggers a re-login that repeats the request
 * when it succeeds, while other replies or failures show an alert. The address, contacts, convenio
 * and password rows each open their own activity, and the exit row calls the shared sign-out
 * routine.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralbenia.hospitalar.AlterarSenhaActivity;
import br.com.ralbenia.hospitalar.ConvenioActivity;
import br.com.ralbenia.hospitalar.DadosContatoActivity;
import br.com.ralbenia.hospitalar.DashboardActivity;
import br.com.ralbenia.hospitalar.EnderecoActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.DrawerLayoutEntity;
import br.com.ralbenia.hospitalar.entity.PerfilEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.EditTextCpfCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class PerfilFragment extends LoadFragment{

    private Globals mGlobals;

    private DashboardActivity mDashActivity;

    private EditTextCustom mEdtNome;
    private EditTextCpfCustom mEdtCpf;
    private EditTextCustom mEdtDtNascimento;
    private EditTextCustom mEdtEndereco;
    private EditTextCustom mEdtContatos;
    private EditTextCustom mEdtConvenio;
    private EditTextCustom mEdtSenha;
    private EditTextCustom mEdtSair;

    public static PerfilFragment newInstance() {
        return new PerfilFragment();
    }

    public PerfilFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_perfil, container, false);

        // The host must be a DashboardActivity, since it starts the row activities and its
        // mLlDashboard anchors every alert.
        mDashActivity = (DashboardActivity) getActivity();

        mGlobals = (Globals) getActivity().getApplicationContext();

        init(view);

        return view;
    }

    /**
     * Requesting on every resume, not only on creation, refreshes the fields whenever the user
     * returns from one of the activities opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPerfil();
    }

    //Eventos
    private void init(View view){
        mEdtNome = view.findViewById(R.id.edt_nome);
        mEdtNome.setEnable(false, true);
        mEdtNome.showSkeleton();

        mEdtCpf = view.findViewById(R.id.edt_cpf);
        mEdtCpf.setEnable(false, true);
        mEdtCpf.showSkeleton();

        mEdtDtNascimento = view.findViewById(R.id.edt_dt_nascimento);
        mEdtDtNascimento.setEnable(false, true);
        mEdtDtNascimento.showSkeleton();

        mEdtEndereco = view.findViewById(R.id.edt_endereco);
        mEdtEndereco.setEnable(false, true);
        mEdtEndereco.showSkeleton();
        mEdtEndereco.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				mDashActivity.startActivity(new Intent(mDashActivity, EnderecoActivity.class));
            }
        });

        mEdtContatos = view.findViewById(R.id.edt_contatos);
        mEdtContatos.setEnable(false, true);
        mEdtContatos.showSkeleton();
        mEdtContatos.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				mDashActivity.startActivity(new Intent(mDashActivity, DadosContatoActivity.class));
            }
        });

        mEdtConvenio = view.findViewById(R.id.edt_convenio);
        mEdtConvenio.setEnable(false, true);
        mEdtConvenio.showSkeleton();
        mEdtConvenio.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				mDashActivity.startActivity(new Intent(mDashActivity, ConvenioActivity.class));
            }
        });

        mEdtSenha = view.findViewById(R.id.edt_senha);
        mEdtSenha.setEnable(false, true);
        mEdtSenha.showSkeleton();
        mEdtSenha.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				mDashActivity.startActivity(new Intent(mDashActivity, AlterarSenhaActivity.class));
            }
        });

        mEdtSair = view.findViewById(R.id.edt_sair);
        mEdtSair.setEnable(false, true);
        mEdtSair.showSkeleton();
        mEdtSair.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-out routine receives the host cast to ProgressAppCompatActivity, so it
                // fails under any other host.
                DrawerLayoutEntity.onClickSair(mGlobals, (ProgressAppCompatActivity) getActivity());
            }
        });
    }

    //WS
    private void loadPerfil(){
        mGlobals.mService.getConsultarPerfil().enqueue(new Callback<PerfilEntity.Response>() {
            @Override
            public void onResponse(Call<PerfilEntity.Response> call, Response<PerfilEntity.Response> response) {
                // A response without a body, such as an HTTP error, is handled as a failure.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                PerfilEntity.Response resposta = response.body();
                // On success the profile is cached in the static field before the view is filled
                // from it.
                if (resposta.Result == Globals.RESULT_SUCCESS) {
                    Globals.mPerfil = resposta.Data;
                    loadView();
                }else if(response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                    // Retries only when the re-login succeeds; a failed re-login shows no alert
                    // here and leaves the skeletons in place.
                    mGlobals.atualizaLogin(mDashActivity, new ILogin() {
                        @Override
                        public void onLogin(boolean result) {
                            if(result)
                                loadPerfil();
                        }
                    });
                }else{
                    // Any other result shows the server's alert data together with its message.
                    AlertHelper.showAlertData(mDashActivity, mDashActivity.mLlDashboard , resposta.AlertData, response.body().Message);
                }
            }

            @Override
            public void onFailure(Call<PerfilEntity.Response> call, Throwable t) {
                // getString needs an attached fragment, so a failure that arrives after detaching
                // is dropped without an alert.
                if (!isAdded()) return;
                AlertHelper.showAlertError(mDashActivity, mDashActivity.mLlDashboard , getString(R.string.http_error));
            }
        });
    }

    @Override
    public void loadView(){
        // Returns while no profile is cached, leaving the skeletons visible. Only name, CPF and
        // birth date receive data; the remaining rows just lose their skeleton and keep the
        // layout's text.
        if(Globals.mPerfil == null)
            return;

        mEdtNome.setText(Globals.mPerfil.nome_paciente);
        mEdtNome.hideSkeleton();

        mEdtCpf.setText(Globals.mPerfil.cpf);
        mEdtCpf.hideSkeleton();

        mEdtDtNascimento.setText(Globals.mPerfil.data_nascimento);
        mEdtDtNascimento.hideSkeleton();

        mEdtEndereco.hideSkeleton();
        mEdtContatos.hideSkeleton();
        mEdtConvenio.hideSkeleton();
        mEdtSenha.hideSkeleton();
        mEdtSair.hideSkeleton();
    }
}
