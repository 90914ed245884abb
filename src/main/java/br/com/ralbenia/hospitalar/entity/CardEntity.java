/*
 * Response whose Data is a list of LoginEntity.Card items.
 */
package br.com.ralbenia.hospitalar.entity;

import java.util.List;

public class CardEntity extends AbstractEntity {

    public List<LoginEntity.Card> Data;

}
