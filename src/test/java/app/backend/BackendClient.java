package app.backend;

import android.content.Context;

import com.fasterxml.jackson.module.kotlin.ExtensionsKt;

import com.fasterxml.jackson.databind.ObjectMapper;

import d.a.a.f.interceptor.AuthInterceptor;
import d.a.a.f.interceptor.SessionInterceptor;
import okhttp3.OkHttpClient;

/**
 * For tests: the backend stand-in on a free loopback port, and an app API client built the way
 * NetworkModule builds it (base URL from app.api.url, SessionInterceptor, jacksonObjectMapper(), RxJava call adapter).
 */
public final class BackendClient {
    private BackendClient() {
    }

    public static f0.o apiClient(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new SessionInterceptor(context, context.getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE)))
                .build();
        f0.o.b builder = new f0.o.b();
        builder.a(System.getProperty("app.api.url", "https://api.app.example"));
        builder.a(client);
        builder.d.add(new f0.s.a.a(ExtensionsKt.jacksonObjectMapper()));
        builder.e.add(f0.r.a.i.a());
        return builder.a();
    }

    /** The Applozic REST client as NetworkModule builds it: app.chat.url, AuthInterceptor, a plain ObjectMapper. */
    public static f0.o chatClient(Context context) {
        return client(System.getProperty("app.chat.url", "https://apps.applozic.com"), new OkHttpClient.Builder()
                .addNetworkInterceptor(new AuthInterceptor(context, context.getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE)))
                .build());
    }

    /** The geocoding client as NetworkModule builds it: app.maps.url, no auth, a plain ObjectMapper. */
    public static f0.o mapsClient() {
        return client(System.getProperty("app.maps.url", "https://maps.googleapis.com"), new OkHttpClient());
    }

    private static f0.o client(String baseUrl, OkHttpClient client) {
        f0.o.b builder = new f0.o.b();
        builder.a(baseUrl);
        builder.a(client);
        builder.d.add(new f0.s.a.a(new ObjectMapper()));
        builder.e.add(f0.r.a.i.a());
        return builder.a();
    }
}
