/*
 * Builds the main API Retrofit on the OkHttpClient returned by its provider, with Jackson
 * converting bodies and RxJava adapting return types. The base URL comes from the app.api.url
 * system property, with a built-in default when it is unset. Each get call builds a new Retrofit
 * instance.
 */
package app.di.subcomponents;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.std.StdJdkSerializers;

import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
        OkHttpClient client = okHttpClientProvider.get();
        if (module == null) {
            throw null;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects an unparsable URL, or one whose path does not end in a slash, by
        // throwing IllegalArgumentException here.
        builder.baseUrl(System.getProperty("app.api.url", "https://api.app.example"));
        builder.client(client);
        // This mapper has the Jackson Kotlin module registered, so Kotlin classes without a no-arg
        // constructor can be deserialized; the chat and maps clients use a plain ObjectMapper
        // instead.
        ObjectMapper mapper = com.fasterxml.jackson.module.kotlin.ExtensionsKt.jacksonObjectMapper();
        JacksonConverterFactory converterFactory = JacksonConverterFactory.create(mapper);
        // Adding to the builder's own list registers the factory the same way addConverterFactory
        // would; at build time Retrofit puts its built-in converters ahead of this one.
        List<Converter.Factory> converterFactories = builder.converterFactories();
        Objects.requireNonNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        RxJavaCallAdapterFactory callAdapterFactory = RxJavaCallAdapterFactory.create();
        List<CallAdapter.Factory> callAdapterFactories = builder.callAdapterFactories();
        Objects.requireNonNull(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        Retrofit retrofit = builder.build();
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }
}
