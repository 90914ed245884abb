/*
 * Shapes for loading filter options: the response lists Data items, selectable search entities
 * built with an id, a name and a selected flag. The request carries the five current Filtro
 * choices, each identified either by id with valor null or by value with id 0.
 */
package br.com.ralbenia.hospitalar.entity;

import java.util.List;

public class AgendametoFiltroEntity {

    public static class Response extends AbstractEntity {
        public List<Data> Data;

        public static class Data extends AbstracSearchEntity {

            public Data(int id, String nome, boolean selecionado) {
                this.id = id;
                this.nome = nome;
                this.selecionado = selecionado;
            }
        }
    }

    public static class Filtro extends AbstracSearchEntity {
        public Filtro(int id, String nome) {
            this.id = id;
            this.nome = nome;
            valor = null;
        }

        public Filtro(String valor, String nome) {
            this.id = 0;
            this.nome = nome;
            this.valor = valor;
        }
    }

    public static class Request {
        public Filtro convenio;
        public Filtro plano;
        public Filtro unidade;
        public Filtro especialidade;
        public Filtro profissional;
    }
}
