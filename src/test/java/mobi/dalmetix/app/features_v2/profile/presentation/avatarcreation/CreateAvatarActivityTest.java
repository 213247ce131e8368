package mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The v2 create screen, opened for a community as the my-cards list opens it: a business card with the
 * user's own number is created on the backend, joined to the community, and its details screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAvatarActivityTest {
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void businessCardReachesTheBackendAndJoinsTheCommunity() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        String community = server.call("GET", "/4.0/communities/neighbourhood", null).get("_id").asText();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateAvatarActivity.Companion.startForResult(host, Tab.BUSINESS, community, new String[]{"Food"}, 5);
        CreateAvatarActivity activity = Robolectric.buildActivity(CreateAvatarActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor(() -> activity.avatarPhone.getNumber() != null);

        activity.avatarName.setText("Ada Foods");
        activity.avatarCategory.setText("Food");
        Address address = new Address();
        address.formattedAddress = "1 High Street";
        address.latitude = 51.5;
        address.longitude = -0.1;
        activity.showAddress(address);
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(activity.findViewById(R.id.button_finish));

        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvatarDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Ada Foods", server.call("GET", "/v1/users/u-1/avatar", null).get(0).get("name").asText());
        assertEquals(1, server.call("GET", "/4.0/avatars?community_id=" + community + "&user_id=u-1", null).size());
    }
}
