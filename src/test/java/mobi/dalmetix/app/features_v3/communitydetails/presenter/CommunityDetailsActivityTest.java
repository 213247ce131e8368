package mobi.dalmetix.app.features_v3.communitydetails.presenter;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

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
        butterknife.internal.Debounce.reset(); // the form's send is a debounced click, whose one static flag a test before may have left off
        HomeScreens.signIn("u2", "Ravi");
    }

    private final ObjectMapper json = new ObjectMapper();
    private CommunityDetailsActivity details;
    private Intent formIntent;

    /** The join form, as a tap on Join in Green Park's details opens it. */
    private JoinFormActivity openTheJoinForm() throws Exception {
        Community community = (Community) new CommunityMapper().map(
                json.readValue(new URL(backend.api().url() + "4.0/communities/greenpark"), CommunityRetrofit.class));
        HomeTabSection section = new HomeTabSection();
        section.featuredCommunities = new ArrayList<>();
        section.popularCommunities = new ArrayList<>();
        section.recentCommunities = new ArrayList<>();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityDetailsActivity.Companion.start(caller, community, section);
        details = Robolectric.buildActivity(CommunityDetailsActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();

        details.findViewById(R.id.text_view_join).performClick();
        formIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(JoinFormActivity.class.getName(), formIntent.getComponent().getClassName());
        JoinFormActivity form = Robolectric.buildActivity(JoinFormActivity.class, formIntent).setup().get();
        idle();
        return form;
    }

    /** Sends the filled form: the details show the join requested, and the admin sees the one request, returned. */
    private JsonNode send(JoinFormActivity form) throws Exception {
        form.findViewById(R.id.request_button).performClick();
        shadowOf(details).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        TextView join = details.findViewById(R.id.text_view_join);
        until("the join requested", () -> "Requested".contentEquals(join.getText()));

        JsonNode pending = json.readTree(new URL(backend.api().url() + "4.0/community/greenpark/members?member_type=1")).get("pending_members");
        assertEquals(1, pending.size());
        return pending.get(0);
    }

    @Test
    public void joinSendsTheFilledFormAndShowsRequested() throws Exception {
        JoinFormActivity form = openTheJoinForm();
        ((TextView) form.findViewById(R.id.text_field)).setText("12B");
        JsonNode request = send(form);
        assertEquals("u2", request.get("_id").asText());
        assertEquals("12B", request.get("join_form").get(0).get("value").asText());
    }

    /** A choice field: the option picked stays picked when a send is refused for an empty field, and goes with the request. */
    @Test
    public void aPickedOptionOutlivesARefusedSendAndGoesWithTheRequest() throws Exception {
        ObjectNode greenpark = backend.api().stored("communities").stream()
                .filter(c -> "greenpark".equals(c.path("community").asText())).findFirst().get();
        ((ArrayNode) greenpark.get("join_form")).addObject().put("id", "Tenure").put("title", "tenure").put("type", "radio")
                .put("optional", false).putArray("option").add("Owner").add("Tenant");
        JoinFormActivity form = openTheJoinForm();
        RecyclerView rows = form.findViewById(R.id.form_list_view);
        ((Spinner) rows.getChildAt(1).findViewById(R.id.autocomplete_text_view)).setSelection(1); // Tenant
        idle();
        form.findViewById(R.id.request_button).performClick(); // refused: the flat number is empty
        idle();
        ((TextView) rows.getChildAt(0).findViewById(R.id.text_field)).setText("12B");
        assertEquals("Tenant", send(form).get("join_form").get(1).get("value").asText());
    }

    /** Opened with no home tab section, or with the one the home gives a circle's own tab (no lists): Join shows. */
    @Test
    public void detailsOpenWithoutTheHomeTabsLists() throws Exception {
        Community community = (Community) new CommunityMapper().map(
                json.readValue(new URL(backend.api().url() + "4.0/communities/greenpark"), CommunityRetrofit.class));
        for (HomeTabSection section : new HomeTabSection[]{null, new HomeTabSection()}) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CommunityDetailsActivity.Companion.start(caller, community, section);
            details = Robolectric.buildActivity(CommunityDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
            assertEquals("Join", ((TextView) details.findViewById(R.id.text_view_join)).getText().toString());
        }
    }
}
