/*
 * Registration request with a token, CPF, email, password, confirmation and an integer convenio
 * id, plus a response with an untyped Data payload. The outer class also extends AbstractEntity,
 * though it declares no fields of its own.
 */
package br.com.ralbenia.hospitalar.entity;

public class CadastrarEntity extends AbstractEntity {

    public static class Request {

        public Request(String token, String cpf, String email, String password, String password_confirmation, int convenio) {
            this.token = token;
            this.cpf = cpf;
            this.email = email;
            this.password = password;
            this.passwordConfirmation = password_confirmation;
            this.convenio = convenio;
        }

        public String token;
        public String cpf;
        public String email;
        public String password;
        public String passwordConfirmation;
        public int convenio;
    }

    public class Response extends AbstractEntity {

        public Object Data;

    }

}
