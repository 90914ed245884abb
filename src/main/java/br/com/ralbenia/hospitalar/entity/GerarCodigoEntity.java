/*
 * Request holding a CPF and a canal string, answered by a response whose Data carries one info
 * string.
 */
package br.com.ralbenia.hospitalar.entity;

public class GerarCodigoEntity {

    public static class Request {

        public Request(String cpf, String canal) {
            this.cpf = cpf;
            this.canal = canal;
        }

        public String cpf;
        public String canal;
    }

    public class Response extends AbstractEntity {

        public Data Data;

        public class Data {
            public String info;
        }
    }
}
