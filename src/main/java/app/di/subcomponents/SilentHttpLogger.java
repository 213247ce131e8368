/*
 * HttpLoggingInterceptor logger that drops every message, so the HTTP client factory's BODY-level
 * logging never produces output.
 */
package app.di.subcomponents;

import okhttp3.logging.HttpLoggingInterceptor;

public class SilentHttpLogger implements HttpLoggingInterceptor.Logger {

    public SilentHttpLogger(NetworkModule module) {}

    @Override
    public void log(String message) {
        // discards all HTTP log output
    }

}
