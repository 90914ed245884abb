/*
 * Looks up the device's public IP address asynchronously and passes it to the listener given at
 * construction. A request to api.ipify.org with format=json starts as soon as the object is built.
 * If that request fails or returns no body, a second request goes to ident.me at /.json. The first
 * result is read from the ip field and the fallback result from the address field. If the fallback
 * also fails, the listener is never called.
 */
package br.com.ralbenia.hospitalar.helpers;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

public class IpHelper {
    /**
     * Receives the result; when null, lookups still run but their results are dropped.
     */
    private IIpHelperCaller mCaller;

    /**
     * Shared body type for both services; only the field the service fills is read.
     */
    public class Ip {
        public String address;
        public String ip;
    }

    public IpHelper(IIpHelperCaller callback) {
        mCaller = callback;
        // There is no setter, so the listener must be passed here before the asynchronous lookup
        // begins.
        getIpIfy();
    }

    //https://api.ipify.org?format=json
    public interface ServiceIp {
        @GET("/")
        void ip(@Query("format") String format, Callback<Ip> callback);

        /**
         * Used only by the ident.me fallback, which takes no format parameter.
         */
        @GET("/.json")
        void ip(Callback<Ip> callback);
    }

    private void getIpIfy() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://api.ipify.org")
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();
        ServiceIp serviceIp = restAdapter.create(ServiceIp.class);
        serviceIp.ip("json", new Callback<Ip>() {
            @Override
            public void success(Ip ip, Response response) {
                if (ip != null) {
                    if( mCaller != null )
                        mCaller.onResult(ip.ip);
                }
                else {
                    // A successful call with an empty body falls back the same way as a failed
                    // call.
                    getIpIdentMe();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getIpIdentMe();
            }
        });
    }

    private void getIpIdentMe() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://ident.me")
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();
        ServiceIp serviceIp = restAdapter.create(ServiceIp.class);
        serviceIp.ip(new Callback<Ip>() {
            @Override
            public void success(Ip ip, Response response) {
                if (ip != null) {
                    if( mCaller != null )
                        mCaller.onResult(ip.address);
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    public interface IIpHelperCaller {
        void onResult(String ip);
    }
}
