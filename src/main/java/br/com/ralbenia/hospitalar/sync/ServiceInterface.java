/*
 * Declares the hospital backend's HTTP endpoints as a Retrofit interface, from which Retrofit
 * generates a client. Each method pairs a verb and an address with request and response entity
 * types. Calling a method only builds a Call, and nothing is sent until the caller runs execute or
 * enqueue on it. Query arguments become URL parameters. Body arguments are serialized by whatever
 * converter the Retrofit client was built with, and responses are parsed back into the declared
 * entity type.
 */
package br.com.ralbenia.hospitalar.sync;

import br.com.ralbenia.hospitalar.entity.AceitarTermoEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoConfirmarEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoDataEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoFiltroEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoReservaEntity;
import br.com.ralbenia.hospitalar.entity.AlterarSenhaEntity;
import br.com.ralbenia.hospitalar.entity.AtualizarPerfilEntity;
import br.com.ralbenia.hospitalar.entity.CadastrarEntity;
import br.com.ralbenia.hospitalar.entity.CardEntity;
import br.com.ralbenia.hospitalar.entity.ConsultaEntity;
import br.com.ralbenia.hospitalar.entity.ConvenioEntity;
import br.com.ralbenia.hospitalar.entity.DesmarcarConsultaEntity;
import br.com.ralbenia.hospitalar.entity.ExameEntity;
import br.com.ralbenia.hospitalar.entity.GerarCodigoEntity;
import br.com.ralbenia.hospitalar.entity.HumanaEntity;
import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.entity.LogoutEntity;
import br.com.ralbenia.hospitalar.entity.NoticiaDetalheEntity;
import br.com.ralbenia.hospitalar.entity.NotificacoesEntity;
import br.com.ralbenia.hospitalar.entity.OpcoesGerarCodigoEntity;
import br.com.ralbenia.hospitalar.entity.PacienteEntity;
import br.com.ralbenia.hospitalar.entity.PerfilEntity;
import br.com.ralbenia.hospitalar.entity.PostRegistrarDeviceEntity;
import br.com.ralbenia.hospitalar.entity.ResetarSenhaEntity;
import br.com.ralbenia.hospitalar.entity.UnidadeEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every annotation carries a full URL, so Retrofit uses it as written instead of resolving it
 * against the client's base URL. Pointing the app at another server therefore means editing each
 * address here, not only the client setup.
 */
public interface ServiceInterface {

    /**
     * Unlike most endpoints here, this one sits outside the Proxy path.
     */
    @POST("https://app.hospital-portal.example/apps/api/Push/PostRegistrarDevice")
    Call<PostRegistrarDeviceEntity.Response> postRegistrarDevice(@Body PostRegistrarDeviceEntity.Resquest postRegistrarDeviceResquest);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/login")
    Call<LoginEntity> postLogin(@Body LoginEntity.Request login);

    /**
     * Logout is a GET that sends the device token only as a query parameter. Retrofit leaves out a
     * query parameter whose value is null, so a null token produces a request without it.
     */
    @GET("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Logout")
    Call<LogoutEntity> logout(@Query("deviceToken") String deviceToken);

    /**
     * The cpf string is URL-encoded by Retrofit but not otherwise formatted, so any formatting the
     * server expects must be applied by the caller.
     */
    @GET("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Convenios")
    Call<ConvenioEntity> getConvenios(@Query("cpf") String cpf);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/CadastrarUsuario")
    Call<CadastrarEntity.Response> postCadastrarUsuario(@Body CadastrarEntity.Request cadastrarRequestEntity);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/PrimeiroAcesso")
    Call<PacienteEntity.Response> postPrimeiroAcesso(@Body PacienteEntity.Request primeiroAcessoEntity);

    /**
     * Shares the GerarCodigoEntity request and response types with postGerarCodigoPrimeiroAcesso.
     * A change to those types affects both code-generation endpoints.
     */
    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/GerarCodigoRecuperacaoSenha")
    Call<GerarCodigoEntity.Response> postGerarCodigoRecuperacaoSenha(@Body GerarCodigoEntity.Request gerarCodigoRequestEntity);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/ValidarCodigoRecuperacaoSenha")
    Call<ResetarSenhaEntity.Response> postValidarCodigoRecuperacaoSenha(@Body ResetarSenhaEntity.Request resetarSenhaEntity);

    /**
     * Also outside the Proxy path, like the device registration endpoint.
     */
    @GET("https://app.hospital-portal.example/apps/api/hospitalar/MedappProgramaAgendamentoHumana")
    Call<HumanaEntity.Response> getMedappProgramaAgendamentoHumana(@Query("cpf") String cpf);

    /**
     * Both notification status calls take an int alertaId, which as a primitive is always present
     * in the query. They return NotificacoesEntity.Response, while getNotificacoes returns the
     * outer NotificacoesEntity for a page number.
     */
    @GET("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/NotificacaoNaoLida")
    Call<NotificacoesEntity.Response> getNotificacaoNaoLida(@Query("alertaId") int alertaId);

    @GET("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/NotificacaoLida")
    Call<NotificacoesEntity.Response> getNotificacaoLida(@Query("alertaId") int alertaId);

    @GET("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Notificacoes")
    Call<NotificacoesEntity> getNotificacoes(@Query("page") int page);

    @GET("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Noticia")
    Call<NoticiaDetalheEntity> getNoticia(@Query("noticiaId") final String noticiaId);

