/*
 * Sends each HttpLoggingInterceptor line to AppLog, prefixed "RETROFIT " and at ERROR priority,
 * exactly like ApiHttpLogger; the chat client factory logs through it.
 */
package app.di.subcomponents;

import app.log.AppLog;
import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitHttpLogger implements HttpLoggingInterceptor.Logger {

    public RetrofitHttpLogger(NetworkModule module) {}

    @Override
    public void log(String message) {
        AppLog.log("RETROFIT " + message, Log.ERROR);
    }

}
