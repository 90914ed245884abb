/*
 * Single-method callback that passes a NoticiaDetalheEntity to whoever implements it.
 */
package br.com.ralbenia.hospitalar.interfaces;

import br.com.ralbenia.hospitalar.entity.NoticiaDetalheEntity;

public interface IGetNoticiaDetalhes {

    void onGetNoticiaDetalhes(NoticiaDetalheEntity noticiaDetalheEntity);
}
