// Stand-in of the hospital backend: a small working server for the app's endpoints (sync/ServiceInterface).
package br.com.ralbenia.hospitalar.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

/**
 * Serves every path of the app's ServiceInterface that a screen reaches at the same path (matched case-insensitively),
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
    /** CPF -> last confirmation code made for it. */
    private final Map<String, Codigo> codigos = new HashMap<>();
    /** token given for a validated code -> what it allows (register, or reset the password). */
    private final Map<String, Autorizacao> autorizacoes = new HashMap<>();
    /** token -> time held by Consulta/Reservar. */
    private final Map<String, Reserva> reservas = new HashMap<>();
    /** Paths (lower case) answered HTTP 500, set by tests through falhar. */
    private final Set<String> falhas = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private int proximoIdConsulta;
    private HttpServer servidor;

    private record Endpoint(boolean exigeSessao, Function<Pedido, JsonObject> acao) {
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

    /** The times held now for that CPF by Consulta/Reservar, as "dd/MM/yyyy HH:mm". */
    public synchronized List<String> getReservas(String cpf) {
        reservas.values().removeIf(r -> Instant.now().isAfter(r.validaAte()));
        return reservas.values().stream().filter(r -> r.cpf().equals(soDigitos(cpf)))
                .map(r -> r.dia().format(DATA) + " " + r.horario()).toList();
    }

    /** From now on the path whose end is caminho (e.g. "Unidades") is answered HTTP 500, as a failing server does. */
    public void falhar(String caminho) {
        endpoints.keySet().stream().filter(c -> c.endsWith("/" + caminho.toLowerCase(Locale.ROOT))).forEach(falhas::add);
    }

    /** Forgets every session, as if they had all expired. */
    public synchronized void expirarSessoes() {
        sessoes.clear();
    }

    // ---- HTTP ----

    private void registrarEndpoints() {
        String h = "/apps/Proxy/api/Hospitalar/";
        endpoint("/apps/api/Push/PostRegistrarDevice", false, this::registrarDispositivo);
        endpoint(h + "login", false, this::login);
        endpoint(h + "Logout", false, this::logout);
        endpoint(h + "Convenios", false, this::convenios);
        endpoint("/apps/api/hospitalar/MedappProgramaAgendamentoHumana", false, this::programaHumana);

        endpoint(h + "OpcoesValidarPrimeiroAcesso", false, this::opcoesPrimeiroAcesso);
        endpoint(h + "GerarCodigoPrimeiroAcesso", false, p -> gerarCodigo(p, PRIMEIRO_ACESSO));
        endpoint(h + "PrimeiroAcesso", false, this::primeiroAcesso);
        endpoint(h + "CadastrarUsuario", false, this::cadastrarUsuario);
        endpoint(h + "OpcoesRecuperacaoSenha", false, this::opcoesRecuperacaoSenha);
        endpoint(h + "GerarCodigoRecuperacaoSenha", false, p -> gerarCodigo(p, RECUPERACAO_SENHA));
        endpoint(h + "ValidarCodigoRecuperacaoSenha", false, this::validarCodigoRecuperacaoSenha);
        // With the recovery token it needs no session; without it, it checks the session itself.
        endpoint(h + "AlterarSenha", false, this::alterarSenha);

        endpoint(h + "ConsultarPerfil", true, this::consultarPerfil);
        endpoint(h + "AtualizarPerfil", true, this::atualizarPerfil);
        endpoint(h + "AceitarTermoLGPD", true, this::aceitarTermo);
        endpoint(h + "dashboard/cards", true, this::cartoes);
        endpoint(h + "Notificacoes", true, this::notificacoes);
        endpoint(h + "NotificacaoLida", true, this::marcarNotificacaoLida);
        endpoint(h + "Noticia", true, this::noticia);
        endpoint(h + "Unidades", true, this::unidades);

        endpoint(h + "Agendamento/Convenios", true, this::filtroConvenios);
        endpoint(h + "Agendamento/Planos", true, this::filtroPlanos);
        endpoint(h + "Agendamento/Unidades", true, this::filtroUnidades);
        endpoint(h + "Agendamento/Especialidades", true, this::filtroEspecialidades);
        endpoint(h + "Agendamento/Profissionais", true, this::filtroProfissionais);
        endpoint(h + "Agendamento/Consulta/Datas", true, this::consultaDatas);
        endpoint(h + "Agendamento/Consulta/Profissionais", true, this::consultaProfissionais);
        endpoint(h + "Agendamento/Consulta/Horarios", true, this::consultaHorarios);
        endpoint(h + "Agendamento/Consulta/Reservar", true, this::reservar);
        endpoint(h + "Agendamento/Consulta/CancelarReserva", true, this::cancelarReserva);
        endpoint(h + "Agendamento/Consulta/Confirmar", true, this::confirmar);
        endpoint(h + "Agendamento/Consulta/Listar", true, this::listarConsultas);
        endpoint(h + "Agendamento/Consulta/Desmarcar", true, this::desmarcar);
        endpoint(h + "Exames/Listar", true, this::listarExames);
    }

    private void endpoint(String caminho, boolean exigeSessao, Function<Pedido, JsonObject> acao) {
        endpoints.put(caminho.toLowerCase(Locale.ROOT), new Endpoint(exigeSessao, acao));
    }

    private void atender(HttpExchange troca) throws IOException {
        int status = 200;
        JsonObject resposta;
        try {
            Endpoint endpoint = endpoints.get(troca.getRequestURI().getPath().toLowerCase(Locale.ROOT));
            if (falhas.contains(troca.getRequestURI().getPath().toLowerCase(Locale.ROOT))) {
                status = 500;
                resposta = resposta(RESULT_ERRO, "Erro interno");
            } else if (endpoint == null) {
                status = 404;
                resposta = resposta(RESULT_ERRO, "Endereço desconhecido: " + troca.getRequestURI().getPath());
            } else {
                resposta = responder(endpoint, troca);
            }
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
        JsonElement corpo = JsonParser.parseString(new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return corpo.isJsonObject() ? corpo.getAsJsonObject() : new JsonObject();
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

        JsonObject usuario = new JsonObject();
        usuario.addProperty("hashLogin", hashLogin);
        usuario.addProperty("coopId", inteiro(pedido.corpo(), "coopId"));
        usuario.addProperty("pessoaId", paciente.pessoaId);
        usuario.addProperty("cpf", paciente.cpf);
        usuario.addProperty("nome", paciente.nome);
        usuario.addProperty("primeiroNome", paciente.primeiroNome);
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

    /** Ends the session of the header and forgets the device's registration. */
    private JsonObject logout(Pedido pedido) {
        dispositivos.remove(pedido.query().get("deviceToken"));
        if (pedido.hashLogin() != null) {
            sessoes.remove(pedido.hashLogin());
        }
        JsonObject resposta = sucesso("Sessão encerrada.");
        resposta.addProperty("Data", "Sessão encerrada.");
        return resposta;
    }

    private JsonObject registrarDispositivo(Pedido pedido) {
        dispositivos.put(texto(pedido.corpo(), "deviceToken"), texto(pedido.corpo(), "appToken"));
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
        return filtroConvenios(pedido);
    }

    /** Unknown CPF: Result 0 without AlertData (the app shows only AlertData from this call). */
    private JsonObject programaHumana(Pedido pedido) {
        String cpf = soDigitos(pedido.query().get("cpf"));
        Dados.Paciente paciente = dados.paciente(cpf);
        if (paciente == null) {
            return resposta(RESULT_ERRO, "CPF não encontrado.");
        }
        if (!paciente.programaHumana) {
            return sucesso("O paciente não participa do Programa Humana.");
        }
        String mensagem = "Você participa do Programa Humana: suas consultas de acompanhamento podem ser "
                + "agendadas pelo aplicativo.";
        JsonObject resposta = sucesso(mensagem);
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
        return opcao;
    }

    /** Makes a random 6-digit code, prints it on the console (nothing is really sent) and says where it went. */
    private JsonObject gerarCodigo(Pedido pedido, String finalidade) {
        Dados.Paciente paciente = dados.paciente(soDigitos(texto(pedido.corpo(), "cpf")));
        String destino = "email".equals(texto(pedido.corpo(), "canal"))
                ? "o e-mail " + mascararEmail(paciente.email) : "o celular " + mascararCelular(paciente.celular);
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
        Dados.Paciente paciente = dados.paciente(soDigitos(texto(pedido.corpo(), "cpf")));
        conferirCodigo(paciente.cpf, texto(pedido.corpo(), "codigo"), PRIMEIRO_ACESSO);
        JsonObject data = new JsonObject();
        data.addProperty("cpf", paciente.cpf);
        data.addProperty("mail", paciente.email);
        data.addProperty("token", autorizar(paciente.cpf, PRIMEIRO_ACESSO));
        return sucesso("Código confirmado.", data);
    }

    private JsonObject cadastrarUsuario(Pedido pedido) {
        JsonObject corpo = pedido.corpo();
        String token = texto(corpo, "token");
        Dados.Paciente paciente = dados.paciente(cpfAutorizado(token, PRIMEIRO_ACESSO,
                "Sua confirmação expirou. Comece o primeiro acesso de novo."));
        String senha = texto(corpo, "password");
        exigirSenhaValida(senha, texto(corpo, "passwordConfirmation"));
        trocarConvenio(paciente, inteiro(corpo, "convenio"));
        paciente.senha = senha;
        autorizacoes.remove(token);
        return sucessoComAlerta("Cadastro concluído",
                "Seu cadastro foi concluído. Você já pode entrar com seu CPF e sua senha.");
    }

    private JsonObject validarCodigoRecuperacaoSenha(Pedido pedido) {
        Dados.Paciente paciente = dados.paciente(soDigitos(texto(pedido.corpo(), "cpf")));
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
            paciente = dados.paciente(cpfAutorizado(token, RECUPERACAO_SENHA, "Sua confirmação expirou. Peça um novo código."));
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
        if (!vazio(email)) {
            exigirEmailValido(email);
        }
        if (!vazio(telefone) && (soDigitos(telefone).length() < 10 || soDigitos(telefone).length() > 11)) {
            throw new Recusa("Telefone inválido. Informe o DDD e o número.");
        }
        if (!vazio(cep) && soDigitos(cep).length() != 8) {
            throw new Recusa("CEP inválido.");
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
        if (!vazio(texto(corpo, "convenio"))) {
            trocarConvenio(paciente, inteiro(corpo, "convenio"));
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
        pedido.paciente().idTermoLGPD = 0;
        return sucesso("Termo aceito.");
    }

    // ---- Dashboard ----

    /** The data file's dashboard model, with this patient's terms, unread count and card contents. */
    private JsonObject dashboard(Dados.Paciente paciente) {
        JsonObject dashboard = dados.dashboard.deepCopy();
        dashboard.addProperty("idTermoLGPD", paciente.idTermoLGPD);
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

    // ---- Notifications, news, units ----

    private static int naoLidas(Dados.Paciente paciente) {
        return (int) paciente.notificacoes.stream().filter(n -> !n.lida).count();
    }

    private static List<Dados.Notificacao> notificacoesEmOrdem(Dados.Paciente paciente) {
        List<Dados.Notificacao> notificacoes = new ArrayList<>(paciente.notificacoes);
        notificacoes.sort(Comparator.comparing((Dados.Notificacao n) -> n.dia.atTime(LocalTime.parse(n.hora))).reversed());
        return notificacoes;
    }

    /** All of them, newest first. */
    private JsonObject notificacoes(Pedido pedido) {
        JsonArray lista = new JsonArray();
        for (Dados.Notificacao notificacao : notificacoesEmOrdem(pedido.paciente())) {
            JsonObject json = new JsonObject();
            json.addProperty("alertaId", notificacao.id);
            json.addProperty("alerta", notificacao.texto);
            json.addProperty("dtAlerta", notificacao.dia.format(DATA) + " " + notificacao.hora);
            json.addProperty("navegacao", notificacao.navegacao == null ? null : gson.toJson(notificacao.navegacao));
            json.addProperty("lido", notificacao.lida);
            lista.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("notificacoes", lista);
        return sucesso("Notificações.", data);
    }

    private JsonObject marcarNotificacaoLida(Pedido pedido) {
        int alertaId = numero(pedido.query().get("alertaId"));
        pedido.paciente().notificacoes.stream().filter(n -> n.id == alertaId).forEach(n -> n.lida = true);
        return sucesso("Notificação marcada como lida.");
    }

    private JsonObject noticia(Pedido pedido) {
        long noticiaId = numero(pedido.query().get("noticiaId"));
        Dados.Noticia noticia = dados.noticias.stream()
                .filter(n -> n.id == noticiaId)
                .findFirst()
                .orElseThrow();
        JsonObject data = new JsonObject();
        data.addProperty("titulo", noticia.titulo);
        data.addProperty("descricao", noticia.descricao);
        data.addProperty("dtNoticia", noticia.dia.format(DATA));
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
        Dados.Convenio convenio = dados.convenio(idDoFiltro(pedido.corpo(), "convenio"));
        JsonArray lista = new JsonArray();
        convenio.planos.forEach(p -> lista.add(itemDeFiltro(p.id, p.nome)));
        return sucesso("Planos.", lista);
    }

    /** All units; with a plan in the filter, only those with a professional who takes it. */
    private JsonObject filtroUnidades(Pedido pedido) {
        int planoId = idDoFiltro(pedido.corpo(), "plano");
        JsonArray lista = new JsonArray();
        for (Dados.Unidade unidade : dados.unidades) {
            boolean atende = planoId == 0 || dados.profissionais.stream()
                    .anyMatch(p -> p.unidadeId == unidade.id && p.planos.contains(planoId));
            if (atende) {
                lista.add(itemDeFiltro(unidade.id, unidade.nome));
            }
        }
        return sucesso("Unidades.", lista);
    }

    /** The specialties offered at the unit for the plan. */
    private JsonObject filtroEspecialidades(Pedido pedido) {
        int planoId = idDoFiltro(pedido.corpo(), "plano");
        int unidadeId = idDoFiltro(pedido.corpo(), "unidade");
        JsonArray lista = new JsonArray();
        for (Dados.Especialidade especialidade : dados.especialidades) {
            boolean oferecida = dados.profissionais.stream().anyMatch(p -> p.especialidadeId == especialidade.id
                    && p.unidadeId == unidadeId && p.planos.contains(planoId));
            if (oferecida) {
                lista.add(itemDeFiltro(especialidade.id, especialidade.nome));
            }
        }
        return sucesso("Especialidades.", lista);
    }

    /** The professionals of the specialty at the unit who take the plan. */
    private JsonObject filtroProfissionais(Pedido pedido) {
        Busca busca = lerBusca(pedido.corpo());
        JsonArray lista = new JsonArray();
        profissionaisDaBusca(busca).forEach(p -> lista.add(itemDeFiltro(p.id, p.nome)));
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
     * the others. 0 when absent, which for the professional means "no preference".
     */
    private static int idDoFiltro(JsonObject corpo, String nome) {
        JsonObject filtro = objeto(corpo, nome);
        String valor = texto(filtro, "valor");
        return vazio(valor) ? inteiro(filtro, "id") : numero(valor);
    }

    /** All the booking filters, each an id from the server's own lists. */
    private Busca lerBusca(JsonObject corpo) {
        return new Busca(dados.convenio(idDoFiltro(corpo, "convenio")), dados.plano(idDoFiltro(corpo, "plano")),
                dados.unidade(idDoFiltro(corpo, "unidade")), dados.especialidade(idDoFiltro(corpo, "especialidade")),
                idDoFiltro(corpo, "profissional"));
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
        Busca busca = lerBusca(pedido.corpo());
        LocalDate hoje = LocalDate.now();
        LocalDate ultimoDia = hoje.plusDays(dados.configuracao.diasAgenda);
        YearMonth mesDeHoje = YearMonth.from(hoje);
        YearMonth ultimoMes = YearMonth.from(ultimoDia);
        JsonObject mesPedido = objeto(pedido.corpo(), "mes");
        YearMonth mes = mesPedido == null ? mesDeHoje : YearMonth.of(inteiro(mesPedido, "ano"), inteiro(mesPedido, "mes"));
        List<Dados.Profissional> profissionais = profissionaisDaBusca(busca);
        JsonArray dias = new JsonArray();
        LocalDate dia = mes.equals(mesDeHoje) ? hoje : mes.atDay(1);
        LocalDate fim = mes.atEndOfMonth().isBefore(ultimoDia) ? mes.atEndOfMonth() : ultimoDia;
        for (; !dia.isAfter(fim); dia = dia.plusDays(1)) {
            LocalDate esteDia = dia;
            if (profissionais.stream().anyMatch(p -> !horariosLivres(p, esteDia).isEmpty())) {
                JsonObject json = new JsonObject();
                json.addProperty("dia", dia.getDayOfMonth());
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

    /** The day chosen on the calendar: dia.id ("yyyy-MM-dd", as Datas gives it); none when the day picked is not free. */
    private static LocalDate lerDia(JsonObject corpo) {
        JsonObject dia = objeto(corpo, "dia");
        if (dia == null) {
            throw new Recusa("Escolha um dos dias disponíveis no calendário.");
        }
        return LocalDate.parse(texto(dia, "id"));
    }

    /** Consulta/Profissionais: the matching professionals with a free time that day. */
    private JsonObject consultaProfissionais(Pedido pedido) {
        Busca busca = lerBusca(pedido.corpo());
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
        data.add("profissionais", lista);
        return sucesso("Profissionais disponíveis.", data);
    }

    private JsonObject consultaHorarios(Pedido pedido) {
        Busca busca = lerBusca(pedido.corpo());
        Dados.Profissional profissional = profissionaisDaBusca(busca).get(0);
        LocalDate dia = lerDia(pedido.corpo());
        List<String> livres = horariosLivres(profissional, dia);
        if (livres.isEmpty()) {
            throw new Recusa(profissional.nome + " não tem horário livre em " + dia.format(DATA)
                    + ". Escolha outro dia.");
        }
        JsonArray horarios = new JsonArray();
        for (String horario : livres) {
            JsonObject json = new JsonObject();
            json.addProperty("titulo", horario);
            json.addProperty("hora", horario);
            json.addProperty("id", profissional.id + "-" + dia.format(DATA_ID) + "-" + horario.replace(":", ""));
            json.addProperty("descricao", "Presencial");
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
        json.addProperty("especialidadeNome", dados.especialidade(profissional.especialidadeId).nome);
        return json;
    }

    // ---- Booking: reserve, release, confirm ----

    /** Holds a free time for tempoReservaMinutos (MINUTES; the app multiplies by 60). One held time per patient. */
    private JsonObject reservar(Pedido pedido) {
        Busca busca = lerBusca(pedido.corpo());
        Dados.Profissional profissional = profissionaisDaBusca(busca).get(0);
        LocalDate dia = lerDia(pedido.corpo());
        String horario = texto(objeto(pedido.corpo(), "horario"), "hora");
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
        json.addProperty("data", consulta.dia.format(DATA));
        json.addProperty("horario", consulta.horario);
        json.addProperty("diaSemana", diaDaSemana(consulta.dia));
        json.addProperty("podeDesmarcar", podeDesmarcar(consulta));
        json.addProperty("qrCodeString", futura ? "HOSPITALAR|AG" + consulta.id + "|" + paciente.cpf : "");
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
            json.addProperty("titulo", exame.titulo);
            json.addProperty("data", exame.dia.format(DATA));
            json.addProperty("corStatus", exame.resultadoDisponivel ? COR_SUCESSO : COR_PENDENTE);
            json.addProperty("descricaoUnidade", unidade.nome);
            json.addProperty("btnLaudo", exame.resultadoDisponivel ? "Ver laudo" : "");
            json.addProperty("status", statusDoExame(exame));
            lista.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("exames", lista);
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
        json.addProperty("itemCount", naPagina);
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
        return LocalDate.parse(texto, DATA);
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
