// Stand-in of the hospital backend: the shapes of its one data file, stubs/backend/dados.json.
package br.com.ralbenia.hospitalar.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Everything the backend knows, as read from the data file. Dates in the file are days relative to
 * the day it is loaded ("diaRelativo": -30 is thirty days ago), so the data never goes stale; they
 * are turned into real dates in the transient "dia" fields (an appointment goes to the nearest such
 * day, away from today, on which its professional works at its time). The server changes these
 * objects in memory (passwords, profile, appointments, read notifications, accepted terms); the file
 * itself is never written.
 */
final class Dados {

    Configuracao configuracao = new Configuracao();
    List<Paciente> pacientes = new ArrayList<>();
    List<Unidade> unidades = new ArrayList<>();
    List<Convenio> convenios = new ArrayList<>();
    List<Especialidade> especialidades = new ArrayList<>();
    List<Profissional> profissionais = new ArrayList<>();
    List<Noticia> noticias = new ArrayList<>();
    /**
     * LoginEntity.Dashboard model: the server fills in the cards' itens for each patient, and the IMG
     * item from a card's "imagem" (a path on this server).
     */
    JsonObject dashboard = new JsonObject();

    static final class Configuracao {
        /** How long Consulta/Reservar holds a time, in minutes (the app multiplies by 60). */
        int tempoReservaMinutos = 10;
        /** How many days ahead, from today, times can be booked. */
        int diasAgenda = 60;
        /** How long a confirmation code, and the token given for it, stays valid. */
        int validadeCodigoMinutos = 15;
        /** A login from an older app (its appVersion) is answered Result 6, with the store link to update it. */
        String versaoMinimaApp = "0";
        String linkLoja;
    }

    static final class Paciente {
        String cpf;
        /** null: the patient is in the hospital's records but has not registered in the app yet. */
        String senha;
        String nome;
        String primeiroNome;
        String email;
        String celular;
        String dataNascimento;
        String cep;
        String endereco;
        String numero;
        String complemento;
        String bairro;
        String cidade;
        String estado;
        int convenioId;
        int planoId;
        int pessoaId;
        /** Id of the LGPD term the patient still has to accept, 0 when there is none. */
        int idTermoLGPD;
        /** Takes part in the Humana scheduling programme. */
        boolean programaHumana;
        List<Consulta> consultas = new ArrayList<>();
        List<Exame> exames = new ArrayList<>();
        List<Notificacao> notificacoes = new ArrayList<>();
    }

    static final class Consulta {
        String id;
        int profissionalId;
        int unidadeId;
        int convenioId;
        int planoId;
        int diaRelativo;
        String horario;
        /** false: the app may not cancel it (podeDesmarcar); absent means it may, while in the future. */
        Boolean desmarcavel;
        transient LocalDate dia;
    }

    static final class Exame {
        String id;
        String titulo;
        int unidadeId;
        int diaRelativo;
        boolean resultadoDisponivel;
        transient LocalDate dia;
    }

    static final class Notificacao {
        int id;
        String texto;
        int diaRelativo;
        String hora;
        boolean lida;
        /** NotificacoesEntity.Navegacao {id, name, navId}; sent to the app as a JSON string. */
        JsonObject navegacao;
        transient LocalDate dia;
    }

    static final class Unidade {
        int id;
        String nome;
        /** UnidadeEntity.Unidade.Info list {titulo, valor, icon}. */
        JsonArray infos;
        /** Rows of UnidadeEntity.Unidade.Botao {title, outlined, navigation {id, name, navId}}. */
        JsonArray botoes;
    }

    static final class Convenio {
        int id;
        String nome;
        List<Plano> planos = new ArrayList<>();
    }

    static final class Plano {
        int id;
        String nome;
    }

    static final class Especialidade {
        int id;
        String nome;
    }

    static final class Profissional {
        int id;
        String nome;
        int especialidadeId;
        int unidadeId;
        /** Ids of the plans (planos) the professional takes. */
        List<Integer> planos = new ArrayList<>();
        List<Agenda> agenda = new ArrayList<>();
    }

    /** Part of a weekly schedule: on these weekdays ("segunda" ... "domingo"), these times ("08:30"). */
    static final class Agenda {
        List<String> dias = new ArrayList<>();
        List<String> horarios = new ArrayList<>();
    }

    static final class Noticia {
        long id;
        String titulo;
        String descricao;
        /** Path of its image on this server ("/imagens/noticia.png"). */
        String imagem;
        int diaRelativo;
        transient LocalDate dia;
    }

    static Dados carregar(Path arquivo, LocalDate hoje) throws IOException {
        Dados dados;
        try (Reader leitor = Files.newBufferedReader(arquivo, StandardCharsets.UTF_8)) {
            dados = new Gson().fromJson(leitor, Dados.class);
        }
        for (Paciente paciente : dados.pacientes) {
            for (Consulta consulta : paciente.consultas) {
                consulta.dia = dados.diaDeExpediente(consulta, hoje);
            }
            paciente.exames.forEach(e -> e.dia = hoje.plusDays(e.diaRelativo));
            paciente.notificacoes.forEach(n -> n.dia = hoje.plusDays(n.diaRelativo));
        }
        dados.noticias.forEach(n -> n.dia = hoje.plusDays(n.diaRelativo));
        return dados;
    }

    /** today + diaRelativo, moved up to 6 days away from today to a day the professional works at that time. */
    private LocalDate diaDeExpediente(Consulta consulta, LocalDate hoje) {
        LocalDate dia = hoje.plusDays(consulta.diaRelativo);
        Profissional profissional = profissional(consulta.profissionalId);
        int sentido = consulta.diaRelativo < 0 ? -1 : 1;
        for (int i = 0; i < 7 && profissional != null; i++) {
            LocalDate candidato = dia.plusDays((long) i * sentido);
            if (horariosDoDia(profissional, candidato.getDayOfWeek()).contains(consulta.horario)) {
                return candidato;
            }
        }
        return dia;
    }

    Paciente paciente(String cpf) {
        return pacientes.stream().filter(p -> p.cpf.equals(cpf)).findFirst().orElse(null);
    }

    Unidade unidade(int id) {
        return unidades.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    Convenio convenio(int id) {
        return convenios.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    /** The plan with that id, in any convenio. */
    Plano plano(int id) {
        return convenios.stream().flatMap(c -> c.planos.stream()).filter(p -> p.id == id).findFirst().orElse(null);
    }

    Especialidade especialidade(int id) {
        return especialidades.stream().filter(e -> e.id == id).findFirst().orElse(null);
    }

    Profissional profissional(int id) {
        return profissionais.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    /** The times a professional works on that weekday, in order, whatever the bookings. */
    static List<String> horariosDoDia(Profissional profissional, DayOfWeek diaDaSemana) {
        String nome = NOMES_DIAS[diaDaSemana.getValue() - 1];
        List<String> horarios = new ArrayList<>();
        for (Agenda agenda : profissional.agenda) {
            if (agenda.dias.contains(nome)) {
                for (String horario : agenda.horarios) {
                    if (!horarios.contains(horario)) {
                        horarios.add(horario);
                    }
                }
            }
        }
        horarios.sort(null);
        return horarios;
    }

    private static final String[] NOMES_DIAS = {"segunda", "terca", "quarta", "quinta", "sexta", "sabado", "domingo"};
}
