package app.di.subcomponents;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiHttpLogger implements HttpLoggingInterceptor.Logger {

    public ApiHttpLogger(NetworkModule module) {}

    @Override
    public void log(String message) {
        // Same arguments as RetrofitHttpLogger, so output from the two cannot be told apart.
        t.b.d.a.a.a("RETROFIT ", message, 6);
    }

}
