/*
 * OkHttp interceptor that adds authentication headers to each request: an application key from
 * string resources, plus a user id and device key from shared preferences. All three are read
 * again on every call, so a changed preference takes effect on the next request.
 */
package d.a.a.f.interceptor;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.io.IOException;

import mobi.dalmetix.app.R;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    public final Context context;
    public final SharedPreferences preferences;

    public AuthInterceptor(@NonNull Context context, @NonNull SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final String applicationKey = context.getResources().getString(R.string.key_applozic_app);

        final String userId = preferences.getString("applozic_user_id", "");
        final String deviceKey = preferences.getString("applozic_device_key", "");

        // Absent preferences become empty strings, so the request still goes out, with Basic
        // credentials built from empty values.
        final String basicAuth = Credentials.basic(userId, deviceKey);

        Request request = chain.request()
                .newBuilder()
                .header("Application-Key", applicationKey)
                .header("Authorization", basicAuth)
                .header("Device-Key", deviceKey)
                .header("UserId-Enabled", "true")
                .build();

        return chain.proceed(request);
    }
}
