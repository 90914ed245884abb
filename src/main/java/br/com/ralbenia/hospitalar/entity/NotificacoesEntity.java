/*
 * Models a paged notification list response: Data holds the notifications, each with text, date,
 * type, person name and a read flag, and hasNextPage tells whether more pages exist. Navegacao
 * carries a navigation target with the same id, name and navId fields as PushDataEntity.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;
import java.util.List;

public class NotificacoesEntity extends AbstractEntity {

    public Data Data;

    public static class Data {

        public class Notificacao {

            public int alertaId;
            public String alerta;
            public String dtAlerta;
            public String navegacao;
            public int tipo;
            public String nomePessoa;
            public boolean lido;
        }

        public List<Notificacao> notificacoes;
        public boolean hasNextPage;
    }

    public static class Navegacao implements Serializable {

        private static final long serialVersionUID = -4778906106139018029L;

        public int id;
        public String name;
        public long navId;

        public Navegacao(int id, String name, long navId) {
            this.id = id;
            this.name = name;
            this.navId = navId;
        }
    }

    /**
     * Adds no fields beyond AbstractEntity.
     */
    public static class Response extends AbstractEntity {
    }
}
