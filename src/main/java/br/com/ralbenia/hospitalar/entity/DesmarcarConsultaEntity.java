/*
 * Cancellation request identifying an appointment by idConsulta, codigoConsulta and codigoUnidade,
 * answered by a response with only the base envelope.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;

public class DesmarcarConsultaEntity implements Serializable {

    public static class Response extends AbstractEntity implements Serializable {
    }

    public static class Request implements Serializable {
        public String idConsulta;
        public String codigoConsulta;
        public String codigoUnidade;
    }
}
