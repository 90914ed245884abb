/*
 * Response carrying one news item, reusing LoginEntity.Noticias as its Data.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;

public class NoticiaDetalheEntity extends AbstractEntity implements Serializable {
    public LoginEntity.Noticias Data;
}
