package mobi.dalmetix.app.features_v3.communitydetails.presenter;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URL;
import java.util.ArrayList;

import app.backend.BackendRule;
import app.community.mapper.dto.CommunityMapper;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.HomeTabSection;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.joinform.presentation.JoinFormActivity;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityRetrofit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Joining a community from its details: the join form's answers go with the request the admin then sees. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailsActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        HomeScreens.signIn("u2", "Ravi");
    }

    @Test
    public void joinSendsTheFilledFormAndShowsRequested() throws Exception {
        ObjectMapper json = new ObjectMapper();
        Community community = (Community) new CommunityMapper().map(
                json.readValue(new URL(backend.api().url() + "4.0/communities/greenpark"), CommunityRetrofit.class));
        HomeTabSection section = new HomeTabSection();
        section.featuredCommunities = new ArrayList<>();
        section.popularCommunities = new ArrayList<>();
        section.recentCommunities = new ArrayList<>();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityDetailsActivity.Companion.start(caller, community, section);
        CommunityDetailsActivity details = Robolectric.buildActivity(CommunityDetailsActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();

        TextView join = details.findViewById(R.id.text_view_join);
        join.performClick();
        Intent formIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(JoinFormActivity.class.getName(), formIntent.getComponent().getClassName());
        JoinFormActivity form = Robolectric.buildActivity(JoinFormActivity.class, formIntent).setup().get();
        idle();
        ((TextView) form.findViewById(R.id.text_field)).setText("12B");
        form.findViewById(R.id.request_button).performClick();
        shadowOf(details).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        until("the join requested", () -> "Requested".contentEquals(join.getText()));

        JsonNode pending = json.readTree(new URL(backend.api().url() + "4.0/community/greenpark/members?member_type=1")).get("pending_members");
        assertEquals(1, pending.size());
        assertEquals("u2", pending.get(0).get("_id").asText());
        assertEquals("12B", pending.get(0).get("join_form").get(0).get("value").asText());
    }
}
