/*
 * Response carrying a list of news items typed as LoginEntity.Noticias.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;
import java.util.List;

public class NoticiaEntity extends AbstractEntity implements Serializable{

    public List<LoginEntity.Noticias> Data;
}
