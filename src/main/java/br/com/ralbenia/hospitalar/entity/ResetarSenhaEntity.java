/*
 * Pairs a request of CPF and code with a response whose Data holds a single token string.
 */
package br.com.ralbenia.hospitalar.entity;

public class ResetarSenhaEntity {

    public static class Request {

        public String cpf;
        public String codigo;

        public Request(String cpf, String codigo) {
            this.cpf = cpf;
            this.codigo = codigo;
        }
    }

    public class Response extends AbstractEntity{

        public Data Data;

        public class Data{

            public String token;
        }

    }

}
