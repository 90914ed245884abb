/*
 * RequestReservar gathers the chosen month, day, filters and horario plus a token, and
 * ResponseReservar returns an info string, an expiry alert, a consultation summary, a token and
 * tempoExpiracao. The outer class keeps one request and the matching response data side by side,
 * so both can be serialized together.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;

public class AgendametoReservaEntity implements Serializable {

    public ResponseReservar.Data responseReservar;
    public RequestReservar requestReservar;

    public static class RequestReservar implements Serializable {
        public AgendametoDataEntity.Filtro convenio;
        public AgendametoDataEntity.Dia dia;
        public AgendametoDataEntity.Mes mes;
        public AgendametoDataEntity.Filtro plano;
        public AgendametoDataEntity.Filtro unidade;
        public AgendametoDataEntity.Filtro especialidade;
        public AgendametoDataEntity.Filtro profissional;
        public String token;
        public AgendametoDataEntity.ResponseHorarios.Data.Horarios horario;
    }

    public static class ResponseReservar extends AbstractEntity implements Serializable {

        public Data Data;

        public static class Data implements Serializable {
            public String info;
            public AbstractEntity.AlertData alertaExpiracao;
            public AgendametoDataEntity.ResponseHorarios.Data.ResumoConsulta resumoConsulta;

            public String token;
            public long tempoExpiracao;
        }
    }
}
