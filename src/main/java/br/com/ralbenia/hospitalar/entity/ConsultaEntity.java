/*
 * Paged appointment listing: the request names a page, a page size and key/value filters, and the
 * response returns the consultas, the available filters, page counters and an empty-state entity.
 * Each Consulta carries display strings such as status colours and info rows, and whether it can
 * be desmarcada. It also has a QR code string and the idConsulta, codigoConsulta and codigoUnidade
 * fields that DesmarcarConsultaEntity.Request holds.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;
import java.util.List;

public class ConsultaEntity implements Serializable {

    public static class Request implements Serializable {
        public int page;
        public int itemsPerPage;
        public List<Filtro> filtros;
    }

    public static class Response extends AbstractEntity implements Serializable {
        public Data Data;

        public class Data implements Serializable {
            public List<Consulta> consultas;
            public List<Filtro> filtros;
            public Page page;
            public NoDataEntity noData;
        }
    }

    /**
     * This class is non-static, as are Consulta and Response.Data, so each instance keeps a
     * reference to an enclosing instance.
     */
    public class Page implements Serializable {
        public int totalPages;
        public int itemCount;
        public int totalItems;
        public boolean hasNextPage;
    }

    public class Consulta implements Serializable {
        public String idConsulta;

        public ProfissionalEntity profissional;
        public String info;
        public List<List<String>> infos;
        public String corStatusLabel;
        public String corStatus;
        public String status;
        public String codigoConsulta;
        public String codigoUnidade;
        public String data;
        public String horario;


        public String diaSemana;
        public boolean podeDesmarcar;
        public String qrCodeString;
    }

    public static class Filtro implements Serializable {
        public String chave;
        public String valor;

        public Filtro(String chave, String valor) {
            this.chave = chave;
            this.valor = valor;
        }
    }
}
