/*
 * Lists the user's notifications, keeps the shared unread counter in Globals.mDashboard in step
 * with them, and opens a notification's target when it is tapped. init builds the list with an
 * empty adapter and a shimmer placeholder, then loadNotificacoes fetches the data asynchronously
 * through mGlobals.mService. Tapping an unread item lowers the counter at once and asks the server
 * to mark it read. A successful mark reloads the list, which recounts unread items from the
 * response. When the token is invalid, each request repeats itself after atualizaLogin reports a
 * login; other results show an alert.
 */
package br.com.ralbenia.hospitalar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.ralbenia.hospitalar.adapter.NotificacoesAdapter;
import br.com.ralbenia.hospitalar.entity.DrawerLayoutEntity;
import br.com.ralbenia.hospitalar.entity.NotificacoesEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.interfaces.ILogin;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class NotificacoesActivity extends ProgressAppCompatActivity implements NotificacoesAdapter.IProfissionaisCaller {
    private LinearLayout mLlNotificacoes;
    private ShimmerRecyclerViewX mRvNotificacoes;
    private NotificacoesAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificacoes, getString(R.string.notificacoes), 0,
                getResources().getDimensionPixelSize(R.dimen.action_button_right));
        init();
    }

    private void init() {
        mLlNotificacoes = findViewById(R.id.ll_notificacoes);

        mRvNotificacoes = findViewById(R.id.rv_notificacoes);
        mRvNotificacoes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new NotificacoesAdapter(this, new ArrayList<NotificacoesEntity.Data.Notificacao>(), this);
        mRvNotificacoes.setAdapter(mAdapter);
        // The shimmer placeholder stays until the first response or failure hides it.
        mRvNotificacoes.setVisibility(View.VISIBLE);
        mRvNotificacoes.showShimmerAdapter();

        loadNotificacoes();
    }

    private void loadNotificacoes() {
        Call<NotificacoesEntity> call = mGlobals.mService.getNotificacoes(0);
        call.enqueue(new Callback<NotificacoesEntity>() {
            @Override
            public void onResponse(Call<NotificacoesEntity> call, Response<NotificacoesEntity> response) {
                // A missing body, as Retrofit gives for a non-success HTTP status, is routed to
                // onFailure, so both paths show the same error alert.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // The shimmer is hidden before the Result check, so a token refresh and its retry
                // run without the placeholder.
                mRvNotificacoes.hideShimmerAdapter();
                if (response.body().Result == Globals.RESULT_SUCCESS) {
                    if (response.body().Data.notificacoes != null) {
                        // Counts unread entries. With three notifications of which one has lido
                        // true, the shared counter becomes 2. When the list is null the counter is
                        // left as it was.
                        int qtdNotificacoes = 0;
                        for (NotificacoesEntity.Data.Notificacao notificacao : response.body().Data.notificacoes) {
                            qtdNotificacoes += (notificacao.lido) ? 0 : 1;
                        }
                        Globals.mDashboard.notificacao.qtdNotificacoes = qtdNotificacoes;
                    }

                    mAdapter.setData(response.body().Data.notificacoes);
                } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                    // On an invalid token the session is refreshed, and the whole load runs again
                    // only if onLogin reports true; otherwise nothing more happens.
                    mGlobals.atualizaLogin(NotificacoesActivity.this, new ILogin() {
                        @Override
                        public void onLogin(boolean logado) {
                            if (logado) loadNotificacoes();
                        }
                    });
                } else {
                    // Any other Result shows the alert data and message sent by the server inside
                    // the notifications layout.
                    AlertHelper.showAlertData(NotificacoesActivity.this, mLlNotificacoes, response.body().AlertData,
                            response.body().Message);
                }
            }

            @Override
            public void onFailure(Call<NotificacoesEntity> call, Throwable t) {
                // Also reached for empty bodies through the redirect in onResponse, so the
                // placeholder is cleared in every outcome.
                mRvNotificacoes.hideShimmerAdapter();
                AlertHelper.showAlertError(NotificacoesActivity.this, mLlNotificacoes,
                        getString(R.string.http_error));
            }
        });
    }

    @Override
    public void onClick(NotificacoesEntity.Data.Notificacao item) {
        if (item != null) {
            if (!item.lido) {
                // The counter is lowered locally before the server confirms, so it changes at
                // once. A later successful reload replaces it with the count computed from the
                // server's list.
                Globals.mDashboard.notificacao.qtdNotificacoes -= 1;

                marcarComoLido(item);
            }

            // navegacao holds a JSON string that Gson turns into a Navegacao. Navigation starts
            // right away, alongside the mark-as-read request, and is skipped when the string is
            // empty or parses to null.
            if (!TextUtils.isEmpty(item.navegacao)) {
                NotificacoesEntity.Navegacao navegacao = mGlobals.mGson.fromJson(item.navegacao, NotificacoesEntity.Navegacao.class);
                if (navegacao != null) {
                    DrawerLayoutEntity.onClickNavigation(navegacao.id, mGlobals, NotificacoesActivity.this, navegacao);
                }

            }
        }
    }

    @Override
    public void onClickNaoLida(NotificacoesEntity.Data.Notificacao item) {

    }

    private void marcarComoLido(NotificacoesEntity.Data.Notificacao item) {
        // Sends the item's alertaId. On success the list is loaded again, so read state and the
        // unread count come from the server.
        Call<NotificacoesEntity.Response> call = mGlobals.mService.getNotificacaoLida(item.alertaId);
        call.enqueue(new Callback<NotificacoesEntity.Response>() {
            @Override
            public void onResponse(Call<NotificacoesEntity.Response> call, Response<NotificacoesEntity.Response> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                if (response.body().Result == Globals.RESULT_SUCCESS) {
                    loadNotificacoes();
                } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                    mGlobals.atualizaLogin(NotificacoesActivity.this, new ILogin() {
                        @Override
                        public void onLogin(boolean logado) {
                            // The callback captures item, so the same notification is marked again
                            // after a successful re-login.
                            if (logado) marcarComoLido(item);
                        }
                    });
                } else {
                    AlertHelper.showAlertData(NotificacoesActivity.this, mLlNotificacoes, response.body().AlertData,
                            response.body().Message);
                }
            }

            @Override
            public void onFailure(Call<NotificacoesEntity.Response> call, Throwable t) {
                // This request shows no shimmer, so only the error alert is needed here.
                AlertHelper.showAlertError(NotificacoesActivity.this, mLlNotificacoes,
                        getString(R.string.http_error));
            }
        });
    }

    /**
     * Mirrors marcarComoLido but calls getNotificacaoNaoLida. It has the same reload on success
     * and the same retry after re-login.
     */
    private void marcarComoNaoLido(NotificacoesEntity.Data.Notificacao item) {
        Call<NotificacoesEntity.Response> call = mGlobals.mService.getNotificacaoNaoLida(item.alertaId);
        call.enqueue(new Callback<NotificacoesEntity.Response>() {
            @Override
            public void onResponse(Call<NotificacoesEntity.Response> call, Response<NotificacoesEntity.Response> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                if (response.body().Result == Globals.RESULT_SUCCESS) {
                    loadNotificacoes();
                } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                    mGlobals.atualizaLogin(NotificacoesActivity.this, new ILogin() {
                        @Override
                        public void onLogin(boolean logado) {
                            if (logado) marcarComoNaoLido(item);
                        }
                    });
                } else {
                    AlertHelper.showAlertData(NotificacoesActivity.this, mLlNotificacoes, response.body().AlertData,
                            response.body().Message);
                }
            }

            @Override
            public void onFailure(Call<NotificacoesEntity.Response> call, Throwable t) {
                AlertHelper.showAlertError(NotificacoesActivity.this, mLlNotificacoes,
                        getString(R.string.http_error));
            }
        });
    }
}
