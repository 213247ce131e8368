/*
 * OkHttp interceptor that tags each request with the stored user id and session id, a fixed
 * platform and version number, and Connection: close. Both ids are read again from preferences on
 * every call and default to empty strings.
 */
package d.a.a.f.interceptor;

import app.log.AppLog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class SessionInterceptor implements Interceptor {

    public final SharedPreferences preferences;

    public SessionInterceptor(@NonNull Context context, @NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final String userId = preferences.getString("applozic_user_id", "");
        final String sessionId = preferences.getString("pref_17", "");

        AppLog.log("x-user-id " + userId, Log.INFO);
        // the session id itself is a secret and is not written to the log
        AppLog.log("x-session-id " + (sessionId.isEmpty() ? "" : "***"), Log.INFO);

        // header() replaces any header of the same name already on the request, and Connection:
        // close asks the server to end the connection after this response.
        okhttp3.Request request = chain.request()
                .newBuilder()
                .header("x-user-id", userId)
                .header("x-session-id", sessionId)
                .header("x-platform", "android")
                .header("x-version-no", String.valueOf(144))
                .header("Connection", "close")
                .build();

        return chain.proceed(request);
    }
}
