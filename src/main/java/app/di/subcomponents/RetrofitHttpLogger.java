package app.di.subcomponents;

import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitHttpLogger implements HttpLoggingInterceptor.Logger {

    public RetrofitHttpLogger(NetworkModule module) {}

    @Override
    public void log(String message) {
        // Same arguments as ApiHttpLogger, so output from the two cannot be told apart.
        t.b.d.a.a.a("RETROFIT ", message, 6);
    }

}
