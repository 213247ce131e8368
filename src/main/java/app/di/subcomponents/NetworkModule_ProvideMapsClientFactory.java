package app.di.subcomponents;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new client and mapper. Needs no injected dependencies besides the module.
 */
public final class NetworkModule_ProvideMapsClientFactory implements Factory {
    public final NetworkModule module;

    public NetworkModule_ProvideMapsClientFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        NetworkModule module = this.module;
        if (module == null) {
            throw null;
        }
        // Logging is the only interceptor on this client. No auth or session interceptor is
        // attached.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new ApiHttpLogger(module));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Timeouts stay at OkHttp defaults, unlike the 15-second general HTTP client.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        f0.o.b builder = new f0.o.b();
        builder.a(System.getProperty("app.maps.url", "https://maps.googleapis.com"));
        builder.a(client);
        // A default ObjectMapper, matching the chat client and not the API client.
        ObjectMapper mapper = new ObjectMapper();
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
