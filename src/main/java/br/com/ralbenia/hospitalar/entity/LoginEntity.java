/*
 * Models the login exchange: Request carries credentials and device details, and the response
 * holds a list of Data entries describing the user, operator branding, news, push settings and a
 * Dashboard. Dashboard ties the nested types together: horizontal menus hold Cards, Cards and
 * nested Items hold key/value pairs read through getValor, and ConfigServico entries hold named
 * Config values read through getConfiguracaoServico. These lookups return an empty string rather
 * than null when no key or service matches. Config and ConfigServico are inner classes, so
 * constructing one directly needs an enclosing LoginEntity instance.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginEntity extends AbstractEntity implements Serializable {

    /**
     * Response payload entries; the field shares its name with the nested Data type, and Java
     * resolves each use by context.
     */
    public ArrayList<Data> Data;

    public static class Request {

        public long coopId;
        public String login;
        public String senha;
        public String appVersion;
        public String deviceToken;
        public String deviceType;
        public String osVersion;

        /**
         * Leaves every field at its default (coopId 0, strings null) so the request can be filled
         * in field by field.
         */
        public Request(){}

        public Request(long coopId, String login, String senha, String appVersion, String deviceToken, String deviceType, String osVersion) {
            this.coopId = coopId;
            this.login = login;
            this.senha = senha;
            this.appVersion = appVersion;
            this.deviceToken = deviceToken;
            this.deviceType = deviceType;
            this.osVersion = osVersion;
        }
    }

    /**
     * Key/value node that may hold further Items under itens, so items can nest to any depth.
     */
    public static class Item implements Serializable {

        public String chave;
        public String valor;
        public List<Item> itens;

        /**
         * Leaves itens null; getValor then returns an empty string for any key.
         */
        public Item(String chave, String valor) {
            this.chave = chave;
            this.valor = valor;
        }

        public Item(String chave, String valor, List<Item> itens) {
            this.chave = chave;
            this.valor = valor;
            this.itens = itens;
        }

        /**
         * Searches only the direct children in itens, not deeper levels, comparing keys
         * case-sensitively. The loop does not stop at a match, so the last child with the key
         * wins: children (cor, azul) and (cor, verde) give "verde" for "cor". Returns "" when
         * itens is null or no child matches; every child needs a non-null chave, since equals is
         * called on it.
         */
        public String getValor(String chave) {

            String ret = "";

            if(this.itens != null) {
                for(Item item : this.itens) {
                    if (item.chave.equals(chave)) {
                        ret = item.valor;
                    }
                }
            }
            return ret;
        }
    }

    /**
     * Menu card whose content is a flat list of Items read by key through getValor.
     */
    public static class Card implements Serializable {

        /**
         * Constants 0 and 1; the class itself never compares tipo with them.
         */
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;

        public int cardId;
        public int tipo;
        public String titulo;
        public List<Item> itens;
        public int servicoId;
        public int formularioDefault;
        public int exigeLogin;
        public int carregar;

        /**
         * Shorter form that leaves cardId, exigeLogin and carregar at 0.
         */
        public Card(int tipo, String titulo, int servicoId, int formularioDefault, List<Item> itens) {
            this.tipo = tipo;
            this.titulo = titulo;
            this.servicoId = servicoId;
            this.formularioDefault = formularioDefault;
            this.itens = itens;
        }

        /**
         * Full form that sets every field; the Dashboard constructor uses it to copy cards.
         */
        public Card(int cardId, int tipo, String titulo, List<Item> itens, int servicoId, int formularioDefault, int exigeLogin, int carregar) {
            this.cardId = cardId;
            this.tipo = tipo;
            this.titulo = titulo;
            this.itens = itens;
            this.servicoId = servicoId;
            this.formularioDefault = formularioDefault;
            this.exigeLogin = exigeLogin;
            this.carregar = carregar;
        }

        /**
         * As in Item.getValor, the last matching key wins and "" means no match, but there is no
         * null check here, so itens must be non-null before calling.
         */
        public String getValor(String chave) {

            String ret = "";

            for (Item item : this.itens) {
                if (item.chave.equals(chave)) {
                    ret = item.valor;
                }
            }
            return ret;
        }
    }

    /**
     * Group of cards; Dashboard rebuilds this list when it is constructed.
     */
    public static class MenuHorizontal implements Serializable {

        public List<Card> cards;

        public MenuHorizontal(List<Card> cards) {
            this.cards = cards;
        }
    }

    /**
     * Tab bar entry; Dashboard copies each field one to one into a new instance.
     */
    public static class MenusTabBar implements Serializable {

        public int tipo;
        public String titulo;
        public String image;
        public int servicoId;
        public int formularioDefault;
        public int exigeLogin;
        public int carregar;
        public boolean selecionado;

        public MenusTabBar(int tipo, String titulo, String image, int servicoId, int formularioDefault, int exigeLogin, int carregar, boolean selecionado) {
            this.tipo = tipo;
            this.titulo = titulo;
            this.image = image;
            this.servicoId = servicoId;
            this.formularioDefault = formularioDefault;
            this.exigeLogin = exigeLogin;
            this.carregar = carregar;
            this.selecionado = selecionado;
        }
    }

    /**
     * Aggregates the menus, notification count, service list and per-service configuration
     * delivered with the login.
     */
    public static class Dashboard implements Serializable {

        public boolean operadoraNaoIntegrada;
        public boolean iconeNotificacao;
        public int idTermoLGPD;
        public String msgSaudacao;
        public List<MenuHorizontal> menusHorizontais;
        public List<MenusTabBar> menusTabBar;
        public Notificacao notificacao;
        public List<Servicos> servicosMenu;
        public List<ConfigServico> configServicos;

        /**
         * The parameter order differs from the field order, with idTermoLGPD before
         * iconeNotificacao, so positional calls must follow this signature. Both menu lists must
         * be non-null, because the for-each loops below would throw NullPointerException.
         */
        public Dashboard(boolean operadoraNaoIntegrada, int idTermoLGPD, boolean iconeNotificacao, String msgSaudacao, List<MenuHorizontal> menusHorizontais, List<MenusTabBar> menusTabBar, Notificacao notificacao, List<Servicos> servicosMenu, List<ConfigServico> configServicos) {
            this.operadoraNaoIntegrada = operadoraNaoIntegrada;
            this.iconeNotificacao = iconeNotificacao;
            this.idTermoLGPD = idTermoLGPD;
            this.msgSaudacao = msgSaudacao;

            this.menusHorizontais = new ArrayList<>();
            for (MenuHorizontal m : menusHorizontais) {

                List<Card> listCards = new ArrayList<>();

                for(Card c : m.cards) {
                    // Each Card is rebuilt with the full constructor, but its itens list is the
                    // same object as in the source card, so later item changes show in both.
                    listCards.add(new Card(c.cardId, c.tipo, c.titulo, c.itens, c.servicoId, c.formularioDefault, c.exigeLogin, c.carregar));
                }

                this.menusHorizontais.add(new MenuHorizontal(listCards));
            }

            this.menusTabBar = new ArrayList<>();
            for (MenusTabBar m: menusTabBar) {
                // Copied field by field into a new MenusTabBar, so the dashboard's list does not
                // share entries with the caller's list.
                this.menusTabBar.add(new MenusTabBar(m.tipo, m.titulo, m.image, m.servicoId, m.formularioDefault, m.exigeLogin, m.carregar, m.selecionado));
            }

            // These three are stored as the given references, unlike the menus rebuilt above.
            this.notificacao = notificacao;
            this.servicosMenu = servicosMenu;
            this.configServicos = configServicos;
        }

        /**
         * Uses the first ConfigServico whose servicoId matches and stops there; if that entry
         * lacks the name, "" is returned without checking later entries. Example: with services 3
         * and 5, asking (5, "x") returns service 5's "x" value, or "" if it has none. Also returns
         * "" when no service matches; configServicos must be non-null.
         */
        public String getConfiguracaoServico(int servicoId, String nomeConfiguracao) {

            String ret = "";

            for (ConfigServico c : this.configServicos) {
                if (c.servicoId == servicoId) {
                    ret = c.getConfiguracao(nomeConfiguracao);
                    break;
                }
            }

            return ret;
        }
    }

    /**
     * Carries only the count of notifications.
     */
    public static class Notificacao implements Serializable {

        public int qtdNotificacoes;

        public Notificacao(int qtdNotificacoes) {
            this.qtdNotificacoes = qtdNotificacoes;
        }
    }

    /**
     * Named setting; the constructor sets only nome, leaving valor null until assigned.
     */
    public class Config implements Serializable {

        public String nome;
        public String valor;

        public Config(String nome) {
            this.nome = nome;
        }

        /**
         * Two Configs are equal when their names match ignoring case, so "Cor" equals "cor"; valor
         * is not compared. This object's nome must be non-null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Config) {
                Config p = (Config) obj;
                return this.nome.equalsIgnoreCase(p.nome);
            }
            return false;
        }
    }

    /**
     * Groups the Config entries of one service; the list starts empty.
     */
    public class ConfigServico implements Serializable {

        public int servicoId;
        public List<Config> config;

        public ConfigServico(int servicoId) {
            this.servicoId = servicoId;
            this.config = new ArrayList<>();
        }

        /**
         * Equality depends only on servicoId, so entries with different config lists still compare
         * equal.
         */
        @Override
        public boolean equals(Object obj) {

            if (obj instanceof ConfigServico) {

                ConfigServico p = (ConfigServico) obj;
                if (this.servicoId == p.servicoId) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Matches names case-sensitively with String.equals, unlike Config.equals, and stops at
         * the first match, returning its valor, which is null if never set. Returns "" when no
         * Config has the name.
         */
        public String getConfiguracao(String nomeConfiguracao) {

            String ret = "";

            for(Config c : this.config) {
                if (c.nome.equals(nomeConfiguracao)) {
                    ret = c.valor;
                    break;
                }
            }

            return ret;
        }
    }

    /**
     * Service entry whose equality rests on id alone.
     */
    public static class Servicos implements Serializable {

        public int id;
        public int exigeLogin;
        public String nome;
        public int formularioDefault;

        public Servicos(int id, int exigeLogin, String nome, int formularioDefault) {
            this.id = id;
            this.exigeLogin = exigeLogin;
            this.nome = nome;
            this.formularioDefault = formularioDefault;
        }

        /**
         * Leaves nome null and the other ints 0; because equals compares only id, such an object
         * can serve as a probe for List.contains or indexOf against full entries.
         */
        public Servicos(int id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object obj) {

            if (obj instanceof Servicos) {

                Servicos p = (Servicos) obj;
                if (this.id == p.id) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * News item with its comments, likes and attached files.
     */
    public static class Noticias implements Serializable {

        public static class Comentarios implements Serializable {

            private static final long serialVersionUID = -4839003921572918998L;

            public long comentarioId;
            public long pessoaId;
            public String nome;
            public String comentario;
            public String dtComentario;
        }

        public static class Curtidas implements Serializable {

            private static final long serialVersionUID = 3826972829318377057L;

            public long pessoaId;
            public String dtCurtida;
            public String nome;
        }

        public String arquivoOriginal;
        public String arquivoTemp;
        public String descricao;
        public String titulo;
        public long noticiaId;
        public String dtNoticia;
        public List<Comentarios> comentarios;
        public List<Curtidas> curtidas;
        public List<Arquivos> arquivos;

        /**
         * Builds a news item with one attachment wrapping url, with arquivoId 0 and empty
         * contentType and nomeOriginal; noticiaId stays 0 and the comentarios and curtidas lists
         * stay null.
         */
        public Noticias(String titulo, String descricao, String url) {

            this.titulo = titulo;
            this.descricao = descricao;
            this.arquivos = new ArrayList<>();
            this.arquivos.add(new Arquivos(0, "", "", url));
        }

        public static class Arquivos implements Serializable {

            private static final long serialVersionUID = 3314995949305770313L;

            public int arquivoId;
            public String contentType;
            public String nomeOriginal;
            public String url;

            public Arquivos(int arquivoId, String contentType, String nomeOriginal, String url) {
                this.arquivoId = arquivoId;
                this.contentType = contentType;
                this.nomeOriginal = nomeOriginal;
                this.url = url;
            }
        }
    }

    public static class TermoAceite implements Serializable {

        public boolean exibirTermo;
        public boolean startActivityTermo;
        public String descricao;
    }

    public static class Push implements Serializable {

        private static final long serialVersionUID = 2780181193813943109L;

        public String server;
        public String publicAppKey;
        public String projectNumber;
    }

    /**
     * User and session data returned by login, linking to the Dashboard, news and push models
     * above and to the profile convenio type.
     */
    public static class Data implements Serializable {

        public String hashLogin;
        public String hashExterno;
        public int coopId;
        public int coopAppId;
        public String idExterno;
        public String cpf;
        public String carteira;
        public String nome;
        public String primeiroNome;
        public String dtNasc;
        public String sexo;
        public String email;
        public String celular;
        public String fone;
        public int pessoaId;
        public int pessoaTipoId;
        public String cns;
        public String login;
        public String senha;
        public int titular;
        public String titularQrCode;
        public String logoOperadora;
        public String nomeFantasiaOperadora;
        public String plano;
        public List<Noticias> noticias;
        public Push push;
        public TermoAceite termoAceite;
        public Object dadosOperadora; //TODO: Perceber se realmente vai vir algo aqui para ajustar o tipo
        public Dashboard dashboard;
        /**
         * Convenio is an inner class of PerfilEntity.Response.Perfil, so building one directly
         * needs an enclosing Perfil instance.
         */
        public PerfilEntity.Response.Perfil.Convenio convenio;
    }
}
