/*
 * Drives a tap through a real BannerItemAdapter row under Robolectric and reads back the intent
 * the click started. tap binds a one-banner adapter inside a fresh activity, clicks the row and
 * takes the next started activity from that activity's shadow. The banner's action, activity code
 * and data therefore decide which intent appears. Action 0 with activity code 2 leads to the event
 * details screen with the event and community ids as extras; action 1 opens a view of the url.
 */
package app.ui.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.community.CommunityListener;
import mobi.dalmetix.app.domain.models.BannerItem;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;

/** A banner tap opens what the banner names: a screen of the app by its activity code, or a web page. */
@RunWith(RobolectricTestRunner.class)
public class BannerClickListenerTest {

    /**
     * The adapter is built on the activity itself, so any activity it starts is recorded by that
     * activity's shadow. The listener does nothing, which leaves the started intent as the only
     * effect the test observes.
     */
    static Intent tap(BannerItem banner) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BannerItemAdapter adapter = new BannerItemAdapter(screen, Collections.singletonList(banner), null, null, null,
                new CommunityListener() {
                    @Override public void showInfoDialog(String message) { }
                    @Override public void onBannerClicked(BannerItem banner) { }
                });
        // Creates and binds position 0 directly, as a RecyclerView would, so no layout pass is
        // needed before the click.
        BannerItemAdapter.BannerItemViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Fills only the fields the click handling reads. The id is fixed because no assertion depends
     * on it.
     */
    static BannerItem banner(int action, Integer activity, Map<String, String> data) {
        BannerItem banner = new BannerItem();
        banner.id = "b1";
        banner.action = action;
        banner.activity = activity;
        banner.data = data;
        return banner;
    }

    @Test
    public void anEventBannerOpensTheEventOfItsCommunity() {
        Map<String, String> data = new HashMap<>();
        data.put("event_id", "ev7");
        data.put("community_id", "c3");
        Intent opened = tap(banner(0, 2, data));
        assertEquals(EventDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ev7", opened.getStringExtra("EVENT_ID"));
        assertEquals("c3", opened.getStringExtra("COMMUNITY_ID"));
    }

    @Test
    public void aBrowserBannerOpensItsUrl() {
        Intent opened = tap(banner(1, null, Collections.singletonMap("url", "localhost/offer")));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost/offer", opened.getDataString());
    }
}
