/*
 * Pairs a CPF request with a response whose Data payload is left untyped as Object.
 */
package br.com.ralbenia.hospitalar.entity;

public class HumanaEntity {

    public static class Request {

        public String cpf;

        public Request(String cpf) {
            this.cpf = cpf;
        }
    }

    public class Response extends AbstractEntity {

        public Object Data;
    }
}
