/*
 * Builds a ServiceInterface implementation from RetrofitClient.getClient()'s Retrofit instance.
 */
package br.com.ralbenia.hospitalar.sync;

public class SyncService {

    public static ServiceInterface getServiceInterface() {
        return RetrofitClient.getClient().create(ServiceInterface.class);
    }
}
