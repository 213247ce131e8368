/*
 * Builds the chat-service Retrofit on its own OkHttpClient. That client logs full bodies through
 * RetrofitHttpLogger and passes each network request through the AuthInterceptor returned by
 * localCacheProvider. The base URL is read from the app.chat.url system property, with a built-in
 * fallback when it is unset. Unlike the API factory, it creates a new client on every get call
 * rather than taking one from a provider.
 */
package app.di.subcomponents;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Objects;

import d.a.a.f.interceptor.AuthInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideChatClientFactory implements Factory {
    public final NetworkModule module;
    public final Provider<AuthInterceptor> localCacheProvider;

    public NetworkModule_ProvideChatClientFactory(NetworkModule module, Provider<AuthInterceptor> localCacheProvider) {
        this.module = module;
        this.localCacheProvider = localCacheProvider;
    }

    @Override
    public Object get() {
        NetworkModule module = this.module;
        AuthInterceptor authInterceptor = localCacheProvider.get();
        if (module == null) {
            throw null;
        }
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new RetrofitHttpLogger(module));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The logger is an application interceptor and the AuthInterceptor a network interceptor.
        // Logged requests are therefore the ones from before AuthInterceptor changes them. The
        // AuthInterceptor runs once per network attempt, including redirects and retries, but not
        // for responses served from cache.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).addNetworkInterceptor(authInterceptor).build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("app.chat.url", "https://apps.applozic.com"));
        builder.client(client);
        // This is a plain ObjectMapper without the Kotlin module that the API factory's mapper
        // carries.
        ObjectMapper mapper = new ObjectMapper();
        JacksonConverterFactory converterFactory = JacksonConverterFactory.create(mapper);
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
