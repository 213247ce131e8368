package f0;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/** Obfuscated name of retrofit2.Retrofit (2.9.0, final): holds the real one; {@code a(Class)} = create. */
public class o {
    public final retrofit2.Retrofit retrofit;

    public o(retrofit2.Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** create */
    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /** Obfuscated name of retrofit2.Retrofit.Builder: the code fills the factory lists {@code d}, {@code e} directly. */
    public static class b {
        public String a;
        public OkHttpClient b;
        /** converterFactories */
        public final List<f0.e.a> d = new ArrayList<>();
        /** callAdapterFactories */
        public final List<f0.c.a> e = new ArrayList<>();

        /** baseUrl */
        public b a(String baseUrl) {
            this.a = q_2.a(baseUrl, "baseUrl == null");
            return this;
        }

        /** client */
        public b a(OkHttpClient client) {
            this.b = q_2.a(client, "client == null");
            return this;
        }

        /** build */
        public o a() {
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder().baseUrl(a);
            if (b != null) builder.client(b);
            for (f0.e.a factory : d) builder.addConverterFactory(factory);
            for (f0.c.a factory : e) builder.addCallAdapterFactory(factory);
            return new Retrofit(builder.build());
        }
    }
}
