/*
 * Response whose Data lists Convenio items, which are selectable search entities built with an id,
 * a name and an initial selected flag.
 */
package br.com.ralbenia.hospitalar.entity;

import java.util.List;

public class ConvenioEntity extends AbstractEntity {

    public static class Convenio extends AbstracSearchEntity {

        public Convenio(int id, String nome, boolean selecionado) {
            this.id = id;
            this.nome = nome;
            this.selecionado = selecionado;
        }
    }

    public List<Convenio> Data;
}
