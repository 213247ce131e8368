package app.backend;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import d.a.a.f.interceptor.SessionInterceptor;
import okhttp3.OkHttpClient;

/**
 * For tests: the backend stand-in on a free loopback port, and an app API client built the way
 * NetworkModule builds it (base URL from app.api.url, SessionInterceptor, Jackson, RxJava call adapter).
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
        builder.d.add(new f0.s.a.a(new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)));
        builder.e.add(f0.r.a.i.a());
        return builder.a();
    }
}
