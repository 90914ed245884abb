/*
 * Reuses the password-recovery screen for a user who is already logged in. It sets its own layout,
 * takes the CPF from the cached profile Globals.mPerfil, and adds a RecuperarSenhaFragment made by
 * newInstance(true).
 */
package br.com.ralbenia.hospitalar;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import br.com.ralbenia.hospitalar.fragment.RecuperarSenhaFragment;
import br.com.ralbenia.hospitalar.helpers.Globals;

public class AlterarSenhaActivity extends RecuperarSenhaActivity {

    private RecuperarSenhaFragment mAlterarSenhaFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alterar_senha
                , getString(R.string.alterar_senha)
                , 0
                , getResources().getDimensionPixelSize(R.dimen.action_button_right)
        );

        init();
    }

    private void init() {
        // Without a loaded profile no CPF is set and no fragment is added, so the screen stays
        // empty.
        if (Globals.mPerfil != null) {
            mCPF = Globals.mPerfil.cpf;

            mLlRecuperarSenha = findViewById(R.id.ll_tela_alterar_senha);

            mAlterarSenhaFragment = RecuperarSenhaFragment.newInstance(true);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.ll_alterar_senha, mAlterarSenhaFragment);
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved.
            ft.commitAllowingStateLoss();
        }
    }
}
