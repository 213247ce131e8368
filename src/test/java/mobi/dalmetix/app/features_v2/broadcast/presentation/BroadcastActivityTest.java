/*
 * Tests the broadcast screen with a single business card. The screen is started through
 * BroadcastActivity.start from a host activity, and its category header and card list are checked.
 * All cards are then selected and a message is submitted. Success is read from Applozic's
 * SyncCallService: the test waits until the latest messages, grouped by person, include the sent
 * text.
 */
package mobi.dalmetix.app.features_v2.broadcast.presentation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applozic.mobicomkit.api.conversation.SyncCallService;

import java.util.Collections;

import app.chat.ChatManager;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The broadcast screen sends one message to each chosen card through the chat manager. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastActivityTest {

    @Test
    public void chosenCardsGetTheMessage() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        signIn();
        ChatManager.instance = null; // the chat manager is a process singleton: it must read this test's user store
        CynoDex card = new CynoDex("a-9");
        card.name = "Corner Deli";
        card.category = "Deli";
        card.description = "u-9";
        card.tab = Tab.BUSINESS;
        card.location = new Location(0.0, 0.0);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // start() records its intent on the host; the shadow hands it back so the real activity
        // can be built from it.
        BroadcastActivity.start(host, Collections.singletonList(card));
        BroadcastActivity activity = Robolectric.buildActivity(BroadcastActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Deli", ((TextView) activity.findViewById(R.id.text_view_category)).getText().toString());
        RecyclerView cards = activity.findViewById(R.id.recycler_view_avatars);
        // The list is measured and laid out by hand at 480 by 800 so that getChildAt(0) returns
        // the bound card row.
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 800);
        assertEquals("Corner Deli", ((TextView) cards.getChildAt(0).findViewById(R.id.text_view_name)).getText().toString());

        // Select all picks the one card shown, so the submitted message is addressed to it.
        tap(activity.findViewById(R.id.text_view_select_all));
        activity.onMessageSubmit("Fresh bread at seven");
        // waitFor keeps checking the chat store until one of the latest messages carries exactly
        // the submitted text.
        waitFor(() -> SyncCallService.getInstance(app).getLatestMessagesGroupByPeople().stream()
                .anyMatch(m -> "Fresh bread at seven".equals(m.getMessage())));
    }
}
