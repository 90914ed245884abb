/*
 * The confirmation request reuses every reservation field of RequestReservar, and the response
 * carries only the base envelope.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;

public class AgendametoConfirmarEntity implements Serializable {

    public static class Response extends AbstractEntity implements Serializable {
    }

    public static class Request extends AgendametoReservaEntity.RequestReservar implements Serializable {
    }
}
