// Stand-in of the hospital backend: a small working server for the app's endpoints (sync/ServiceInterface).
package br.com.ralbenia.hospitalar.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

/**
 * Serves every path of the app's ServiceInterface at the same path (matched case-insensitively),
 * on 127.0.0.1. All data comes from one JSON file (see Dados); what the app's jobs change (sessions,
 * devices, codes, passwords, profile, reservations, appointments, read notifications, accepted
 * terms) is kept in memory. Every reply is the app's envelope {Result, Message, AlertData, Data}:
 * Result 1 success, 0 refused (with a Message and an AlertData banner carrying the same text), 6
 * when the login's app version is below the data's minimum, 99 when a call that needs the session
 * header "hashLogin" has none, or one the server no longer knows. The images of the data file
 * (stubs/backend/imagens) are served at /imagens/NAME.
 */
public class BackendServer {

    private static final int RESULT_ERRO = 0;
    private static final int RESULT_SUCESSO = 1;
    private static final int RESULT_NOVA_VERSAO = 6;
    private static final int RESULT_SESSAO_EXPIRADA = 99;

    private static final String COR_SUCESSO = "#2E7D32";
    private static final String COR_ERRO = "#C62828";
    private static final String COR_INFORMACAO = "#1565C0";
    private static final String COR_PENDENTE = "#F9A825";
    private static final int ICONE_ERRO = 0;
    private static final int ICONE_SUCESSO = 2;
    private static final int ICONE_INFORMACAO = 3;
    /** AlertFullScreen image "calendar cancelled"; NoDataEntity image "person with folders". */
    private static final int IMAGEM_CALENDARIO_CANCELADO = 3;
    private static final int IMAGEM_SEM_DADOS = 6;
    private static final int IMAGEM_DESATUALIZADO = 7;
    /** Navigation id of a link the app opens outside (DrawerLayoutEntity.ID_LINK). */
    private static final int NAVEGACAO_LINK = 6510;

    private static final String PRIMEIRO_ACESSO = "primeiroAcesso";
    private static final String RECUPERACAO_SENHA = "recuperacaoSenha";

    private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter DATA_ID = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final String[] DIAS_DA_SEMANA = {
        "Segunda-feira", "Terça-feira", "Quarta-feira", "Quinta-feira", "Sexta-feira", "Sábado", "Domingo"
    };

    private final Dados dados;
    private final Path pastaImagens;
    /** "http://127.0.0.1:PORT", known once started: the prefix of the data file's image paths. */
    private String urlBase;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom aleatorio = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    /** hashLogin -> CPF of the logged-in patient. */
    private final Map<String, String> sessoes = new HashMap<>();
    /** deviceToken -> appToken, as registered by Push/PostRegistrarDevice. */
    private final Map<String, String> dispositivos = new LinkedHashMap<>();
    /** deviceToken -> hashLogin of the session that registered it. */
    private final Map<String, String> sessaoDoDispositivo = new HashMap<>();
    /** CPF -> last confirmation code made for it. */
    private final Map<String, Codigo> codigos = new HashMap<>();
    /** token given for a validated code -> what it allows (register, or reset the password). */
    private final Map<String, Autorizacao> autorizacoes = new HashMap<>();
    /** token -> time held by Consulta/Reservar. */
    private final Map<String, Reserva> reservas = new HashMap<>();
    private int proximoIdConsulta;
    private HttpServer servidor;

    private record Endpoint(String metodo, boolean exigeSessao, Function<Pedido, JsonObject> acao) {
    }

    /** One request: query parameters, JSON body (empty object for GET), session and its patient (or null). */
    private record Pedido(Map<String, String> query, JsonObject corpo, String hashLogin, Dados.Paciente paciente) {
    }

    private record Codigo(String valor, String finalidade, Instant validoAte, boolean usado) {
    }

    private record Autorizacao(String cpf, String finalidade, Instant validaAte) {
    }

    private record Reserva(String cpf, int profissionalId, LocalDate dia, String horario,
                           int convenioId, int planoId, Instant validaAte) {
    }

    /** The filters of a booking request; profissionalId 0 means "no preference". */
    private record Busca(Dados.Convenio convenio, Dados.Plano plano, Dados.Unidade unidade,
                         Dados.Especialidade especialidade, int profissionalId) {
    }

    /** Thrown by a handler to refuse the request: answered Result 0 with this message. */
    private static final class Recusa extends RuntimeException {
        Recusa(String mensagem) {
            super(mensagem);
        }
    }

    public BackendServer(Path dataFile) {
        try {
            dados = Dados.carregar(dataFile, LocalDate.now());
        } catch (IOException e) {
            throw new UncheckedIOException("Não foi possível ler " + dataFile, e);
        }
        pastaImagens = dataFile.resolveSibling("imagens");
        proximoIdConsulta = dados.pacientes.stream()
                .flatMap(p -> p.consultas.stream())
                .mapToInt(c -> Integer.parseInt(c.id))
                .max().orElse(1000) + 1;
        registrarEndpoints();
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL "http://127.0.0.1:PORT". */
    public String start(int port) {
        try {
            servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Não foi possível abrir a porta " + port, e);
        }
        servidor.createContext("/", this::atender);
        servidor.createContext("/imagens/", this::enviarImagem);
        servidor.start();
        urlBase = "http://127.0.0.1:" + servidor.getAddress().getPort();
        return urlBase;
    }

    public void stop() {
        if (servidor != null) {
            servidor.stop(0);
            servidor = null;
        }
    }

    /** Port from args[0] (default 8080); data from stubs/backend/dados.json under the project root. */
    public static void main(String[] args) throws InterruptedException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = new BackendServer(Paths.get("stubs", "backend", "dados.json"));
        String url = backend.start(porta);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend de substituição do hospital em " + url);
        new CountDownLatch(1).await();
    }

    // ---- State readers for tests ----

    /** The last confirmation code made for that CPF (digits, or formatted), or null. */
    public synchronized String getCodigo(String cpf) {
        Codigo codigo = codigos.get(soDigitos(cpf));
        return codigo == null ? null : codigo.valor();
    }

    /** deviceToken -> appToken of the devices registered now. */
    public synchronized Map<String, String> getDevices() {
        return new LinkedHashMap<>(dispositivos);
    }

    /** Ids of the patient's appointments now. */
    public synchronized List<String> getConsultas(String cpf) {
        return dados.paciente(soDigitos(cpf)).consultas.stream().map(c -> c.id).toList();
    }

    /** Books copies of one of the patient's appointments (same day, time and professional), e.g. to fill pages. */
    public synchronized void copiarConsulta(String cpf, String idConsulta, int copias) {
        Dados.Paciente paciente = dados.paciente(soDigitos(cpf));
        Dados.Consulta modelo = paciente.consultas.stream().filter(c -> c.id.equals(idConsulta)).findFirst().orElseThrow();
        for (int i = 0; i < copias; i++) {
            Dados.Consulta copia = new Dados.Consulta();
            copia.id = String.valueOf(proximoIdConsulta++);
            copia.profissionalId = modelo.profissionalId;
            copia.unidadeId = modelo.unidadeId;
            copia.convenioId = modelo.convenioId;
            copia.planoId = modelo.planoId;
            copia.diaRelativo = modelo.diaRelativo;
            copia.horario = modelo.horario;
            copia.desmarcavel = modelo.desmarcavel;
            copia.dia = modelo.dia;
            paciente.consultas.add(copia);
        }
    }

    /** The times held now for that CPF by Consulta/Reservar, as "dd/MM/yyyy HH:mm". */
    public synchronized List<String> getReservas(String cpf) {
        reservas.values().removeIf(r -> Instant.now().isAfter(r.validaAte()));
        return reservas.values().stream().filter(r -> r.cpf().equals(soDigitos(cpf)))
                .map(r -> r.dia().format(DATA) + " " + r.horario()).toList();
    }

    /** Forgets every session, as if they had all expired. */
    public synchronized void expirarSessoes() {
        sessoes.clear();
        sessaoDoDispositivo.clear();
    }

    // ---- HTTP ----

    private void registrarEndpoints() {
        String h = "/apps/Proxy/api/Hospitalar/";
        endpoint("POST", "/apps/api/Push/PostRegistrarDevice", false, this::registrarDispositivo);
        endpoint("POST", h + "login", false, this::login);
        endpoint("GET", h + "Logout", false, this::logout);
        endpoint("GET", h + "Convenios", false, this::convenios);
        endpoint("GET", "/apps/api/hospitalar/MedappProgramaAgendamentoHumana", false, this::programaHumana);

        endpoint("GET", h + "OpcoesValidarPrimeiroAcesso", false, this::opcoesPrimeiroAcesso);
        endpoint("POST", h + "GerarCodigoPrimeiroAcesso", false, p -> gerarCodigo(p, PRIMEIRO_ACESSO));
        endpoint("POST", h + "PrimeiroAcesso", false, this::primeiroAcesso);
        endpoint("POST", h + "CadastrarUsuario", false, this::cadastrarUsuario);
        endpoint("GET", h + "OpcoesRecuperacaoSenha", false, this::opcoesRecuperacaoSenha);
        endpoint("POST", h + "GerarCodigoRecuperacaoSenha", false, p -> gerarCodigo(p, RECUPERACAO_SENHA));
        endpoint("POST", h + "ValidarCodigoRecuperacaoSenha", false, this::validarCodigoRecuperacaoSenha);
        // With the recovery token it needs no session; without it, it checks the session itself.
        endpoint("POST", h + "AlterarSenha", false, this::alterarSenha);

        endpoint("GET", h + "ConsultarPerfil", true, this::consultarPerfil);
        endpoint("POST", h + "AtualizarPerfil", true, this::atualizarPerfil);
        endpoint("GET", h + "AceitarTermoLGPD", true, this::aceitarTermo);
        endpoint("GET", h + "dashboard/cards", true, this::cartoes);
        endpoint("GET", h + "Notificacoes", true, this::notificacoes);
        endpoint("GET", h + "NotificacaoLida", true, p -> marcarNotificacao(p, true));
        endpoint("GET", h + "NotificacaoNaoLida", true, p -> marcarNotificacao(p, false));
        endpoint("GET", h + "Noticia", true, this::noticia);
        endpoint("GET", h + "Unidades", true, this::unidades);

        endpoint("POST", h + "Agendamento/Convenios", true, this::filtroConvenios);
        endpoint("POST", h + "Agendamento/Planos", true, this::filtroPlanos);
        endpoint("POST", h + "Agendamento/Unidades", true, this::filtroUnidades);
        endpoint("POST", h + "Agendamento/Especialidades", true, this::filtroEspecialidades);
        endpoint("POST", h + "Agendamento/Profissionais", true, this::filtroProfissionais);
        endpoint("POST", h + "Agendamento/Consulta/Datas", true, this::consultaDatas);
        endpoint("POST", h + "Agendamento/Consulta/Profissionais", true, this::consultaProfissionais);
        endpoint("POST", h + "Agendamento/Consulta/Horarios", true, this::consultaHorarios);
        endpoint("POST", h + "Agendamento/Consulta/Reservar", true, this::reservar);
        endpoint("POST", h + "Agendamento/Consulta/CancelarReserva", true, this::cancelarReserva);
        endpoint("POST", h + "Agendamento/Consulta/Confirmar", true, this::confirmar);
        endpoint("POST", h + "Agendamento/Consulta/Listar", true, this::listarConsultas);
        endpoint("POST", h + "Agendamento/Consulta/Desmarcar", true, this::desmarcar);
        endpoint("POST", h + "Exames/Listar", true, this::listarExames);
    }

