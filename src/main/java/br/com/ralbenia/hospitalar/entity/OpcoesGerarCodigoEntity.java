/*
 * Holds a response whose Data pairs an info text with selectable options, each with title,
 * description, value and a selected flag.
 */
package br.com.ralbenia.hospitalar.entity;

import java.util.List;

public class OpcoesGerarCodigoEntity extends AbstractEntity {

    public Data Data;

    public class Data {
        public String info;
        public List<Opcoes> opcoes;
    }

    public class Opcoes {
        public String titulo;
        public String descricao;
        public String valor;
        public boolean selecionado;
    }
}
