/*
 * Pairs a request of CPF and code with a response whose Data describes a patient, including
 * contact fields, whether a login already exists and a token.
 */
package br.com.ralbenia.hospitalar.entity;

public class PacienteEntity {

    public static class Request {

        public String cpf;
        public String codigo;

        public Request(String cpf, String codigo) {
            this.cpf = cpf;
            this.codigo = codigo;
        }
    }

    public static class Response extends AbstractEntity {

        public Paciente Data;

        public static class Paciente {
            public String cpf;
            public String dtNasc;
            public String mail;
            public String name;
            public String phone;
            public boolean alreadyHasLogin;
            public String token;
        }
    }
}
