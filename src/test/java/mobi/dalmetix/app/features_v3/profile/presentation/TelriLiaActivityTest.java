package mobi.dalmetix.app.features_v3.profile.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.backend.BackendRule;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "My cards" of a community (v3), opened the way the community screens open it, lists the user's cards there. */
@RunWith(RobolectricTestRunner.class)
public class TelriLiaActivityTest {
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void listsTheUsersCardsInTheCommunity() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        String card = server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Bakes\",\"avatar_type\":\"business\",\"category\":\"Bakery\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]}}").get("_id").asText();
        server.call("POST", "/4.0/avatars/" + card + "/joincommunity", "{\"community\":\"neighbourhood\"}");
        String community = server.call("GET", "/4.0/communities/neighbourhood", null).get("_id").asText();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TelriLiaActivity.Companion.start(host, community, null, "My cards", null, 7);
        Intent intent = shadowOf(host).getNextStartedActivity();
        TelriLiaActivity activity = Robolectric.buildActivity(TelriLiaActivity.class, intent).setup().get();
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor(() -> {
            try {
                return activity.adapter != null;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        assertEquals("Ada Bakes", activity.adapter.getLannoBex().get(0).getName());
    }
}
