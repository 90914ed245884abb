/*
 * Single-method callback that passes one boolean success flag to its implementer.
 */
package br.com.ralbenia.hospitalar.interfaces;

public interface ILogin {

    void onLogin(boolean sucesso);
}
