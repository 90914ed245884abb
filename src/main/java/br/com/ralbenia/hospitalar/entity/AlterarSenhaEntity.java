/*
 * Password-change request holding a token, a CPF, the old password, the new password and its
 * confirmation, plus a response with an untyped Data payload.
 */
package br.com.ralbenia.hospitalar.entity;

public class AlterarSenhaEntity {

    public static class Request {

        /**
         * Only the parameter names use underscores; the stored fields are camelCase.
         */
        public Request(String token, String cpf, String old_password, String new_password, String password_confirmation) {
            this.token = token;
            this.cpf = cpf;
            this.oldPassword = old_password;
            this.newPassword = new_password;
            this.passwordConfirmation = password_confirmation;
        }

        public String token;
        public String cpf;
        public String oldPassword;
        public String newPassword;
        public String passwordConfirmation;
    }

    public class Response extends AbstractEntity {

        public Object Data;

    }

}
