/*
 * Base screen for entering a six-character verification code; the actual check is left to
 * subclasses through postValidarCodigo. The title, subtitle and button label come from the
 * "titulo", "subtitulo" and "botao" arguments and replace the layout text only when non-empty. A
 * text watcher clears any error on each edit and enables the button only at exactly six
 * characters. Pressing the button calls postValidarCodigo, and subclasses report problems through
 * setError.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.KeyboardHelper;
import br.com.ralbenia.hospitalar.layout.CustomFragment;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.OtpEditText;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public abstract class ValidarCodigoFragment extends CustomFragment {

    protected Globals mGlobals;
    protected TextViewCustom mTvSubTitulo;
    protected LoadingButtonCustom mBtnProximo;
    protected OtpEditText mEdtCodigo;
    protected TextViewCustom mTvErro;

    public ValidarCodigoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_primeiro_acesso_validar_codigo, container, false);

        mGlobals = (Globals) getActivity().getApplicationContext();

        // Arguments must be set before the view is created; if getArguments returns null, these
        // getString calls throw NullPointerException.
        String titulo = getArguments().getString("titulo");
        if (!TextUtils.isEmpty(titulo)) {
            TextViewCustom tvTitulo = view.findViewById(R.id.tv_titulo);
            tvTitulo.setTextCustom(titulo);
        }

        String subtitulo = getArguments().getString("subtitulo");
        if (!TextUtils.isEmpty(subtitulo)) {
            // mTvSubTitulo is assigned only when a subtitle argument exists and stays null
            // otherwise, so subclasses must check it before use.
            mTvSubTitulo = view.findViewById(R.id.tv_sub_titulo);
            mTvSubTitulo.setTextCustom(subtitulo);
        }

        String botao = getArguments().getString("botao");
        if (!TextUtils.isEmpty(botao)) {
            LoadingButtonCustom btn = view.findViewById(R.id.btn_proximo);
            btn.setText(botao);
        }

        init(view);
        return view;
    }

    private void init(View view) {
        mEdtCodigo = view.findViewById(R.id.edt_codigo);
        setEditChange(mEdtCodigo);

        mTvErro = view.findViewById(R.id.tv_erro);

        mBtnProximo = view.findViewById(R.id.btn_proximo);
        // The button starts disabled, and only the text watcher enables it.
        mBtnProximo.setEnable(false);
        mBtnProximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postValidarCodigo();
            }
        });
    }

    private void setEditChange(EditText edtCodigo) {
        edtCodigo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit hides an error shown earlier, since the new text has not been
                // checked.
                setError("");

                // Exactly six characters are required; 5 or 7 keep the button disabled, while at 6
                // it is enabled and the keyboard is hidden.
                if (TextUtils.isEmpty(mEdtCodigo.getText()) || mEdtCodigo.getText().length() != 6) {
                    mBtnProximo.setEnable(false);
                }
                else {
                    mBtnProximo.setEnable(true);
                    KeyboardHelper.hideKeyboardNew(getActivity(), mEdtCodigo);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Null or empty text hides the error line; any other text shows it.
     */
    protected void setError(String xErro) {
        if (!TextUtils.isEmpty(xErro)) {
            mTvErro.setVisibility(View.VISIBLE);
            mTvErro.setTextCustom(xErro);
        }
        else {
            mTvErro.setVisibility(View.GONE);
        }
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

    /**
     * Called when the button is pressed with six characters entered. The subclass reads
     * mEdtCodigo, validates the code and can call setError.
     */
    public abstract void postValidarCodigo();
}
