/*
 * Response with only the envelope fields inherited from AbstractEntity, adding none of its own.
 */
package br.com.ralbenia.hospitalar.entity;

public class AceitarTermoEntity extends AbstractEntity {
}
