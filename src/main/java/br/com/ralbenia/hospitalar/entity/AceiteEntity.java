/*
 * Pairs a request that carries an IP string with a response whose Data payload is untyped.
 */
package br.com.ralbenia.hospitalar.entity;

public class AceiteEntity {

    public class Response extends AbstractEntity {

        public Object Data;

    }

    public static class Request {

        public Request(String ip) {
            this.ip = ip;
        }

        public String ip;
    }

}
