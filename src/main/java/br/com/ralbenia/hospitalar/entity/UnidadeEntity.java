/*
 * Models a response listing units, each with a title, info rows of titulo, valor and an int icon,
 * and buttons that each carry a navigation target, a title and an outlined flag. Buttons are held
 * as a list of lists, so each inner list forms one group of buttons.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;
import java.util.List;

public class UnidadeEntity implements Serializable {

    public static final int phone = 2;
    public static final int pointInMap = 1;

    public static class Response extends AbstractEntity implements Serializable {

        public class Data implements Serializable {

            public List<Unidade> unidades;
        }

        public Data Data;
    }

    public class Unidade implements Serializable {

        public class Info implements Serializable {
            public String titulo;
            public String valor;
            public int icon;
        }

        public class Botao implements Serializable {
            public AbstractEntity.Navigation navigation;
            public String title;
            public boolean outlined; //botao contorno n preenchido
        }
        public String titulo;
        public List<Info> infos;
        public List<List<Botao>> botoes;
    }
}
