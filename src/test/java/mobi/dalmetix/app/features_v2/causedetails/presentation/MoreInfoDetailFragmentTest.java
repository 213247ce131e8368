/*
 * Robolectric test that posts a business card with a website and an email to the backend, opens
 * that card's details page the way the app does, and drives its more-info dialog. Control runs
 * from the backend call, through a host activity whose recorded Intent builds the page, to the
 * header row bound by hand, the dialog found by its fragment tag, and the browser Intent that the
 * website row starts.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarPresenterImpl;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "More info" of a business card lists the card's website and email; a tap on the website opens it. */
@RunWith(RobolectricTestRunner.class)
public class MoreInfoDetailFragmentTest {
    /**
     * As a JUnit class rule, the one BackendRule wraps the whole class, so every test here shares
     * it.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void showsTheCardsWebsiteAndEmailAndOpensTheWebsite() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        // The reply's _id is the new card's id, which the launch below passes on.
        String cafe = server.call("POST", "/v1/users/u-2/avatar", "{\"name\":\"Green Cafe\",\"avatar_type\":\"business\","
                + "\"contact_info\":{\"url\":\"greencafe.example\",\"email_id\":\"hello@greencafe.example\"}}").get("_id").asText();
        // A bare host activity gives launchCommunity a context. Robolectric records the Intent it
        // starts instead of showing a screen, and the next step builds the details page from that
        // recorded Intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AvatarDetailsActivity.launchCommunity(host, cafe, null, AvatarType.AVATAR_TYPE_BUSINESS, -1, null);
        AvatarDetailsActivity page = Robolectric.buildActivity(AvatarDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The presenter's avatar is set only once the card fetched from the backend arrives, so
        // the rows are bound after that.
        waitFor(() -> ((AvatarPresenterImpl) page.presenter).avatar != null);

        RecyclerView list = page.recyclerViewAvatarDetails;
        // The first row is created and bound through the adapter directly, so no layout pass is
        // needed to reach its more-info text.
        RecyclerView.ViewHolder header = page.detailsAdapter.createViewHolder(list, 0);
        page.detailsAdapter.bindViewHolder(header, 0);
        assertEquals(View.VISIBLE, header.itemView.findViewById(R.id.text_view_more_info).getVisibility());
        tap(header.itemView.findViewById(R.id.text_view_more_info));
        // The dialog is added through the fragment manager after the tap, so the test polls for
        // its tag before casting.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("more_info_detail_dialog_fragment") != null);
        MoreInfoDetailFragment info = (MoreInfoDetailFragment) page.getSupportFragmentManager().findFragmentByTag("more_info_detail_dialog_fragment");
        waitFor(() -> info.getView() != null);
        AvatarDetailsActivityTest.assertDrawsItsGround(info.requireView());
        assertEquals(View.VISIBLE, info.requireView().findViewById(R.id.layout_website).getVisibility());
        assertEquals(View.VISIBLE, info.requireView().findViewById(R.id.layout_email).getVisibility());
        // The card carries only a url and an email, so the third row must stay hidden.
        assertEquals(View.GONE, info.requireView().findViewById(R.id.layout_giving_tuesday_url).getVisibility());

        tap(info.requireView().findViewById(R.id.layout_website));
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://greencafe.example", browser.getDataString());
    }
}
