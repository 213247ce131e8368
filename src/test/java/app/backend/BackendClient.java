package app.backend;

import android.content.Context;

import com.fasterxml.jackson.module.kotlin.ExtensionsKt;

import com.fasterxml.jackson.databind.ObjectMapper;

import d.a.a.f.interceptor.AuthInterceptor;
import d.a.a.f.interceptor.SessionInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * For tests: the backend stand-in on a free loopback port, and an app API client built the way
 * NetworkModule builds it (base URL from app.api.url, SessionInterceptor, jacksonObjectMapper(), RxJava call adapter).
 */
public final class BackendClient {
    private BackendClient() {
    }

    public static Retrofit apiClient(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new SessionInterceptor(context, context.getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE)))
                .build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("app.api.url", "https://api.app.example"));
        builder.client(client);
        builder.addConverterFactory(JacksonConverterFactory.create(ExtensionsKt.jacksonObjectMapper()));
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return builder.build();
    }

    /** The Applozic REST client as NetworkModule builds it: app.chat.url, AuthInterceptor, a plain ObjectMapper. */
    public static Retrofit chatClient(Context context) {
        return client(System.getProperty("app.chat.url", "https://apps.applozic.com"), new OkHttpClient.Builder()
                .addNetworkInterceptor(new AuthInterceptor(context, context.getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE)))
                .build());
    }

    /** The geocoding client as NetworkModule builds it: app.maps.url, no auth, a plain ObjectMapper. */
    public static Retrofit mapsClient() {
        return client(System.getProperty("app.maps.url", "https://maps.googleapis.com"), new OkHttpClient());
    }

    private static Retrofit client(String baseUrl, OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        builder.addConverterFactory(JacksonConverterFactory.create(new ObjectMapper()));
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return builder.build();
    }
}
