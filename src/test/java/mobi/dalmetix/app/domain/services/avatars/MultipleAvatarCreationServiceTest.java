/*
 * Drives the multiple-avatar creation service against the test backend. The service is created and
 * started, then receives a list of creation objects through a sticky EventBus post. Each object
 * pairs a business avatar with the community id fetched first. The test waits until every object
 * reports SUCCESS, then counts on the server both the user's avatars and that user's avatars in
 * the community.
 */
package mobi.dalmetix.app.domain.services.avatars;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.ArrayList;

import app.backend.BackendRule;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.services.avatars.MultipleAvatarCreationService.AvatarCreationObject;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The queue the v3 create screen hands over: each card is created on the backend and joined to its community. */
@RunWith(RobolectricTestRunner.class)
public class MultipleAvatarCreationServiceTest {
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void createsEveryQueuedCardAndJoinsItToItsCommunity() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        String community = server.call("GET", "/4.0/communities/neighbourhood", null).get("_id").asText();
        MultipleAvatarCreationService service = Robolectric.buildService(MultipleAvatarCreationService.class).create().get();
        // The service is started before the queue is posted; because the post is sticky, the list
        // stays on the bus, so a subscriber that registers later still receives it.
        service.onStartCommand(new Intent(), 0, 1);

        ArrayList<AvatarCreationObject> queue = new ArrayList<>();
        for (String category : new String[]{"Food", "Education"}) {
            Avatar avatar = new Avatar(true, true);
            avatar.setUserId("u-1");
            avatar.nickname = "Ada " + category;
            avatar.gender = category;
            avatar.avatarType = AvatarType.AVATAR_TYPE_BUSINESS;
            avatar.location = new Location(0.0, 0.0);
            // Both cards share the user id and the community; the two categories, carried in the
            // gender field, also make the nicknames differ.
            queue.add(new AvatarCreationObject(avatar, community, null, null));
        }
        EventBus.getDefault().postSticky(queue);

        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor(() -> queue.stream().allMatch(o -> o.getStatus() == AvatarCreationObject.CreationStatus.SUCCESS));
        // A count of two, one per queued card, is expected both in the user's list and in the
        // community's list for that user.
        assertEquals(2, server.call("GET", "/v1/users/u-1/avatar", null).size());
        assertEquals(2, server.call("GET", "/4.0/avatars?community_id=" + community + "&user_id=u-1", null).size());
    }
}
