package mobi.dalmetix.app.features_v3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.TimeUnit;

import app.backend.ApiBackend;
import app.backend.Wait;
import app.injection.component.AppComponent;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** For the community screens' tests: a signed-in user, letting background answers arrive, finding shown texts. */
public final class HomeScreens {
    private HomeScreens() {
    }

    /** Stores a user as the signed-in one (the Room user and the session ids the REST client sends). */
    public static User signIn(String userId, String firstName) {
        User user = new User();
        user.userId = userId;
        user.firstName = firstName;
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        ((AppComponent) app.appComponent).getUserDiskDao().insert(user);
        app.getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE).edit()
                .putString("applozic_user_id", userId).putString("pref_17", "session-" + userId).commit();
        return user;
    }

    /** A call to the backend stand-in as the given user (null: none); the answer as JSON. */
    public static JsonNode call(ApiBackend backend, String user, String method, String path, String body) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path.substring(1))
                .method(method, body == null ? null : RequestBody.create(MediaType.get("application/json"), body));
        if (user != null) request.header("x-user-id", user);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new ObjectMapper().readTree(response.body().string());
        }
    }

    /** Member cards of the circle: a person and a business at (longitude, latitude), a person a degree (about 110 km) north. */
    public static void membersAround(ApiBackend backend, String circle, double longitude, double latitude) throws Exception {
        for (String[] card : new String[][]{{"Ada", "people", "0"}, {"Bo's Bakery", "business", "0"}, {"Cy", "people", "1"}}) {
            String id = backend.store("avatars", "{\"name\":\"" + card[0] + "\",\"avatar_type\":\"" + card[1] + "\",\"user_id\":\"u2\","
                    + "\"location\":{\"type\":\"Point\",\"coordinates\":[" + longitude + "," + (latitude + Integer.parseInt(card[2])) + "]}}").path("_id").asText();
            backend.store("memberships", "{\"avatar_id\":\"" + id + "\",\"community_id\":\"" + circle + "\",\"status\":\"member\"}");
        }
    }

    /** Runs the main looper for a while so that answers from the backend reach the screens. */
    public static void idle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The community page once its community has loaded and its tabs are set up (fragmentAt finds them). */
    public static CommunityPageActivity tabs(CommunityPageActivity page) throws InterruptedException {
        Wait.until("the page's tabs", () -> ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter() != null);
        return page;
    }

    /** True when a shown view under the given one displays exactly this text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
