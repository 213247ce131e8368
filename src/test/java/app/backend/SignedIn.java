package app.backend;

import android.content.Context;

import app.injection.component.AppComponent;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.User;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.RuntimeEnvironment;

/** For tests: a user the backend stand-in knows, stored on the device as the signed-in user. */
public final class SignedIn {
    private SignedIn() {
    }

    public static User user(ApiBackend backend, String firstName) throws Exception {
        String body = "{\"name\":\"" + firstName + "\"}";
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "v1/users")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            JsonNode created = new ObjectMapper().readTree(response.body().string());
            User user = new User();
            user.userId = created.get("_id").asText();
            user.firstName = firstName;
            IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
            // the device keeps one signed-in user (the Room database outlives a test)
            ((AppComponent) app.appComponent).getUserDiskDao().deleteAll();
            ((AppComponent) app.appComponent).getUserDiskDao().insert(user);
            app.getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE).edit()
                    .putString("applozic_user_id", user.userId).commit();
            return user;
        }
    }

    /** GET on the backend stand-in, as JSON. */
    public static JsonNode get(ApiBackend backend, String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + path.substring(1)).build()).execute()) {
            return new ObjectMapper().readTree(response.body().string());
        }
    }
}
