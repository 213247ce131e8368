package app.di.subcomponents;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.std.StdJdkSerializers;

import java.util.List;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps the injected OkHttpClient instead of building one, so timeouts and session handling come
 * from that client.
 */
public final class NetworkModule_ProvideApiRetrofitFactory implements Factory {
    public final NetworkModule module;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideApiRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        NetworkModule module = this.module;
        // The provider runs before the module check, so it is called even when the module is null.
        OkHttpClient client = okHttpClientProvider.get();
        if (module == null) {
            throw null;
        }
        f0.o.b builder = new f0.o.b();
        builder.a(System.getProperty("app.api.url", "https://api.app.example"));
        builder.a(client);
        // The mapper comes from a different source than the chat and maps clients, so JSON
        // settings may differ between them.
        ObjectMapper mapper = com.fasterxml.jackson.module.kotlin.ExtensionsKt.jacksonObjectMapper();
        f0.s.a.a converterFactory = new f0.s.a.a(mapper);
        List<f0.e.a> converterFactories = builder.d;
        f0.q_2.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        f0.r.a.i callAdapterFactory = f0.r.a.i.a();
        List<f0.c.a> callAdapterFactories = builder.e;
        f0.q_2.a(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        f0.o retrofit = builder.a();
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }
}
