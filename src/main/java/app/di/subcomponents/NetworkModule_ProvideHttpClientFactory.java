/*
 * Builds an OkHttpClient with 15-second connect and read timeouts and retry on connection failure.
 * It adds the SessionInterceptor from settingsStoreProvider as a network interceptor, plus
 * body-level logging through SilentHttpLogger.
 */
package app.di.subcomponents;

import java.util.concurrent.TimeUnit;

import d.a.a.f.interceptor.SessionInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideHttpClientFactory implements Factory {
    public final NetworkModule module;
    public final Provider<SessionInterceptor> settingsStoreProvider;

    public NetworkModule_ProvideHttpClientFactory(NetworkModule module, Provider<SessionInterceptor> settingsStoreProvider) {
        this.module = module;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public Object get() {
        NetworkModule module = this.module;
        SessionInterceptor sessionInterceptor = settingsStoreProvider.get();
        if (module == null) {
            throw null;
        }
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new SilentHttpLogger(module));
        // At BODY level the interceptor still reads and formats every request and response body;
        // SilentHttpLogger then drops the resulting text.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The write timeout is not set, so OkHttp's default applies to it.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS).retryOnConnectionFailure(true).addNetworkInterceptor(sessionInterceptor)
                .addInterceptor(interceptor).build();
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
