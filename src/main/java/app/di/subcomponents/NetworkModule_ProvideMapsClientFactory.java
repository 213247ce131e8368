/*
 * Builds the Retrofit for the maps service on a fresh OkHttpClient whose only added interceptor
 * logs full bodies through ApiHttpLogger. The base URL is taken from the app.maps.url system
 * property, otherwise a built-in default. A plain ObjectMapper and RxJava adapters handle bodies
 * and return types. Nothing is cached, so each get call creates a new client and a new Retrofit.
 */
package app.di.subcomponents;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new ApiHttpLogger(module));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // No timeouts are set here, so OkHttp's ten-second defaults apply. No auth or session
        // interceptor is attached to this client.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("app.maps.url", "https://maps.googleapis.com"));
        builder.client(client);
        ObjectMapper mapper = new ObjectMapper();
        JacksonConverterFactory converterFactory = JacksonConverterFactory.create(mapper);
        List<Converter.Factory> converterFactories = builder.converterFactories();
        Objects.requireNonNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        // The RxJava adapter lets service methods return RxJava types such as Observable instead
        // of a plain Call.
        RxJavaCallAdapterFactory callAdapterFactory = RxJavaCallAdapterFactory.create();
        List<CallAdapter.Factory> callAdapterFactories = builder.callAdapterFactories();
        Objects.requireNonNull(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        Retrofit retrofit = builder.build();
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }
}
