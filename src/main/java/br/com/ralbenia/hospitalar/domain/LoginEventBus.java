/*
 * Stores a success flag and a LoginEntity together through setResult, and reads them back,
 * including the entity's Message.
 */
package br.com.ralbenia.hospitalar.domain;

import br.com.ralbenia.hospitalar.entity.LoginEntity;

public class LoginEventBus {
    private LoginEntity login;
    private boolean sucesso;

    public boolean getSucesso() {
        return sucesso;
    }

    public LoginEntity getLogin() {
        return login;
    }

    /**
     * Needs setResult to have stored a non-null login first, otherwise this dereference throws
     * NullPointerException.
     */
    public String getMensagem() {
        return login.Message;
    }

    public void setResult(boolean sucesso, LoginEntity login) {
        this.sucesso = sucesso;
        this.login = login;
    }
}
