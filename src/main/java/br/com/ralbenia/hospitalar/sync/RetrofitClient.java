/*
 * getClient builds one shared Retrofit on its first call, under the class lock, and returns that
 * same instance on every later call. The OkHttp interceptor passes each outgoing request through
 * prepararRequest. That method reads the session and the system property at send time, so a later
 * login or property change reaches the requests of the existing client. Gson converts the bodies.
 */
package br.com.ralbenia.hospitalar.sync;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import br.com.ralbenia.hospitalar.BuildConfig;
import br.com.ralbenia.hospitalar.helpers.Globals;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * The Retrofit client of the hospital backend. Every request carries the session
 * (Globals.mCurrentHashLogin) in the hashLogin header, and every callback runs on the main thread.
 * The system property hospitalar.backend.url (e.g. http://localhost:8080) sends the requests to
 * that server instead, each keeping its path.
 */
public class RetrofitClient {

    public static final String BACKEND_URL_PROPERTY = "hospitalar.backend.url";

    private static Retrofit mRetrofit;

    public static synchronized Retrofit getClient() {
        // Because the method is synchronized, concurrent first calls still build only one
        // instance.
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            return chain.proceed(prepararRequest(chain.request()));
                        }
                    })
                    .build();

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.SERVER_URL)
                    .client(client)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Posting to the main looper lets the callbacks touch views directly.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    private static Request prepararRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        // Without a session the header is left out rather than sent empty. header() replaces any
        // hashLogin the call already set.
        if (!TextUtils.isEmpty(Globals.mCurrentHashLogin)) {
            builder.header("hashLogin", Globals.mCurrentHashLogin);
        }
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        if (!TextUtils.isEmpty(backend)) {
            HttpUrl destino = HttpUrl.get(backend);
            // Only the scheme, host and port change, while the path and query stay. If the
            // property gives no port, HttpUrl supplies the scheme's default port, 80 for http or
            // 443 for https, so the request's own port is not kept.
            builder.url(request.url().newBuilder()
                    .scheme(destino.scheme())
                    .host(destino.host())
                    .port(destino.port())
                    .build());
        }
        return builder.build();
    }
}
