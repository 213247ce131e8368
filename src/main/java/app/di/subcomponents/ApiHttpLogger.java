/*
 * Sends each line from an HttpLoggingInterceptor to AppLog, prefixed "RETROFIT " and at Android's
 * ERROR priority; the maps client factory logs through it.
 */
package app.di.subcomponents;

import app.log.AppLog;
import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiHttpLogger implements HttpLoggingInterceptor.Logger {

    public ApiHttpLogger(NetworkModule module) {}

    @Override
    public void log(String message) {
        AppLog.log("RETROFIT " + message, Log.ERROR);
    }

}