    /**
     * The five filter endpoints, from Planos to Convenios, share the AgendametoFiltroEntity
     * request and response types. One request object can therefore be posted to any of them, and
     * their responses are read through the same fields.
     */
    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Planos")
    Call<AgendametoFiltroEntity.Response> postAgendamentoPlanos(@Body AgendametoFiltroEntity.Request agendametoFiltroEntity);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Unidades")
    Call<AgendametoFiltroEntity.Response> postAgendamentoUnidades(@Body AgendametoFiltroEntity.Request agendametoFiltroEntity);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Especialidades")
    Call<AgendametoFiltroEntity.Response> postAgendamentoEspecialidades(@Body AgendametoFiltroEntity.Request agendametoFiltroEntity);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Profissionais")
    Call<AgendametoFiltroEntity.Response> postAgendamentoProfissionais(@Body AgendametoFiltroEntity.Request agendametoFiltroEntity);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Convenios")
    Call<AgendametoFiltroEntity.Response> postAgendamentoConvenios(@Body AgendametoFiltroEntity.Request agendametoFiltroEntity);

    /**
     * The Consulta endpoints each declare their own request and response pair. Reservar uses
     * AgendametoReservaEntity while CancelarReserva reuses AgendametoDataEntity, so changes to one
     * reservation type do not carry over to the other.
     */
    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Consulta/Datas")
    Call<AgendametoDataEntity.Response> postAgendamentoDatas(@Body AgendametoDataEntity.Request agendametoDataEntity);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Consulta/Profissionais")
    Call<AgendametoDataEntity.ResponseProfissionais> postAgendamentoConsultaProfissionais(@Body AgendametoDataEntity.RequestProfissionais requestProfissionais);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Consulta/Horarios")
    Call<AgendametoDataEntity.ResponseHorarios> postAgendamentoConsultaHorarios(@Body AgendametoDataEntity.RequestHorarios requestHorarios);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Consulta/Reservar")
    Call<AgendametoReservaEntity.ResponseReservar> postAgendamentoConsultaReservar(@Body AgendametoReservaEntity.RequestReservar requestReservar);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Consulta/CancelarReserva")
    Call<AgendametoDataEntity.ResponseCancelarReserva> postAgendamentoConsultaCancelarReserva(@Body AgendametoDataEntity.RequestCancelarReserva requestCancelarReserva);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Consulta/Confirmar")
    Call<AgendametoConfirmarEntity.Response> postAgendamentoConsultaConfirmar(@Body AgendametoConfirmarEntity.Request request);

    /**
     * Listing appointments is a POST, so the filter travels in the request body rather than in the
     * URL.
     */
    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Consulta/Listar")
    Call<ConsultaEntity.Response> postAgendamentoConsultaListar(@Body ConsultaEntity.Request request);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Agendamento/Consulta/Desmarcar")
    Call<DesmarcarConsultaEntity.Response> postAgendamentoConsultaDesmarcar(@Body DesmarcarConsultaEntity.Request requestDesmarcar);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Exames/Listar")
    Call<ExameEntity.Response> postResultadoExamesListar(@Body ExameEntity.Request requestExames);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/GerarCodigoPrimeiroAcesso")
    Call<GerarCodigoEntity.Response> postGerarCodigoPrimeiroAcesso(@Body GerarCodigoEntity.Request gerarCodigoRequestEntity);

    /**
     * Both option lookups return OpcoesGerarCodigoEntity, take only a cpf, and differ just in
     * path.
     */
    @GET("https://app.hospital-portal.example/apps/Proxy/api/hospitalar/OpcoesValidarPrimeiroAcesso")
    Call<OpcoesGerarCodigoEntity> getOpcoesValidarPrimeiroAcesso(@Query("cpf") String cpf);

    @GET("https://app.hospital-portal.example/apps/Proxy/api/hospitalar/OpcoesRecuperacaoSenha")
    Call<OpcoesGerarCodigoEntity> getOpcoesRecuperacaoSenha(@Query("cpf") String cpf);

    /**
     * Takes no arguments, so the request carries only what the Retrofit client itself is
     * configured to add.
     */
    @GET("https://app.hospital-portal.example/apps/Proxy/api/hospitalar/ConsultarPerfil")
    Call<PerfilEntity.Response> getConsultarPerfil();

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/AtualizarPerfil")
    Call<AtualizarPerfilEntity.Response> postAtualizarPerfil(@Body AtualizarPerfilEntity.Request atualizarPerfilEntity);

    @POST("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/AlterarSenha")
    Call<AlterarSenhaEntity.Response> postAlterarSenha(@Body AlterarSenhaEntity.Request alterarSenhaEntity);

    /**
     * The int servicoId is always sent as a query parameter, including zero.
     */
    @GET("https://app.hospital-portal.example/apps/Proxy/api/hospitalar/dashboard/cards")
    Call<CardEntity> getDashboardCards(@Query("servicoId") int servicoId);

    @GET("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/Unidades")
    Call<UnidadeEntity.Response> getUnidades();

    /**
     * Accepting the term is a GET carrying only termoId in the query, with no body.
     */
    @GET("https://app.hospital-portal.example/apps/Proxy/api/Hospitalar/AceitarTermoLGPD")
    Call<AceitarTermoEntity> getAceitarTermoLGPD(@Query("termoId") int termoId);

}
