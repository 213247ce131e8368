package mobi.dalmetix.app.features_v2.myprofile.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.backend.BackendRule;
import app.backend.SignedIn;
import java.time.Duration;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** My profile: the signed-in user's header, and deleting the account signs out to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void showsTheUserAndLogsOutWhenTheAccountIsDeleted() throws Exception {
        User user = SignedIn.user(backend.api(), "Asha");
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Asha"));
        assertTrue(texts(activity.getWindow().getDecorView()), texts(activity.getWindow().getDecorView()).contains("Asha"));

        activity.onSubmit(true, "");
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(SocialLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SignedIn.get(backend.api(), "/v1/users/" + user.userId).toString(), !SignedIn.get(backend.api(), "/v1/users/" + user.userId).has("_id"));
    }

    /** Another user's profile, as a card's owner link opens it (start with the user id), shows that user. */
    @Test
    public void anotherUsersProfileShowsThatUser() throws Exception {
        SignedIn.user(backend.api(), "Asha");
        String bo = new com.fasterxml.jackson.databind.ObjectMapper().readTree(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(backend.api().url() + "v1/users").post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{\"name\":\"Bo\"}"))
                .build()).execute().body().string()).get("_id").asText();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MyProfileActivity.start(host, bo);
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Bo\n"));
        assertTrue(texts(activity.getWindow().getDecorView()), texts(activity.getWindow().getDecorView()).contains("Bo\n"));
        assertTrue(activity.isOwnProfile()); // true for a profile that is not the signed-in user's
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(Duration.ofMillis(100).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
