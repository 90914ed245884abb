/*
 * Paged exam listing with the same shape as the appointment listing: the request gives a page, a
 * page size and key/value filters, and the response returns the exames, available filters, page
 * counters and an empty-state entity. Each Exame has an integer tipo, a title, a date string, a
 * status colour and text, a unit code and description, and a btnLaudo string.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;
import java.util.List;

public class ExameEntity implements Serializable {

    public static class Request implements Serializable {
        public int page;
        public int itemsPerPage;
        public List<Filtro> filtros;
    }

    public static class Response extends AbstractEntity implements Serializable {
        public Data Data;

        public class Data implements Serializable {
            public List<Exame> exames;
            public List<Filtro> filtros;
            public Page page;
            public NoDataEntity noData;
        }
    }

    /**
     * This class is non-static, like Exame and Response.Data, so each instance holds a reference
     * to an enclosing instance.
     */
    public class Page implements Serializable {
        public int totalPages;
        public int itemCount;
        public int totalItems;
        public boolean hasNextPage;
    }

    public class Exame implements Serializable {
        public String idExame;
        public int tipo;
        public String titulo;
        public String data;
        public String corStatus;
        public String codigoUnidade;
        public String descricaoUnidade;
        public String btnLaudo;
        public String status;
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
