/*
 * Bundles a first-access flag, a CPF string, a password string and a LoginEntity, all given to the
 * constructor. The CPF and password can be replaced later, while the flag and the entity keep
 * their constructed values because they have no setters.
 */
package br.com.ralbenia.hospitalar.domain;

import br.com.ralbenia.hospitalar.entity.LoginEntity;

public class PrimeiroAcessoEventBus {
    private boolean primeiroAcesso;
    private String cpf;
    private String senha;
    private LoginEntity loginEntity;

    public PrimeiroAcessoEventBus(boolean primeiroAcesso, String cpf, String senha, LoginEntity loginEntity) {
        this.primeiroAcesso = primeiroAcesso;
        this.cpf = cpf;
        this.senha = senha;
        this.loginEntity = loginEntity;
    }

    public boolean getPrimeiroAcesso() {
        return primeiroAcesso;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getSenha() {
        return senha;
    }

    public LoginEntity getLogin() {
        return loginEntity;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }
}