    private void endpoint(String metodo, String caminho, boolean exigeSessao, Function<Pedido, JsonObject> acao) {
        endpoints.put(caminho.toLowerCase(Locale.ROOT), new Endpoint(metodo, exigeSessao, acao));
    }

    private void atender(HttpExchange troca) throws IOException {
        int status = 200;
        JsonObject resposta;
        try {
            String caminho = troca.getRequestURI().getPath().toLowerCase(Locale.ROOT);
            if (caminho.length() > 1 && caminho.endsWith("/")) {
                caminho = caminho.substring(0, caminho.length() - 1);
            }
            Endpoint endpoint = endpoints.get(caminho);
            if (endpoint == null) {
                status = 404;
                resposta = resposta(RESULT_ERRO, "Endereço desconhecido: " + troca.getRequestURI().getPath());
            } else if (!endpoint.metodo().equalsIgnoreCase(troca.getRequestMethod())) {
                status = 405;
                resposta = resposta(RESULT_ERRO, "Este endereço atende " + endpoint.metodo() + ".");
            } else {
                resposta = responder(endpoint, troca);
            }
        } catch (JsonParseException e) {
            status = 400;
            resposta = resposta(RESULT_ERRO, "O corpo da requisição não é um objeto JSON válido.");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            resposta = resposta(RESULT_ERRO, "Erro interno: " + e);
        }
        byte[] corpo = gson.toJson(resposta).getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(status, corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
        troca.close();
    }

    private JsonObject responder(Endpoint endpoint, HttpExchange troca) throws IOException {
        Map<String, String> query = lerQuery(troca.getRequestURI().getRawQuery());
        JsonObject corpo = lerCorpo(troca);
        String hashLogin = troca.getRequestHeaders().getFirst("hashLogin");
        synchronized (this) {
            reservas.values().removeIf(r -> Instant.now().isAfter(r.validaAte()));
            Dados.Paciente paciente = pacienteDaSessao(hashLogin);
            if (endpoint.exigeSessao() && paciente == null) {
                return sessaoExpirada();
            }
            try {
                return endpoint.acao().apply(new Pedido(query, corpo, hashLogin, paciente));
            } catch (Recusa recusa) {
                return erro(recusa.getMessage());
            }
        }
    }

    /** GET /imagens/NAME: that file of the imagens folder next to the data file, as PNG. */
    private void enviarImagem(HttpExchange troca) throws IOException {
        Path arquivo = pastaImagens.resolve(Paths.get(troca.getRequestURI().getPath()).getFileName());
        if (!Files.isRegularFile(arquivo)) {
            troca.sendResponseHeaders(404, -1);
        } else {
            troca.getResponseHeaders().set("Content-Type", "image/png");
            troca.sendResponseHeaders(200, Files.size(arquivo));
            try (OutputStream saida = troca.getResponseBody()) {
                Files.copy(arquivo, saida);
            }
        }
        troca.close();
    }

    private static Map<String, String> lerQuery(String query) {
        Map<String, String> parametros = new HashMap<>();
        if (query != null) {
            for (String par : query.split("&")) {
                int igual = par.indexOf('=');
                String nome = igual < 0 ? par : par.substring(0, igual);
                String valor = igual < 0 ? "" : par.substring(igual + 1);
                parametros.put(URLDecoder.decode(nome, StandardCharsets.UTF_8),
                        URLDecoder.decode(valor, StandardCharsets.UTF_8));
            }
        }
        return parametros;
    }

    private static JsonObject lerCorpo(HttpExchange troca) throws IOException {
        String texto = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (texto.isBlank()) {
            return new JsonObject();
        }
        JsonElement corpo = JsonParser.parseString(texto);
        if (corpo.isJsonNull()) {
            return new JsonObject();
        }
        if (!corpo.isJsonObject()) {
            throw new JsonParseException("não é um objeto");
        }
        return corpo.getAsJsonObject();
    }

    private Dados.Paciente pacienteDaSessao(String hashLogin) {
        String cpf = hashLogin == null ? null : sessoes.get(hashLogin);
        return cpf == null ? null : dados.paciente(cpf);
    }

    // ---- Replies ----

    private static JsonObject resposta(int result, String mensagem) {
        JsonObject resposta = new JsonObject();
        resposta.addProperty("Result", result);
        resposta.addProperty("Message", mensagem);
        return resposta;
    }

    private static JsonObject sessaoExpirada() {
        return resposta(RESULT_SESSAO_EXPIRADA, "Sessão expirada");
    }

    private static JsonObject sucesso(String mensagem) {
        return resposta(RESULT_SUCESSO, mensagem);
    }

    private static JsonObject sucesso(String mensagem, JsonElement data) {
        JsonObject resposta = sucesso(mensagem);
        resposta.add("Data", data);
        return resposta;
    }

    /** Success that the app shows as a green banner, and acts on when the user dismisses it. */
    private static JsonObject sucessoComAlerta(String titulo, String mensagem) {
        JsonObject resposta = sucesso(mensagem);
        resposta.add("AlertData", alertaBanner(COR_SUCESSO, ICONE_SUCESSO, titulo, mensagem));
        return resposta;
    }

    /** Refusal: Result 0, the Message, and the same text in AlertData.bannerData (read as a field error). */
    private static JsonObject erro(String mensagem) {
        JsonObject resposta = resposta(RESULT_ERRO, mensagem);
        resposta.add("AlertData", alertaBanner(COR_ERRO, ICONE_ERRO, "Atenção", mensagem));
        return resposta;
    }

    /** AlertData shown as AlertFullScreen: an image code, title, message and one button. */
    private static JsonObject alertaTelaCheia(int imagem, String titulo, String mensagem, String textoBotao) {
        JsonObject telaCheia = new JsonObject();
        telaCheia.addProperty("image", imagem);
        telaCheia.addProperty("title", titulo);
        telaCheia.addProperty("message", mensagem);
        telaCheia.addProperty("okTitle", textoBotao);
        JsonObject alerta = new JsonObject();
        alerta.addProperty("presentationType", 2);
        alerta.add("fullScreenData", telaCheia);
        return alerta;
    }

    private static JsonObject alertaBanner(String cor, int icone, String titulo, String mensagem) {
        JsonObject banner = new JsonObject();
        banner.addProperty("color", cor);
        banner.addProperty("icon", icone);
        banner.addProperty("title", titulo);
        banner.addProperty("message", mensagem);
        banner.addProperty("dissmissable", true);
        JsonObject alerta = new JsonObject();
        alerta.addProperty("presentationType", 1);
        alerta.add("bannerData", banner);
        return alerta;
    }

    // ---- Login, logout, devices ----

    private JsonObject login(Pedido pedido) {
        // The minimum in the data file, or the system property backend.versaoMinima (see README).
        String versaoMinima = System.getProperty("backend.versaoMinima", dados.configuracao.versaoMinimaApp);
        if (compararVersoes(String.valueOf(texto(pedido.corpo(), "appVersion")), versaoMinima) < 0) {
            return novaVersao();
        }
        String cpf = soDigitos(texto(pedido.corpo(), "login"));
        String senha = texto(pedido.corpo(), "senha");
        Dados.Paciente paciente = dados.paciente(cpf);
        if (paciente != null && paciente.senha == null) {
            throw new Recusa("Você ainda não tem cadastro no aplicativo. Toque em Primeiro acesso para se cadastrar.");
        }
        if (paciente == null || !paciente.senha.equals(senha)) {
            throw new Recusa("CPF ou senha inválidos.");
        }
        String hashLogin = novoToken();
        sessoes.put(hashLogin, cpf);

        Dados.Convenio convenio = dados.convenio(paciente.convenioId);
        Dados.Plano plano = dados.plano(paciente.planoId);
        JsonObject usuario = new JsonObject();
        usuario.addProperty("hashLogin", hashLogin);
        usuario.addProperty("coopId", pedido.corpo().has("coopId") ? inteiro(pedido.corpo(), "coopId") : 6);
        usuario.addProperty("pessoaId", paciente.pessoaId);
        usuario.addProperty("pessoaTipoId", 1);
        usuario.addProperty("cpf", paciente.cpf);
        usuario.addProperty("login", paciente.cpf);
        usuario.addProperty("carteira", paciente.carteira);
        usuario.addProperty("nome", paciente.nome);
        usuario.addProperty("primeiroNome", paciente.primeiroNome);
        usuario.addProperty("dtNasc", paciente.dataNascimento);
        usuario.addProperty("sexo", paciente.sexo);
        usuario.addProperty("email", paciente.email);
        usuario.addProperty("celular", paciente.celular);
        usuario.addProperty("titular", 1);
        usuario.addProperty("nomeFantasiaOperadora", convenio == null ? "" : convenio.nome);
        usuario.addProperty("plano", plano == null ? "" : plano.nome);
        usuario.add("convenio", convenioDoPerfil(paciente));
        usuario.add("dashboard", dashboard(paciente));
        JsonArray lista = new JsonArray();
        lista.add(usuario);
        return sucesso("Login realizado.", lista);
    }

    /** Result 6: the app's full-screen alert, whose button opens the store link to update the app. */
    private JsonObject novaVersao() {
        String mensagem = "Esta versão do aplicativo não é mais aceita. Atualize o aplicativo para continuar.";
        JsonObject alerta = alertaTelaCheia(IMAGEM_DESATUALIZADO, "Nova versão disponível", mensagem, "Atualizar");
        JsonObject loja = new JsonObject();
        loja.addProperty("id", NAVEGACAO_LINK);
        loja.addProperty("name", "Loja");
        loja.addProperty("navId", dados.configuracao.linkLoja);
        alerta.getAsJsonObject("fullScreenData").add("navigation", loja);
        JsonObject resposta = resposta(RESULT_NOVA_VERSAO, mensagem);
        resposta.add("AlertData", alerta);
        return resposta;
    }

    /** Compares dotted versions part by part, as numbers ("3.10" after "3.9"); a missing part counts as 0. */
    private static int compararVersoes(String versao, String outra) {
        String[] partes = versao.split("\\.");
        String[] outras = outra.split("\\.");
        for (int i = 0; i < Math.max(partes.length, outras.length); i++) {
            int diferenca = Integer.compare(i < partes.length ? numero(partes[i]) : 0,
                    i < outras.length ? numero(outras[i]) : 0);
            if (diferenca != 0) {
                return diferenca;
            }
        }
        return 0;
    }

    /** Ends the session of that device (and the one in the header) and forgets the device's registration. */
    private JsonObject logout(Pedido pedido) {
        String deviceToken = pedido.query().get("deviceToken");
        if (deviceToken != null) {
            String hashDoDispositivo = sessaoDoDispositivo.remove(deviceToken);
            if (hashDoDispositivo != null) {
                sessoes.remove(hashDoDispositivo);
            }
            dispositivos.remove(deviceToken);
        }
        if (pedido.hashLogin() != null) {
            sessoes.remove(pedido.hashLogin());
            sessaoDoDispositivo.values().remove(pedido.hashLogin());
        }
        JsonObject resposta = sucesso("Sessão encerrada.");
        resposta.addProperty("Data", "Sessão encerrada.");
        return resposta;
    }

    private JsonObject registrarDispositivo(Pedido pedido) {
        String deviceToken = texto(pedido.corpo(), "deviceToken");
        String appToken = texto(pedido.corpo(), "appToken");
        if (vazio(deviceToken) || vazio(appToken)) {
            throw new Recusa("Informe deviceToken e appToken.");
        }
        dispositivos.put(deviceToken, appToken);
        if (pedido.paciente() != null) {
            sessaoDoDispositivo.put(deviceToken, pedido.hashLogin());
        } else {
            sessaoDoDispositivo.remove(deviceToken);
        }
        JsonObject resposta = sucesso("Dispositivo registrado.");
        resposta.addProperty("Data", "Dispositivo registrado.");
        return resposta;
    }

    // ---- Insurance list and Humana programme (first access; no session needed) ----

    private JsonObject convenios(Pedido pedido) {
        String cpf = soDigitos(pedido.query().get("cpf"));
        if (!cpfValido(cpf)) {
            throw new Recusa("CPF inválido.");
        }
        Dados.Paciente paciente = dados.paciente(cpf);
        JsonArray lista = new JsonArray();
        for (Dados.Convenio convenio : dados.convenios) {
            JsonObject item = itemDeFiltro(convenio.id, convenio.nome);
            item.addProperty("selecionado", paciente != null && paciente.convenioId == convenio.id);
            lista.add(item);
        }
        return sucesso("Convênios.", lista);
    }

    /** Unknown CPF: Result 0 without AlertData (the app shows only AlertData from this call). */
    private JsonObject programaHumana(Pedido pedido) {
        String cpf = soDigitos(pedido.query().get("cpf"));
        Dados.Paciente paciente = dados.paciente(cpf);
        if (paciente == null) {
            return resposta(RESULT_ERRO, "CPF não encontrado.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("cpf", cpf);
        data.addProperty("participante", paciente.programaHumana);
        if (!paciente.programaHumana) {
            return sucesso("O paciente não participa do Programa Humana.", data);
        }
        String mensagem = "Você participa do Programa Humana: suas consultas de acompanhamento podem ser "
                + "agendadas pelo aplicativo.";
        JsonObject resposta = sucesso(mensagem, data);
        resposta.add("AlertData", alertaBanner(COR_INFORMACAO, ICONE_INFORMACAO, "Programa Humana", mensagem));
        return resposta;
    }

    // ---- First access and password recovery ----

    private JsonObject opcoesPrimeiroAcesso(Pedido pedido) {
        Dados.Paciente paciente = pacienteDoCpf(pedido.query().get("cpf"));
        if (paciente.senha != null) {
            throw new Recusa("Este CPF já tem cadastro no aplicativo. Use a opção Esqueci minha senha.");
        }
        return opcoesDeEnvio(paciente);
    }

    private JsonObject opcoesRecuperacaoSenha(Pedido pedido) {
        Dados.Paciente paciente = pacienteDoCpf(pedido.query().get("cpf"));
        if (paciente.senha == null) {
            throw new Recusa("Este CPF ainda não tem cadastro no aplicativo. Use a opção Primeiro acesso.");
        }
        return opcoesDeEnvio(paciente);
    }

    /** The patient of a CPF in the hospital's records; refuses an invalid or unknown CPF. */
    private Dados.Paciente pacienteDoCpf(String cpfInformado) {
        String cpf = soDigitos(cpfInformado);
        if (!cpfValido(cpf)) {
            throw new Recusa("CPF inválido.");
        }
        Dados.Paciente paciente = dados.paciente(cpf);
        if (paciente == null) {
            throw new Recusa("Não encontramos este CPF no cadastro do hospital. "
                    + "Procure a recepção de uma de nossas unidades.");
        }
        return paciente;
    }

    private JsonObject opcoesDeEnvio(Dados.Paciente paciente) {
        JsonArray opcoes = new JsonArray();
        if (!vazio(paciente.email)) {
            opcoes.add(opcaoDeEnvio("E-mail", mascararEmail(paciente.email), "email"));
        }
        if (!vazio(paciente.celular)) {
            opcoes.add(opcaoDeEnvio("SMS", mascararCelular(paciente.celular), "sms"));
        }
        if (opcoes.isEmpty()) {
            throw new Recusa("Não há e-mail nem celular no seu cadastro. "
                    + "Procure a recepção de uma de nossas unidades.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("info", "Escolha onde quer receber o código de confirmação.");
        data.add("opcoes", opcoes);
        return sucesso("Opções de envio.", data);
    }

    private static JsonObject opcaoDeEnvio(String titulo, String descricao, String valor) {
        JsonObject opcao = new JsonObject();
        opcao.addProperty("titulo", titulo);
        opcao.addProperty("descricao", descricao);
        opcao.addProperty("valor", valor);
        opcao.addProperty("selecionado", false);
        return opcao;
    }

    /** Makes a random 6-digit code, prints it on the console (nothing is really sent) and says where it went. */
    private JsonObject gerarCodigo(Pedido pedido, String finalidade) {
        Dados.Paciente paciente = pacienteDoCpf(texto(pedido.corpo(), "cpf"));
        if (finalidade.equals(PRIMEIRO_ACESSO) && paciente.senha != null) {
            throw new Recusa("Este CPF já tem cadastro no aplicativo. Use a opção Esqueci minha senha.");
        }
        if (finalidade.equals(RECUPERACAO_SENHA) && paciente.senha == null) {
            throw new Recusa("Este CPF ainda não tem cadastro no aplicativo. Use a opção Primeiro acesso.");
        }
        String canal = texto(pedido.corpo(), "canal");
        String destino;
        if ("email".equalsIgnoreCase(canal) && !vazio(paciente.email)) {
            destino = "o e-mail " + mascararEmail(paciente.email);
        } else if ("sms".equalsIgnoreCase(canal) && !vazio(paciente.celular)) {
            destino = "o celular " + mascararCelular(paciente.celular);
        } else {
            throw new Recusa("Escolha onde quer receber o código.");
        }
        String valor = String.format("%06d", aleatorio.nextInt(1_000_000));
        Instant validoAte = Instant.now().plus(Duration.ofMinutes(dados.configuracao.validadeCodigoMinutos));
        codigos.put(paciente.cpf, new Codigo(valor, finalidade, validoAte, false));
        System.out.println("codigo " + paciente.cpf + ": " + valor);

        JsonObject data = new JsonObject();
        data.addProperty("info", "Enviamos um código de 6 dígitos para " + destino + ". Ele vale por "
                + dados.configuracao.validadeCodigoMinutos + " minutos.");
        return sucesso("Código enviado.", data);
    }

    /** Checks the code against the last one made for the CPF and uses it up; refuses otherwise. */
    private void conferirCodigo(String cpf, String valor, String finalidade) {
        Codigo codigo = codigos.get(cpf);
        if (codigo == null || codigo.usado() || !codigo.finalidade().equals(finalidade) || !codigo.valor().equals(valor)) {
            throw new Recusa("Código inválido. Confira o código que você recebeu.");
        }
        if (Instant.now().isAfter(codigo.validoAte())) {
            throw new Recusa("Este código expirou. Peça um novo código.");
        }
        codigos.put(cpf, new Codigo(codigo.valor(), finalidade, codigo.validoAte(), true));
    }

    private String autorizar(String cpf, String finalidade) {
        String token = novoToken();
        Instant validaAte = Instant.now().plus(Duration.ofMinutes(dados.configuracao.validadeCodigoMinutos));
        autorizacoes.put(token, new Autorizacao(cpf, finalidade, validaAte));
        return token;
    }

    /** The CPF a still-valid token (from a validated code) was given for; refuses otherwise. */
    private String cpfAutorizado(String token, String finalidade, String mensagemSeInvalido) {
        Autorizacao autorizacao = token == null ? null : autorizacoes.get(token);
        if (autorizacao == null || !autorizacao.finalidade().equals(finalidade)
                || Instant.now().isAfter(autorizacao.validaAte())) {
            throw new Recusa(mensagemSeInvalido);
        }
        return autorizacao.cpf();
    }

    private JsonObject primeiroAcesso(Pedido pedido) {
        Dados.Paciente paciente = pacienteDoCpf(texto(pedido.corpo(), "cpf"));
        conferirCodigo(paciente.cpf, texto(pedido.corpo(), "codigo"), PRIMEIRO_ACESSO);
        JsonObject data = new JsonObject();
        data.addProperty("cpf", paciente.cpf);
        data.addProperty("dtNasc", paciente.dataNascimento);
        data.addProperty("mail", paciente.email);
        data.addProperty("name", paciente.nome);
        data.addProperty("phone", paciente.celular);
        data.addProperty("alreadyHasLogin", paciente.senha != null);
        data.addProperty("token", autorizar(paciente.cpf, PRIMEIRO_ACESSO));
        return sucesso("Código confirmado.", data);
    }

    private JsonObject cadastrarUsuario(Pedido pedido) {
        JsonObject corpo = pedido.corpo();
        String token = texto(corpo, "token");
        String cpf = cpfAutorizado(token, PRIMEIRO_ACESSO, "Sua confirmação expirou. Comece o primeiro acesso de novo.");
        if (!vazio(texto(corpo, "cpf")) && !cpf.equals(soDigitos(texto(corpo, "cpf")))) {
            throw new Recusa("O CPF não confere com o do código confirmado.");
        }
        Dados.Paciente paciente = dados.paciente(cpf);
        if (paciente.senha != null) {
            throw new Recusa("Este CPF já tem cadastro no aplicativo. Use a opção Esqueci minha senha.");
        }
        String senha = texto(corpo, "password");
        exigirSenhaValida(senha, texto(corpo, "passwordConfirmation"));
        int convenioId = inteiro(corpo, "convenio");
        if (convenioId != 0 && dados.convenio(convenioId) == null) {
            throw new Recusa("Convênio não encontrado.");
        }
        String email = texto(corpo, "email");
        if (!vazio(email)) {
            exigirEmailValido(email);
            paciente.email = email.trim();
        }
        if (convenioId > 0) {
            trocarConvenio(paciente, convenioId);
        }
        paciente.senha = senha;
        autorizacoes.remove(token);
        return sucessoComAlerta("Cadastro concluído",
                "Seu cadastro foi concluído. Você já pode entrar com seu CPF e sua senha.");
    }

    private JsonObject validarCodigoRecuperacaoSenha(Pedido pedido) {
        Dados.Paciente paciente = pacienteDoCpf(texto(pedido.corpo(), "cpf"));
        conferirCodigo(paciente.cpf, texto(pedido.corpo(), "codigo"), RECUPERACAO_SENHA);
        JsonObject data = new JsonObject();
        data.addProperty("token", autorizar(paciente.cpf, RECUPERACAO_SENHA));
        return sucesso("Código confirmado.", data);
    }

    /** With the token of ValidarCodigoRecuperacaoSenha (no session needed), or with the session and oldPassword. */
    private JsonObject alterarSenha(Pedido pedido) {
        JsonObject corpo = pedido.corpo();
        String token = texto(corpo, "token");
        Dados.Paciente paciente;
        if (!vazio(token)) {
            String cpf = cpfAutorizado(token, RECUPERACAO_SENHA, "Sua confirmação expirou. Peça um novo código.");
            if (!vazio(texto(corpo, "cpf")) && !cpf.equals(soDigitos(texto(corpo, "cpf")))) {
                throw new Recusa("O CPF não confere com o do código confirmado.");
            }
            paciente = dados.paciente(cpf);
        } else {
            paciente = pedido.paciente();
            if (paciente == null) {
                return sessaoExpirada();
            }
            if (!paciente.senha.equals(texto(corpo, "oldPassword"))) {
                throw new Recusa("A senha atual está incorreta.");
            }
        }
        String novaSenha = texto(corpo, "newPassword");
        exigirSenhaValida(novaSenha, texto(corpo, "passwordConfirmation"));
        paciente.senha = novaSenha;
        if (!vazio(token)) {
            autorizacoes.remove(token);
        }
        return sucessoComAlerta("Senha alterada", "Sua senha foi alterada.");
    }

    /** The app's rules (Validacao): 8+ characters, an uppercase letter, a digit and one of @ * $ !. */
    private static void exigirSenhaValida(String senha, String confirmacao) {
        if (vazio(senha)) {
            throw new Recusa("Informe a senha.");
        }
        if (senha.length() < 8 || !senha.matches(".*[A-Z].*") || !senha.matches(".*[0-9].*")
                || !senha.matches(".*[@*$!].*")) {
            throw new Recusa("A senha precisa ter ao menos 8 caracteres, com uma letra maiúscula, um número "
                    + "e um caractere especial (@ * $ !).");
        }
        if (!senha.equals(confirmacao)) {
            throw new Recusa("A confirmação não confere com a senha.");
        }
    }

    // ---- Profile and terms ----

    private JsonObject consultarPerfil(Pedido pedido) {
        Dados.Paciente paciente = pedido.paciente();
        JsonObject perfil = new JsonObject();
        perfil.addProperty("nome_paciente", paciente.nome);
        perfil.addProperty("cpf", paciente.cpf);
        perfil.addProperty("data_nascimento", paciente.dataNascimento);
        perfil.addProperty("cep", paciente.cep);
        perfil.addProperty("email", paciente.email);
        perfil.addProperty("endereco", paciente.endereco);
        perfil.addProperty("cidade", paciente.cidade);
        perfil.addProperty("bairro", paciente.bairro);
        perfil.addProperty("numero", paciente.numero);
        perfil.addProperty("complemento", paciente.complemento);
        perfil.addProperty("estado", paciente.estado);
        perfil.addProperty("phone", paciente.celular);
        perfil.add("convenio", convenioDoPerfil(paciente));
        return sucesso("Perfil.", perfil);
    }

    /** PerfilEntity...Convenio: {nome, valor = convenio id}. */
    private JsonObject convenioDoPerfil(Dados.Paciente paciente) {
        Dados.Convenio convenio = dados.convenio(paciente.convenioId);
        JsonObject resultado = new JsonObject();
        resultado.addProperty("nome", convenio == null ? "" : convenio.nome);
        resultado.addProperty("valor", String.valueOf(paciente.convenioId));
        return resultado;
    }

    /** Saves the fields sent; the CPF is the session's, never changed. Values are checked first, all or nothing. */
    private JsonObject atualizarPerfil(Pedido pedido) {
        Dados.Paciente paciente = pedido.paciente();
        JsonObject corpo = pedido.corpo();
        String email = texto(corpo, "email");
        String telefone = texto(corpo, "phone");
        String cep = texto(corpo, "cep");
        String nascimento = texto(corpo, "data_nascimento");
        String convenio = texto(corpo, "convenio");
        if (!vazio(email)) {
            exigirEmailValido(email);
        }
        if (!vazio(telefone) && (soDigitos(telefone).length() < 10 || soDigitos(telefone).length() > 11)) {
            throw new Recusa("Telefone inválido. Informe o DDD e o número.");
        }
        if (!vazio(cep) && soDigitos(cep).length() != 8) {
            throw new Recusa("CEP inválido.");
        }
        if (!vazio(nascimento)) {
            lerData(nascimento);
        }
        int convenioId = 0;
        if (!vazio(convenio)) {
            convenioId = numero(convenio);
            if (dados.convenio(convenioId) == null) {
                throw new Recusa("Convênio não encontrado.");
            }
        }

        String nome = texto(corpo, "nome_paciente");
        if (!vazio(nome)) {
            paciente.nome = nome.trim();
            paciente.primeiroNome = paciente.nome.split("\\s+")[0];
        }
        if (!vazio(email)) {
            paciente.email = email.trim();
        }
        if (!vazio(telefone)) {
            paciente.celular = soDigitos(telefone);
        }
        if (!vazio(cep)) {
            paciente.cep = soDigitos(cep);
        }
        if (!vazio(nascimento)) {
            paciente.dataNascimento = nascimento.trim();
        }
        if (convenioId > 0) {
            trocarConvenio(paciente, convenioId);
        }
        paciente.endereco = textoOu(corpo, "endereco", paciente.endereco);
        paciente.numero = textoOu(corpo, "numero", paciente.numero);
        paciente.complemento = textoOu(corpo, "complemento", paciente.complemento);
        paciente.bairro = textoOu(corpo, "bairro", paciente.bairro);
        paciente.cidade = textoOu(corpo, "cidade", paciente.cidade);
        paciente.estado = textoOu(corpo, "estado", paciente.estado);
        return sucessoComAlerta("Dados atualizados", "Seus dados foram atualizados.");
    }

    /** Changes the patient's convenio; keeps the plan when it belongs to it, else takes its first plan. */
    private void trocarConvenio(Dados.Paciente paciente, int convenioId) {
        Dados.Convenio convenio = dados.convenio(convenioId);
        if (convenio == null) {
            throw new Recusa("Convênio não encontrado.");
        }
        paciente.convenioId = convenioId;
        boolean planoDoConvenio = convenio.planos.stream().anyMatch(p -> p.id == paciente.planoId);
        if (!planoDoConvenio) {
            paciente.planoId = convenio.planos.isEmpty() ? 0 : convenio.planos.get(0).id;
        }
    }

    private static void exigirEmailValido(String email) {
        if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Recusa("E-mail inválido.");
        }
    }

    private JsonObject aceitarTermo(Pedido pedido) {
        Dados.Paciente paciente = pedido.paciente();
        if (paciente.idTermoLGPD == 0) {
            return sucesso("Não há termo pendente de aceite.");
        }
        if (numero(pedido.query().get("termoId")) != paciente.idTermoLGPD) {
            throw new Recusa("Termo não encontrado.");
        }
        paciente.idTermoLGPD = 0;
        return sucesso("Termo aceito.");
    }

    // ---- Dashboard ----

    /** The data file's dashboard model, with this patient's terms, greeting, unread count and card contents. */
    private JsonObject dashboard(Dados.Paciente paciente) {
        JsonObject dashboard = dados.dashboard.deepCopy();
        dashboard.addProperty("idTermoLGPD", paciente.idTermoLGPD);
        dashboard.addProperty("msgSaudacao", saudacao() + ", " + paciente.primeiroNome + "!");
        JsonArray menus = new JsonArray();
        for (JsonElement menu : lista(dashboard, "menusHorizontais")) {
            JsonArray cartoes = new JsonArray();
            for (JsonElement modelo : lista(menu.getAsJsonObject(), "cards")) {
                JsonObject cartao = preencherCartao(modelo.getAsJsonObject(), paciente);
                if (cartao != null) {
                    cartoes.add(cartao);
                }
            }
            if (!cartoes.isEmpty()) {
                JsonObject linha = new JsonObject();
                linha.add("cards", cartoes);
                menus.add(linha);
            }
        }
        dashboard.add("menusHorizontais", menus);
        JsonObject notificacao = new JsonObject();
        notificacao.addProperty("qtdNotificacoes", naoLidas(paciente));
        dashboard.add("notificacao", notificacao);
        return dashboard;
    }

    /** dashboard/cards?servicoId: that service's cards, filled and loaded (carregar 0); none if it has nothing to show. */
    private JsonObject cartoes(Pedido pedido) {
        int servicoId = numero(pedido.query().get("servicoId"));
        JsonArray cartoes = new JsonArray();
        for (JsonElement menu : lista(dados.dashboard, "menusHorizontais")) {
            for (JsonElement modelo : lista(menu.getAsJsonObject(), "cards")) {
                if (inteiro(modelo.getAsJsonObject(), "servicoId") == servicoId) {
                    JsonObject cartao = preencherCartao(modelo.getAsJsonObject(), pedido.paciente());
                    if (cartao != null) {
                        cartao.addProperty("carregar", 0);
                        cartoes.add(cartao);
                    }
                }
            }
        }
        return sucesso("Cartões.", cartoes);
    }

    /**
     * A card's itens by its service: 6001 next appointment (tipo 2), 6007 news (tipo 3, items with
     * SECAO_ID = news id), 6504 notifications, 6004 latest exam; other cards keep the model's itens.
     * Returns null when the card has nothing to show.
     */
    private JsonObject preencherCartao(JsonObject modelo, Dados.Paciente paciente) {
        JsonObject cartao = modelo.deepCopy();
        JsonArray itens = new JsonArray();
        switch (inteiro(modelo, "servicoId")) {
            case 6001 -> {
                Dados.Consulta proxima = paciente.consultas.stream()
                        .filter(c -> inicio(c).isAfter(LocalDateTime.now()))
                        .min(Comparator.comparing(BackendServer::inicio))
                        .orElse(null);
                if (proxima == null) {
                    return null;
                }
                Dados.Profissional profissional = dados.profissional(proxima.profissionalId);
                itens.add(item("COR_TOP_RIGHT", COR_INFORMACAO));
                itens.add(item("DETALHE_TOP", dados.especialidade(profissional.especialidadeId).nome));
                itens.add(item("SUBTITULO", profissional.nome));
                itens.add(item("DETALHE", dados.unidade(proxima.unidadeId).nome));
                itens.add(item("DETALHE_BOTTOM_RIGHT", proxima.dia.format(DATA) + " às " + proxima.horario));
                itens.add(item("SECAO_ID", proxima.id));
            }
            case 6007 -> {
                List<Dados.Noticia> noticias = new ArrayList<>(dados.noticias);
                noticias.sort(Comparator.comparing((Dados.Noticia n) -> n.dia).reversed());
                for (Dados.Noticia noticia : noticias) {
                    JsonArray campos = new JsonArray();
                    campos.add(item("DETALHE", noticia.titulo));
                    campos.add(item("DATA", noticia.dia.format(DATA)));
                    campos.add(item("SECAO_ID", String.valueOf(noticia.id)));
                    campos.add(item("IMG", urlBase + noticia.imagem));
                    JsonObject itemNoticia = item("NOTICIA", noticia.titulo);
                    itemNoticia.add("itens", campos);
                    itens.add(itemNoticia);
                }
                if (itens.isEmpty()) {
                    return null;
                }
            }
            case 6504 -> {
                int naoLidas = naoLidas(paciente);
                itens.add(item("SUBTITULO", naoLidas == 0 ? "Nenhuma notificação nova"
                        : naoLidas == 1 ? "1 notificação não lida" : naoLidas + " notificações não lidas"));
                notificacoesEmOrdem(paciente).stream().findFirst()
                        .ifPresent(n -> itens.add(item("DETALHE", n.texto)));
            }
            case 6004 -> {
                Dados.Exame ultimo = paciente.exames.stream()
                        .max(Comparator.comparing((Dados.Exame e) -> e.dia))
                        .orElse(null);
                if (ultimo == null) {
                    return null;
                }
                itens.add(item("DETALHE_TOP", ultimo.dia.format(DATA) + " - " + dados.unidade(ultimo.unidadeId).nome));
                itens.add(item("TITULO", ultimo.titulo + ": " + statusDoExame(ultimo)));
            }
            default -> itens.addAll(lista(cartao, "itens"));
        }
        if (modelo.has("imagem")) {
            itens.add(item("IMG", urlBase + texto(modelo, "imagem")));
        }
        cartao.add("itens", itens);
        return cartao;
    }

    private static JsonObject item(String chave, String valor) {
        JsonObject item = new JsonObject();
        item.addProperty("chave", chave);
        item.addProperty("valor", valor);
        return item;
    }

    private static String saudacao() {
        int hora = LocalTime.now().getHour();
        return hora < 12 ? "Bom dia" : hora < 18 ? "Boa tarde" : "Boa noite";
    }

    // ---- Notifications, news, units ----

    private static int naoLidas(Dados.Paciente paciente) {
        return (int) paciente.notificacoes.stream().filter(n -> !n.lida).count();
    }

    private static List<Dados.Notificacao> notificacoesEmOrdem(Dados.Paciente paciente) {
        List<Dados.Notificacao> notificacoes = new ArrayList<>(paciente.notificacoes);
        notificacoes.sort(Comparator.comparing((Dados.Notificacao n) -> n.dia.atTime(LocalTime.parse(n.hora))).reversed());
        return notificacoes;
    }

    /** Notificacoes?page (0-based), newest first. */
    private JsonObject notificacoes(Pedido pedido) {
        Dados.Paciente paciente = pedido.paciente();
        int pagina = Math.max(0, numero(pedido.query().get("page")));
        int porPagina = dados.configuracao.notificacoesPorPagina;
        List<Dados.Notificacao> todas = notificacoesEmOrdem(paciente);
        JsonArray lista = new JsonArray();
        for (int i = pagina * porPagina; i < Math.min(todas.size(), (pagina + 1) * porPagina); i++) {
            Dados.Notificacao notificacao = todas.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("alertaId", notificacao.id);
            json.addProperty("alerta", notificacao.texto);
            json.addProperty("dtAlerta", notificacao.dia.format(DATA) + " " + notificacao.hora);
            json.addProperty("navegacao", notificacao.navegacao == null ? null : gson.toJson(notificacao.navegacao));
            json.addProperty("tipo", notificacao.tipo);
            json.addProperty("nomePessoa", paciente.nome);
            json.addProperty("lido", notificacao.lida);
            lista.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("notificacoes", lista);
        data.addProperty("hasNextPage", (pagina + 1) * porPagina < todas.size());
        return sucesso("Notificações.", data);
    }

    private JsonObject marcarNotificacao(Pedido pedido, boolean lida) {
        int alertaId = numero(pedido.query().get("alertaId"));
        Dados.Notificacao notificacao = pedido.paciente().notificacoes.stream()
                .filter(n -> n.id == alertaId)
                .findFirst()
                .orElseThrow(() -> new Recusa("Notificação não encontrada."));
        notificacao.lida = lida;
        return sucesso(lida ? "Notificação marcada como lida." : "Notificação marcada como não lida.");
    }

    private JsonObject noticia(Pedido pedido) {
        long noticiaId = numero(pedido.query().get("noticiaId"));
        Dados.Noticia noticia = dados.noticias.stream()
                .filter(n -> n.id == noticiaId)
                .findFirst()
                .orElseThrow(() -> new Recusa("Notícia não encontrada."));
        JsonObject data = new JsonObject();
        data.addProperty("noticiaId", noticia.id);
        data.addProperty("titulo", noticia.titulo);
        data.addProperty("descricao", noticia.descricao);
        data.addProperty("dtNoticia", noticia.dia.format(DATA));
        data.addProperty("arquivoOriginal", "");
        data.addProperty("arquivoTemp", "");
        data.add("comentarios", new JsonArray());
        data.add("curtidas", new JsonArray());
        JsonObject arquivo = new JsonObject();
        arquivo.addProperty("url", urlBase + noticia.imagem);
        JsonArray arquivos = new JsonArray();
        arquivos.add(arquivo);
        data.add("arquivos", arquivos);
        return sucesso("Notícia.", data);
    }

    private JsonObject unidades(Pedido pedido) {
        JsonArray lista = new JsonArray();
        for (Dados.Unidade unidade : dados.unidades) {
            JsonObject json = new JsonObject();
            json.addProperty("titulo", unidade.nome);
            json.add("infos", unidade.infos == null ? new JsonArray() : unidade.infos.deepCopy());
            json.add("botoes", unidade.botoes == null ? new JsonArray() : unidade.botoes.deepCopy());
            lista.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("unidades", lista);
        return sucesso("Unidades.", data);
    }

    // ---- Booking: the filter lists (AgendametoFiltroEntity.Response, items {id, nome, valor}) ----

    private JsonObject filtroConvenios(Pedido pedido) {
        JsonArray lista = new JsonArray();
        dados.convenios.forEach(c -> lista.add(itemDeFiltro(c.id, c.nome)));
        return sucesso("Convênios.", lista);
    }

    private JsonObject filtroPlanos(Pedido pedido) {
        Dados.Convenio convenio = convenioDoFiltro(pedido.corpo());
        JsonArray lista = new JsonArray();
        convenio.planos.forEach(p -> lista.add(itemDeFiltro(p.id, p.nome)));
        return sucesso("Planos.", lista);
    }

    /** All units; with a plan in the filter, only those with a professional who takes it. */
    private JsonObject filtroUnidades(Pedido pedido) {
        Integer planoId = idDoFiltro(pedido.corpo(), "plano");
        JsonArray lista = new JsonArray();
        for (Dados.Unidade unidade : dados.unidades) {
            boolean atende = planoId == null || dados.profissionais.stream()
                    .anyMatch(p -> p.unidadeId == unidade.id && p.planos.contains(planoId));
            if (atende) {
                lista.add(itemDeFiltro(unidade.id, unidade.nome));
            }
        }
        return sucesso("Unidades.", lista);
    }

    /** The specialties offered at the unit for the plan. */
    private JsonObject filtroEspecialidades(Pedido pedido) {
        Dados.Convenio convenio = convenioDoFiltro(pedido.corpo());
        Dados.Plano plano = planoDoFiltro(pedido.corpo(), convenio);
        Dados.Unidade unidade = unidadeDoFiltro(pedido.corpo());
        JsonArray lista = new JsonArray();
        for (Dados.Especialidade especialidade : dados.especialidades) {
            boolean oferecida = dados.profissionais.stream().anyMatch(p -> p.especialidadeId == especialidade.id
                    && p.unidadeId == unidade.id && p.planos.contains(plano.id));
            if (oferecida) {
                lista.add(itemDeFiltro(especialidade.id, especialidade.nome));
            }
        }
        if (lista.isEmpty()) {
            throw new Recusa("Não há especialidades para o plano " + plano.nome + " na unidade " + unidade.nome + ".");
        }
        return sucesso("Especialidades.", lista);
    }

    /** The professionals of the specialty at the unit who take the plan. */
    private JsonObject filtroProfissionais(Pedido pedido) {
        Busca busca = lerBusca(pedido.corpo(), false);
        JsonArray lista = new JsonArray();
        profissionaisDaBusca(busca).forEach(p -> lista.add(itemDeFiltro(p.id, p.nome)));
        if (lista.isEmpty()) {
            throw new Recusa("Não há profissionais de " + busca.especialidade().nome + " para este plano nesta unidade.");
        }
        return sucesso("Profissionais.", lista);
    }

    private static JsonObject itemDeFiltro(int id, String nome) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("nome", nome);
        item.addProperty("valor", String.valueOf(id));
        return item;
    }

    /**
     * A filter's id as the app sends it: Filtro(id, nome) for the convenio, Filtro(valor, nome) for
     * the others. null when absent; 0 for the professional means "no preference".
     */
    private static Integer idDoFiltro(JsonObject corpo, String nome) {
        JsonObject filtro = objeto(corpo, nome);
        if (filtro == null) {
            return null;
        }
        String valor = texto(filtro, "valor");
        if (!vazio(valor)) {
            return numero(valor);
        }
        int id = inteiro(filtro, "id");
        return id > 0 ? id : null;
    }

    private Dados.Convenio convenioDoFiltro(JsonObject corpo) {
        Integer id = idDoFiltro(corpo, "convenio");
        if (id == null) {
            throw new Recusa("Selecione um convênio.");
        }
        Dados.Convenio convenio = dados.convenio(id);
        if (convenio == null) {
            throw new Recusa("Convênio não encontrado.");
        }
        return convenio;
    }

    private Dados.Plano planoDoFiltro(JsonObject corpo, Dados.Convenio convenio) {
        Integer id = idDoFiltro(corpo, "plano");
        if (id == null) {
            throw new Recusa("Selecione um plano.");
        }
        return convenio.planos.stream().filter(p -> p.id == id).findFirst()
                .orElseThrow(() -> new Recusa("Este plano não é do convênio " + convenio.nome + "."));
    }

    private Dados.Unidade unidadeDoFiltro(JsonObject corpo) {
        Integer id = idDoFiltro(corpo, "unidade");
        if (id == null) {
            throw new Recusa("Selecione uma unidade.");
        }
        Dados.Unidade unidade = dados.unidade(id);
        if (unidade == null) {
            throw new Recusa("Unidade não encontrada.");
        }
        return unidade;
    }

    /** All the booking filters; with exigeProfissional, a specific professional (not "no preference"). */
    private Busca lerBusca(JsonObject corpo, boolean exigeProfissional) {
        Dados.Convenio convenio = convenioDoFiltro(corpo);
        Dados.Plano plano = planoDoFiltro(corpo, convenio);
        Dados.Unidade unidade = unidadeDoFiltro(corpo);
        Integer especialidadeId = idDoFiltro(corpo, "especialidade");
        if (especialidadeId == null) {
            throw new Recusa("Selecione uma especialidade.");
        }
        Dados.Especialidade especialidade = dados.especialidade(especialidadeId);
        if (especialidade == null) {
            throw new Recusa("Especialidade não encontrada.");
        }
        Integer profissionalId = idDoFiltro(corpo, "profissional");
        int profissional = profissionalId == null ? 0 : profissionalId;
        if (exigeProfissional && profissional == 0) {
            throw new Recusa("Escolha um profissional.");
        }
        Busca busca = new Busca(convenio, plano, unidade, especialidade, profissional);
        if (profissional != 0 && profissionaisDaBusca(busca).isEmpty()) {
            throw new Recusa("Este profissional não atende " + especialidade.nome + " pelo plano " + plano.nome
                    + " na unidade " + unidade.nome + ".");
        }
        return busca;
    }

    private List<Dados.Profissional> profissionaisDaBusca(Busca busca) {
        return dados.profissionais.stream()
                .filter(p -> p.especialidadeId == busca.especialidade().id)
                .filter(p -> p.unidadeId == busca.unidade().id)
                .filter(p -> p.planos.contains(busca.plano().id))
                .filter(p -> busca.profissionalId() == 0 || p.id == busca.profissionalId())
                .toList();
    }

    // ---- Booking: calendar, professionals of the day, times ----

    /** The professional's free times that day: weekly schedule minus booked and held times, minus past ones. */
    private List<String> horariosLivres(Dados.Profissional profissional, LocalDate dia) {
        LocalDate hoje = LocalDate.now();
        if (dia.isBefore(hoje) || dia.isAfter(hoje.plusDays(dados.configuracao.diasAgenda))) {
            return List.of();
        }
        LocalTime agora = LocalTime.now();
        List<String> livres = new ArrayList<>();
        for (String horario : Dados.horariosDoDia(profissional, dia.getDayOfWeek())) {
            boolean passou = dia.equals(hoje) && !LocalTime.parse(horario).isAfter(agora);
            if (!passou && !ocupado(profissional.id, dia, horario)) {
                livres.add(horario);
            }
        }
        return livres;
    }

    private boolean ocupado(int profissionalId, LocalDate dia, String horario) {
        boolean reservado = reservas.values().stream().anyMatch(r -> r.profissionalId() == profissionalId
                && r.dia().equals(dia) && r.horario().equals(horario));
        boolean agendado = dados.pacientes.stream().flatMap(p -> p.consultas.stream()).anyMatch(c ->
                c.profissionalId == profissionalId && c.dia.equals(dia) && c.horario.equals(horario));
        return reservado || agendado;
    }

    /**
     * The month's calendar (mes.mes / mes.ano of the request; mesAnoFormatado is not trusted, the app
     * does not update it): the days from today on where a matching professional has a free time.
     */
    private JsonObject consultaDatas(Pedido pedido) {
        Busca busca = lerBusca(pedido.corpo(), false);
        LocalDate hoje = LocalDate.now();
        LocalDate ultimoDia = hoje.plusDays(dados.configuracao.diasAgenda);
        YearMonth mesDeHoje = YearMonth.from(hoje);
        YearMonth ultimoMes = YearMonth.from(ultimoDia);
        JsonObject mesPedido = objeto(pedido.corpo(), "mes");
        YearMonth mes;
        try {
            mes = mesPedido == null ? mesDeHoje : YearMonth.of(inteiro(mesPedido, "ano"), inteiro(mesPedido, "mes"));
        } catch (DateTimeException e) {
            throw new Recusa("Mês inválido.");
        }
        if (mes.isBefore(mesDeHoje) || mes.isAfter(ultimoMes)) {
            throw new Recusa("Só é possível agendar de " + hoje.format(DATA) + " a " + ultimoDia.format(DATA) + ".");
        }

        List<Dados.Profissional> profissionais = profissionaisDaBusca(busca);
        if (profissionais.isEmpty()) {
            throw new Recusa("Não há profissionais de " + busca.especialidade().nome + " para o plano "
                    + busca.plano().nome + " na unidade " + busca.unidade().nome + ".");
        }
        JsonArray dias = new JsonArray();
        LocalDate dia = mes.equals(mesDeHoje) ? hoje : mes.atDay(1);
        LocalDate fim = mes.atEndOfMonth().isBefore(ultimoDia) ? mes.atEndOfMonth() : ultimoDia;
        for (; !dia.isAfter(fim); dia = dia.plusDays(1)) {
            LocalDate esteDia = dia;
            if (profissionais.stream().anyMatch(p -> !horariosLivres(p, esteDia).isEmpty())) {
                JsonObject json = new JsonObject();
                json.addProperty("dia", dia.getDayOfMonth());
                json.addProperty("tipo", 1);
                json.addProperty("codigo", dia.format(DATA));
                json.addProperty("id", dia.toString());
                dias.add(json);
            }
        }
        JsonObject calendario = new JsonObject();
        calendario.add("dias", dias);
        calendario.add("mesAnterior", mes.equals(mesDeHoje) ? null : mesJson(mes.minusMonths(1)));
        calendario.add("mesAtual", mesJson(mes));
        calendario.add("proximoMes", mes.equals(ultimoMes) ? null : mesJson(mes.plusMonths(1)));
        JsonObject data = new JsonObject();
        data.add("profissional", busca.profissionalId() == 0 ? null : profissionalJson(profissionais.get(0)));
        data.add("calendario", calendario);
        return sucesso("Datas disponíveis.", data);
    }

    private static JsonObject mesJson(YearMonth mes) {
        JsonObject json = new JsonObject();
        json.addProperty("mes", mes.getMonthValue());
        json.addProperty("ano", mes.getYear());
        json.addProperty("mesAnoFormatado", String.format("%02d/%04d", mes.getMonthValue(), mes.getYear()));
        return json;
    }

    /** The day chosen on the calendar: dia.id ("yyyy-MM-dd", as Datas gives it), else dia.dia with mes / ano. */
    private static LocalDate lerDia(JsonObject corpo) {
        JsonObject dia = objeto(corpo, "dia");
        if (dia == null) {
            throw new Recusa("Escolha um dos dias disponíveis no calendário.");
        }
        String id = texto(dia, "id");
        if (id != null) {
            try {
                return LocalDate.parse(id);
            } catch (DateTimeParseException e) {
                // not an id made by Datas: use dia.dia with the month
            }
        }
        JsonObject mes = objeto(corpo, "mes");
        int ano = mes != null && inteiro(mes, "ano") > 0 ? inteiro(mes, "ano") : inteiro(corpo, "ano");
        try {
            return LocalDate.of(ano, mes == null ? 0 : inteiro(mes, "mes"), inteiro(dia, "dia"));
        } catch (DateTimeException e) {
            throw new Recusa("Dia inválido.");
        }
    }

    /** Consulta/Profissionais: the matching professionals with a free time that day. */
    private JsonObject consultaProfissionais(Pedido pedido) {
        Busca busca = lerBusca(pedido.corpo(), false);
        LocalDate dia = lerDia(pedido.corpo());
        JsonArray lista = new JsonArray();
        for (Dados.Profissional profissional : profissionaisDaBusca(busca)) {
            if (!horariosLivres(profissional, dia).isEmpty()) {
                lista.add(profissionalJson(profissional));
            }
        }
        if (lista.isEmpty()) {
            throw new Recusa("Nenhum profissional tem horário livre em " + dia.format(DATA) + ". Escolha outro dia.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("subtitulo", "Profissionais disponíveis em " + dia.format(DATA));
        data.add("profissionais", lista);
        return sucesso("Profissionais disponíveis.", data);
    }

    private JsonObject consultaHorarios(Pedido pedido) {
        Busca busca = lerBusca(pedido.corpo(), true);
        Dados.Profissional profissional = profissionaisDaBusca(busca).get(0);
        LocalDate dia = lerDia(pedido.corpo());
        List<String> livres = horariosLivres(profissional, dia);
        if (livres.isEmpty()) {
            throw new Recusa(profissional.nome + " não tem horário livre em " + dia.format(DATA)
                    + ". Escolha outro dia.");
        }
        JsonArray horarios = new JsonArray();
        for (String horario : livres) {
            String id = profissional.id + "-" + dia.format(DATA_ID) + "-" + horario.replace(":", "");
            JsonObject json = new JsonObject();
            json.addProperty("titulo", horario);
            json.addProperty("hora", horario);
            json.addProperty("horaInicio", horario);
            json.addProperty("id", id);
            json.addProperty("codigo", id);
            json.addProperty("descricao", "Presencial");
            json.addProperty("tipo", "1");
            json.addProperty("selecionado", false);
            horarios.add(json);
        }
        JsonObject data = new JsonObject();
        data.addProperty("info", "Chegue com 15 minutos de antecedência, com um documento com foto "
                + "e a carteirinha do convênio.");
        data.add("horarios", horarios);
        data.add("resumoConsulta", resumoConsulta(busca, profissional, dia, null));
        return sucesso("Horários disponíveis.", data);
    }

    private JsonObject resumoConsulta(Busca busca, Dados.Profissional profissional, LocalDate dia, String horario) {
        JsonArray infos = new JsonArray();
        infos.add(linha("Unidade", busca.unidade().nome));
        infos.add(linha("Convênio", busca.convenio().nome + " - " + busca.plano().nome));
        if (horario != null) {
            infos.add(linha("Horário", horario));
        }
        JsonObject resumo = new JsonObject();
        resumo.addProperty("data", dia.format(DATA));
        resumo.addProperty("diaSemana", diaDaSemana(dia));
        resumo.add("infos", infos);
        resumo.add("profissional", profissionalJson(profissional));
        return resumo;
    }

    private JsonObject profissionalJson(Dados.Profissional profissional) {
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(profissional.id));
        json.addProperty("nome", profissional.nome);
        json.addProperty("crm", profissional.crm);
        json.addProperty("especialidadeId", String.valueOf(profissional.especialidadeId));
        json.addProperty("especialidadeNome", dados.especialidade(profissional.especialidadeId).nome);
        json.addProperty("selecionado", false);
        return json;
    }

    // ---- Booking: reserve, release, confirm ----

    /** Holds a free time for tempoReservaMinutos (MINUTES; the app multiplies by 60). One held time per patient. */
    private JsonObject reservar(Pedido pedido) {
        Busca busca = lerBusca(pedido.corpo(), true);
        Dados.Profissional profissional = profissionaisDaBusca(busca).get(0);
        LocalDate dia = lerDia(pedido.corpo());
        JsonObject horarioPedido = objeto(pedido.corpo(), "horario");
        String horario = texto(horarioPedido, "hora");
        if (vazio(horario)) {
            horario = texto(horarioPedido, "horaInicio");
        }
        if (vazio(horario)) {
            throw new Recusa("Escolha um horário.");
        }
        String cpf = pedido.paciente().cpf;
        reservas.values().removeIf(r -> r.cpf().equals(cpf));
        if (!horariosLivres(profissional, dia).contains(horario)) {
            throw new Recusa("Este horário não está mais disponível. Escolha outro horário.");
        }
        int minutos = dados.configuracao.tempoReservaMinutos;
        String token = novoToken();
        reservas.put(token, new Reserva(cpf, profissional.id, dia, horario, busca.convenio().id, busca.plano().id,
                Instant.now().plus(Duration.ofMinutes(minutos))));

        JsonObject alertaExpiracao = alertaTelaCheia(IMAGEM_CALENDARIO_CANCELADO, "Reserva expirada",
                "O tempo para confirmar este horário acabou e ele foi liberado. Escolha um novo horário.", "OK");

        JsonObject data = new JsonObject();
        data.addProperty("info", "Este horário fica reservado para você por " + minutos
                + " minutos. Confirme para concluir o agendamento.");
        data.add("alertaExpiracao", alertaExpiracao);
        data.add("resumoConsulta", resumoConsulta(busca, profissional, dia, horario));
        data.addProperty("token", token);
        data.addProperty("tempoExpiracao", minutos);
        return sucesso("Horário reservado.", data);
    }

    private JsonObject cancelarReserva(Pedido pedido) {
        Reserva reserva = reservaDoPaciente(pedido, "Reserva não encontrada ou já expirada.");
        reservas.values().remove(reserva);
        return sucesso("Reserva cancelada.");
    }

    /** Books the held time of a valid, unexpired token: it then appears in Consulta/Listar. */
    private JsonObject confirmar(Pedido pedido) {
        Reserva reserva = reservaDoPaciente(pedido,
                "Sua reserva expirou ou não foi encontrada. Escolha um novo horário.");
        reservas.values().remove(reserva);
        Dados.Profissional profissional = dados.profissional(reserva.profissionalId());
        Dados.Consulta consulta = new Dados.Consulta();
        consulta.id = String.valueOf(proximoIdConsulta++);
        consulta.profissionalId = profissional.id;
        consulta.unidadeId = profissional.unidadeId;
        consulta.convenioId = reserva.convenioId();
        consulta.planoId = reserva.planoId();
        consulta.dia = reserva.dia();
        consulta.diaRelativo = (int) (reserva.dia().toEpochDay() - LocalDate.now().toEpochDay());
        consulta.horario = reserva.horario();
        pedido.paciente().consultas.add(consulta);
        return sucessoComAlerta("Consulta agendada", "Sua consulta com " + profissional.nome + " em "
                + consulta.dia.format(DATA) + " às " + consulta.horario + " está agendada.");
    }

    private Reserva reservaDoPaciente(Pedido pedido, String mensagemSeInvalida) {
        String token = texto(pedido.corpo(), "token");
        Reserva reserva = token == null ? null : reservas.get(token);
        if (reserva == null || !reserva.cpf().equals(pedido.paciente().cpf)) {
            throw new Recusa(mensagemSeInvalida);
        }
        return reserva;
    }

    // ---- Appointments and exams lists ----

    /** Filters: dataInicio, dataFim (dd/MM/yyyy), unidadeId (or unidade), somentePendentes. */
    private JsonObject listarConsultas(Pedido pedido) {
        Dados.Paciente paciente = pedido.paciente();
        Map<String, String> filtros = filtros(pedido.corpo());
        LocalDate inicio = filtros.containsKey("dataInicio") ? lerData(filtros.get("dataInicio")) : null;
        LocalDate fim = filtros.containsKey("dataFim") ? lerData(filtros.get("dataFim")) : null;
        Integer unidadeId = unidadeDosFiltros(filtros);
        boolean somentePendentes = "true".equalsIgnoreCase(filtros.get("somentePendentes"));

        List<Dados.Consulta> consultas = paciente.consultas.stream()
                .filter(c -> inicio == null || !c.dia.isBefore(inicio))
                .filter(c -> fim == null || !c.dia.isAfter(fim))
                .filter(c -> unidadeId == null || c.unidadeId == unidadeId)
                .filter(c -> !somentePendentes || inicio(c).isAfter(LocalDateTime.now()))
                .sorted(Comparator.comparing(BackendServer::inicio).reversed())
                .toList();
        JsonArray lista = new JsonArray();
        List<Dados.Consulta> pagina = pagina(consultas, pedido.corpo());
        pagina.forEach(c -> lista.add(consultaJson(paciente, c)));

        JsonObject data = new JsonObject();
        data.add("consultas", lista);
        data.add("filtros", lista(pedido.corpo(), "filtros").deepCopy());
        data.add("page", paginacao(consultas.size(), pedido.corpo(), pagina.size()));
        if (consultas.isEmpty()) {
            data.add("noData", semDados("Nenhuma consulta encontrada", filtros.size() > 1 || somentePendentes
                    ? "Não há consultas com os filtros escolhidos."
                    : "Assim que você tiver uma consulta, ela aparecerá aqui."));
        }
        return sucesso("Consultas.", data);
    }

    private JsonObject consultaJson(Dados.Paciente paciente, Dados.Consulta consulta) {
        Dados.Profissional profissional = dados.profissional(consulta.profissionalId);
        Dados.Unidade unidade = dados.unidade(consulta.unidadeId);
        Dados.Convenio convenio = dados.convenio(consulta.convenioId);
        Dados.Plano plano = dados.plano(consulta.planoId);
        boolean futura = inicio(consulta).isAfter(LocalDateTime.now());
        String codigo = "AG" + consulta.id;

        JsonArray infos = new JsonArray();
        infos.add(linha("Unidade", unidade.nome));
        infos.add(linha("Convênio", (convenio == null ? "" : convenio.nome) + (plano == null ? "" : " - " + plano.nome)));
        String info = "";
        if (futura) {
            info = podeDesmarcar(consulta)
                    ? "Chegue com 15 minutos de antecedência, com um documento com foto e a carteirinha do convênio."
                    : "Esta consulta só pode ser desmarcada pelo telefone da unidade.";
        }
        JsonObject json = new JsonObject();
        json.addProperty("idConsulta", consulta.id);
        json.add("profissional", profissionalJson(profissional));
        json.addProperty("info", info);
        json.add("infos", infos);
        json.addProperty("status", futura ? "Agendada" : "Realizada");
        json.addProperty("corStatus", futura ? COR_INFORMACAO : COR_SUCESSO);
        json.addProperty("codigoConsulta", codigo);
        json.addProperty("codigoUnidade", String.valueOf(consulta.unidadeId));
        json.addProperty("data", consulta.dia.format(DATA));
        json.addProperty("horario", consulta.horario);
        json.addProperty("diaSemana", diaDaSemana(consulta.dia));
        json.addProperty("podeDesmarcar", podeDesmarcar(consulta));
        json.addProperty("qrCodeString", futura ? "HOSPITALAR|" + codigo + "|" + paciente.cpf : "");
        return json;
    }

    private static boolean podeDesmarcar(Dados.Consulta consulta) {
        return inicio(consulta).isAfter(LocalDateTime.now()) && !Boolean.FALSE.equals(consulta.desmarcavel);
    }

    private JsonObject desmarcar(Pedido pedido) {
        String idConsulta = texto(pedido.corpo(), "idConsulta");
        Dados.Consulta consulta = pedido.paciente().consultas.stream()
                .filter(c -> c.id.equals(idConsulta))
                .findFirst()
                .orElseThrow(() -> new Recusa("Consulta não encontrada."));
        if (!podeDesmarcar(consulta)) {
            throw new Recusa("Esta consulta não pode ser desmarcada pelo aplicativo. Ligue para a unidade.");
        }
        pedido.paciente().consultas.remove(consulta);
        return sucessoComAlerta("Consulta desmarcada", "Sua consulta de " + consulta.dia.format(DATA) + " às "
                + consulta.horario + " foi desmarcada.");
    }

    /** Filters: dataInicio, dataFim (dd/MM/yyyy), unidade (or unidadeId). */
    private JsonObject listarExames(Pedido pedido) {
        Dados.Paciente paciente = pedido.paciente();
        Map<String, String> filtros = filtros(pedido.corpo());
        LocalDate inicio = filtros.containsKey("dataInicio") ? lerData(filtros.get("dataInicio")) : null;
        LocalDate fim = filtros.containsKey("dataFim") ? lerData(filtros.get("dataFim")) : null;
        Integer unidadeId = unidadeDosFiltros(filtros);

        List<Dados.Exame> exames = paciente.exames.stream()
                .filter(e -> inicio == null || !e.dia.isBefore(inicio))
                .filter(e -> fim == null || !e.dia.isAfter(fim))
                .filter(e -> unidadeId == null || e.unidadeId == unidadeId)
                .sorted(Comparator.comparing((Dados.Exame e) -> e.dia).reversed())
                .toList();
        JsonArray lista = new JsonArray();
        List<Dados.Exame> pagina = pagina(exames, pedido.corpo());
        for (Dados.Exame exame : pagina) {
            Dados.Unidade unidade = dados.unidade(exame.unidadeId);
            JsonObject json = new JsonObject();
            json.addProperty("idExame", exame.id);
            json.addProperty("tipo", exame.tipo);
            json.addProperty("titulo", exame.titulo);
            json.addProperty("data", exame.dia.format(DATA));
            json.addProperty("corStatus", exame.resultadoDisponivel ? COR_SUCESSO : COR_PENDENTE);
            json.addProperty("codigoUnidade", String.valueOf(unidade.id));
            json.addProperty("descricaoUnidade", unidade.nome);
            json.addProperty("btnLaudo", exame.resultadoDisponivel ? "Ver laudo" : "");
            json.addProperty("status", statusDoExame(exame));
            lista.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("exames", lista);
        data.add("filtros", lista(pedido.corpo(), "filtros").deepCopy());
        data.add("page", paginacao(exames.size(), pedido.corpo(), pagina.size()));
        if (exames.isEmpty()) {
            data.add("noData", semDados("Nenhum resultado de exame encontrado", filtros.isEmpty()
                    ? "Assim que você fizer um exame, o resultado aparecerá aqui."
                    : "Não há exames com os filtros escolhidos."));
        }
        return sucesso("Exames.", data);
    }

    private static String statusDoExame(Dados.Exame exame) {
        return exame.resultadoDisponivel ? "Resultado disponível" : "Em análise";
    }

    /** The request's filtros [{chave, valor}] with a value, as chave -> valor. */
    private static Map<String, String> filtros(JsonObject corpo) {
        Map<String, String> filtros = new HashMap<>();
        for (JsonElement filtro : lista(corpo, "filtros")) {
            if (filtro.isJsonObject()) {
                String chave = texto(filtro.getAsJsonObject(), "chave");
                String valor = texto(filtro.getAsJsonObject(), "valor");
                if (!vazio(chave) && !vazio(valor)) {
                    filtros.put(chave, valor.trim());
                }
            }
        }
        return filtros;
    }

    private static Integer unidadeDosFiltros(Map<String, String> filtros) {
        String unidade = filtros.getOrDefault("unidadeId", filtros.get("unidade"));
        return unidade == null ? null : numero(unidade);
    }

    /** The page of the list asked by page (0-based) and itemsPerPage (20 when absent). */
    private static <T> List<T> pagina(List<T> todos, JsonObject corpo) {
        int porPagina = itensPorPagina(corpo);
        int primeiro = Math.max(0, inteiro(corpo, "page")) * porPagina;
        return primeiro >= todos.size() ? List.of() : todos.subList(primeiro, Math.min(todos.size(), primeiro + porPagina));
    }

    private static JsonObject paginacao(int total, JsonObject corpo, int naPagina) {
        int porPagina = itensPorPagina(corpo);
        int pagina = Math.max(0, inteiro(corpo, "page"));
        JsonObject json = new JsonObject();
        json.addProperty("totalPages", (total + porPagina - 1) / porPagina);
        json.addProperty("itemCount", naPagina);
        json.addProperty("totalItems", total);
        json.addProperty("hasNextPage", (pagina + 1) * porPagina < total);
        return json;
    }

    private static int itensPorPagina(JsonObject corpo) {
        int porPagina = inteiro(corpo, "itemsPerPage");
        return porPagina > 0 ? porPagina : 20;
    }

    private static JsonObject semDados(String titulo, String mensagem) {
        JsonObject json = new JsonObject();
        json.addProperty("title", titulo);
        json.addProperty("message", mensagem);
        json.addProperty("image", IMAGEM_SEM_DADOS);
        return json;
    }

    // ---- Small helpers ----

    private static LocalDateTime inicio(Dados.Consulta consulta) {
        return consulta.dia.atTime(LocalTime.parse(consulta.horario));
    }

    private static String diaDaSemana(LocalDate dia) {
        return DIAS_DA_SEMANA[dia.getDayOfWeek().getValue() - 1];
    }

    private static JsonArray linha(String... textos) {
        JsonArray linha = new JsonArray();
        for (String texto : textos) {
            linha.add(texto);
        }
        return linha;
    }

    private static LocalDate lerData(String texto) {
        try {
            return LocalDate.parse(texto.trim(), DATA);
        } catch (DateTimeParseException e) {
            throw new Recusa("Data inválida: " + texto + ". Use dd/MM/aaaa.");
        }
    }

    private static String texto(JsonObject objeto, String nome) {
        JsonElement elemento = objeto == null ? null : objeto.get(nome);
        return elemento != null && elemento.isJsonPrimitive() ? elemento.getAsString() : null;
    }

    private static String textoOu(JsonObject objeto, String nome, String atual) {
        String texto = texto(objeto, nome);
        return texto == null ? atual : texto.trim();
    }

    private static int inteiro(JsonObject objeto, String nome) {
        return numero(texto(objeto, nome));
    }

    /** The number in a text, or -1 when it is not one (0 when absent). */
    private static int numero(String texto) {
        if (vazio(texto)) {
            return 0;
        }
        try {
            return Integer.parseInt(texto.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject objeto(JsonObject objeto, String nome) {
        JsonElement elemento = objeto == null ? null : objeto.get(nome);
        return elemento != null && elemento.isJsonObject() ? elemento.getAsJsonObject() : null;
    }

    private static JsonArray lista(JsonObject objeto, String nome) {
        JsonElement elemento = objeto == null ? null : objeto.get(nome);
        return elemento != null && elemento.isJsonArray() ? elemento.getAsJsonArray() : new JsonArray();
    }

    private static boolean vazio(String texto) {
        return texto == null || texto.isBlank();
    }

    private static String soDigitos(String texto) {
        return texto == null ? "" : texto.replaceAll("\\D", "");
    }

    private String novoToken() {
        byte[] bytes = new byte[16];
        aleatorio.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    /** Same rule as the app's Validacao.isCPF: 11 digits, not all equal, both check digits right. */
    static boolean cpfValido(String cpf) {
        if (cpf == null || !cpf.matches("\\d{11}") || cpf.chars().distinct().count() == 1) {
            return false;
        }
        for (int tamanho = 9; tamanho <= 10; tamanho++) {
            int soma = 0;
            for (int i = 0; i < tamanho; i++) {
                soma += (cpf.charAt(i) - '0') * (tamanho + 1 - i);
            }
            int digito = (soma * 10) % 11 % 10;
            if (digito != cpf.charAt(tamanho) - '0') {
                return false;
            }
        }
        return true;
    }

    private static String mascararEmail(String email) {
        int arroba = email.indexOf('@');
        if (arroba < 1) {
            return email;
        }
        return email.substring(0, Math.min(2, arroba)) + "***" + email.substring(arroba);
    }

    private static String mascararCelular(String celular) {
        String digitos = soDigitos(celular);
        if (digitos.length() < 10) {
            return "*****";
        }
        return "(" + digitos.substring(0, 2) + ") *****-" + digitos.substring(digitos.length() - 4);
    }
}
