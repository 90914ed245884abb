/*
 * Describes a professional with name, CRM, specialty id and name, and a selected flag.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;

public class ProfissionalEntity implements Serializable {
    public String id;
    public String nome;
    public String crm;
    public String especialidadeId;
    public String especialidadeNome;
    public boolean selecionado;
}
