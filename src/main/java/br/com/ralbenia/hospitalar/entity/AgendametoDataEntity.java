/*
 * Groups the request and response shapes for a month calendar (Request/Response), for
 * professionals on a chosen day (RequestProfissionais/ResponseProfissionais), for available times
 * (RequestHorarios/ResponseHorarios) and for cancelling a reservation. The requests share the
 * selected convenio, plano, unidade, especialidade and profissional filters. Each is a Filtro
 * identified either by id or by a string value. Mes and Dia describe calendar positions, and Mes
 * builds a formatted month/year label when it is constructed.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;
import java.util.List;

public class AgendametoDataEntity {

    /**
     * Carries the same fields as a reservation request, including its token and chosen horario.
     */
    public static class RequestCancelarReserva extends AgendametoReservaEntity.RequestReservar implements Serializable {
    }

    public static class ResponseCancelarReserva extends AbstractEntity {
    }

    public static class ResponseHorarios extends AbstractEntity {
        public Data Data;

        public static class Data implements Serializable {
            public String info;
            public List<Horarios> horarios;
            public ResumoConsulta resumoConsulta;

            public class ResumoConsulta implements Serializable {
                public String data;
                public String diaSemana;
                public List<List<String>> infos;
                public ProfissionalEntity profissional;
            }

            public class Horarios implements Serializable {
                public String titulo;
                public String hora;
                public String id;
                public String codigo;
                public String descricao;
                public String tipo;
                public boolean selecionado;
                public String horaInicio;
            }
        }
    }

    /**
     * Adds no fields, so a times request carries exactly the year, month, day and filters of a
     * professionals request.
     */
    public static class RequestHorarios extends RequestProfissionais implements Serializable {
    }

    public static class ResponseProfissionais extends AbstractEntity {
        public Data Data;

        public static class Data implements Serializable {
            public String subtitulo;
            public List<ProfissionalEntity> profissionais;
        }
    }

    public static class RequestProfissionais implements Serializable {
        public int ano;
        public Mes mes;
        public Dia dia;
        public Filtro convenio;
        public Filtro plano;
        public Filtro unidade;
        public Filtro especialidade;
        public Filtro profissional;
    }

    public static class Response extends AbstractEntity {
        public Data Data;

        public static class Data implements Serializable {
            public ProfissionalEntity profissional;
            public Calendario calendario;

            public class Calendario implements Serializable {
                public List<Dia> dias;
                public Mes mesAnterior;
                public Mes mesAtual;
                public Mes proximoMes;
            }
        }
    }

    public static class Filtro extends AbstracSearchEntity implements Serializable {
        /**
         * Identifies the filter by id alone, leaving valor null.
         */
        public Filtro(int id, String nome) {
            this.id = id;
            this.nome = nome;
            valor = null;
        }

        /**
         * Identifies the filter by its string value, with id fixed at 0.
         */
        public Filtro(String valor, String nome) {
            this.id = 0;
            this.nome = nome;
            this.valor = valor;
        }
    }

    public static class Dia implements Serializable {
        public int dia;
        public int tipo;
        public String codigo;
        public String id;
    }

    public static class Mes implements Serializable {
        public int mes;
        public int ano;
        public String mesAnoFormatado;

        public Mes(int mes, int ano) {
            this.mes = mes;
            this.ano = ano;
            // Pads the month to two digits and the year to four, so mes 3 with ano 987 gives
            // 03/0987; the label is computed only here, so later writes to the public mes or ano
            // leave it unchanged.
            this.mesAnoFormatado = String.format("%02d/%04d", this.mes, this.ano);
        }
    }

    public static class Request implements Serializable {
        public Mes mes;
        /**
         * Unlike RequestProfissionais, the day is a plain string and the year exists only inside
         * mes.
         */
        public String dia;
        public Filtro convenio;
        public Filtro plano;
        public Filtro unidade;
        public Filtro especialidade;
        public Filtro profissional;
    }
}
