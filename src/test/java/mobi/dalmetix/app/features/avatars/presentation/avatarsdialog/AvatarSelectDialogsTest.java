/*
 * Tests three avatar-picking dialogs under Robolectric against one backend shared by the class:
 * the chat dialog, the event join dialog, and a generic dialog that takes a list and a listener.
 * Most tests first sign in user u-1 with a business card and run the avatar sync job so the local
 * store holds it. A row is picked by creating and binding a view holder through the adapter, then
 * tapping its view. Results are read from a local broadcast, the server's join status or the
 * listener. The tests poll with waitFor until the dialog or the server catches up.
 */
package mobi.dalmetix.app.features.avatars.presentation.avatarsdialog;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.ArrayList;
import java.util.List;

import app.backend.BackendRule;
import app.jobs.sync.SyncAvatarsJob;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v2.avatarselection.presenter.SelectAvatarDialogFragment;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The three avatar-select dialogs list the cards they are given or load, and hand the picked one back. */
@RunWith(RobolectricTestRunner.class)
public class AvatarSelectDialogsTest {
    /**
     * A class rule gives all tests one backend, so cards from earlier tests may remain on it;
     * tests therefore find cards by id instead of by position.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();
    /**
     * Set by signInWithBakery; a test that never calls it leaves this null.
     */
    AvatarDetailsActivityTest.Server server;

    /** Ada (u-1) is signed in with a business card, synced into the app's store as the avatar sync job does. */
    String signInWithBakery() throws IOException {
        server = backend.server();
        String bakery = server.call("POST", "/v1/users/u-1/avatar",
                "{\"name\":\"Ada Bakes\",\"avatar_type\":\"business\",\"category\":\"Bakery\"}").get("_id").asText();
        // Running the job by hand pulls the new card into the app's store before any dialog reads
        // it.
        new SyncAvatarsJob(RuntimeEnvironment.getApplication()).onRunJob(null);
        return bakery;
    }

    /** Picks the row at the position, as a tap on it does. */
    static void pick(RecyclerView list, int position) throws Exception {
        RecyclerView.Adapter rows = list.getAdapter();
        // createViewHolder and bindViewHolder run the adapter's own create and bind logic; the row
        // never joins the list's layout.
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(position));
        rows.bindViewHolder(row, position);
        EventDetailsActivityTest.tap(row.itemView);
    }

    /**
     * Finds a card by id, since the shared backend may hold more cards than this test made; it
     * returns -1 when the card is absent, which the waits treat as not loaded yet.
     */
    static int indexOf(List<Avatar> cards, String avatarId) {
        for (int i = 0; i < cards.size(); i++) {
            if (avatarId.equals(cards.get(i).avatarId)) return i;
        }
        return -1;
    }

    @Test
    public void chatDialogSendsThePickedCardWithThePeerToTheChat() throws Exception {
        String bakery = signInWithBakery();
        List<Intent> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("ACTION_CHAT_AVATAR_CHANGE"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AvatarsDialogFragment dialog = new AvatarsDialogFragment();
        Bundle peer = new Bundle();
        peer.putString("user_id", "u-7");
        peer.putString("avatar_id", "a-7");
        peer.putString("avatar_name", "Ann");
        peer.putString("category", "People");
        // selected_avatar_id names the card the conversation uses now; that row is the one checked
        // as marked.
        peer.putString("selected_avatar_id", bakery);
        dialog.setArguments(peer);
        dialog.show(host.getSupportFragmentManager(), "avatars");
        // The adapter exists only once the cards load, so the wait checks for it before searching
        // it.
        waitFor(() -> dialog.avatarsAdapter != null && indexOf(dialog.avatarsAdapter.avatars, bakery) >= 0);

        // the dialog lays out its rows; the card the conversation uses now is marked
        waitFor(() -> dialog.recyclerViewAvatars.getChildCount() == dialog.avatarsAdapter.getItemCount());
        // findViewHolderForAdapterPosition returns only laid-out holders, which is why the wait
        // above requires every row to be a child.
        RecyclerView.ViewHolder row = dialog.recyclerViewAvatars.findViewHolderForAdapterPosition(indexOf(dialog.avatarsAdapter.avatars, bakery));
        assertEquals(android.view.View.VISIBLE, row.itemView.findViewById(app.ViewIds.image_view_select).getVisibility());

        pick(dialog.recyclerViewAvatars, indexOf(dialog.avatarsAdapter.avatars, bakery));
        waitFor(() -> !sent.isEmpty());
        // The broadcast carries the picked card's id and name, together with the peer's avatar id
        // from the arguments.
        assertEquals(bakery, sent.get(0).getStringExtra("my_avatar_id"));
        assertEquals("Ada Bakes", sent.get(0).getStringExtra("my_avatar_name"));
        assertEquals("a-7", sent.get(0).getStringExtra("peer_avatar_id"));
        // The pick also dismisses the dialog.
        waitFor(() -> dialog.getDialog() == null);
    }

    @Test
    public void cancellingTheChatDialogSendsNothing() throws Exception {
        signInWithBakery();
        List<Intent> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("ACTION_CHAT_AVATAR_CHANGE"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AvatarsDialogFragment dialog = new AvatarsDialogFragment();
        // Empty arguments: cancelling must work without a peer or a selected card.
        dialog.setArguments(new Bundle());
        dialog.show(host.getSupportFragmentManager(), "avatars");
        waitFor(() -> dialog.getView() != null);

        EventDetailsActivityTest.tap(dialog.requireView().findViewById(mobi.dalmetix.app.R.id.iv_cancel));
        waitFor(() -> dialog.getDialog() == null);
        // Cancelling sends no chat broadcast at all.
        assertEquals(0, sent.size());
    }

    @Test
    public void eventJoinDialogJoinsTheEventWithThePickedBusinessCard() throws Exception {
        String bakery = signInWithBakery();
        // The event belongs to another user, u-2, and has an event_layout; TIMES from the event
        // details test supplies its times.
        String fair = server.call("POST", "/v1/events", "{\"name\":\"Street Fair\",\"user_id\":\"u-2\",\"event_layout\":{\"url\":\"\",\"kml_url\":\"\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[-0.1,51.5]}}" + EventDetailsActivityTest.TIMES + "}").get("_id").asText();
        EventDetailsActivity page = EventDetailsActivityTest.open(fair);
        new SyncAvatarsJob(RuntimeEnvironment.getApplication()).onRunJob(null);
        EventDetailsActivityTest.pickInJoinDropdown(page, "Join as Business");
        // The dropdown choice opens the dialog through a fragment transaction, so the test waits
        // for its tag.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("select_avatar_dialog") != null);
        SelectAvatarDialogFragment dialog = (SelectAvatarDialogFragment) page.getSupportFragmentManager().findFragmentByTag("select_avatar_dialog");
        waitFor(() -> dialog.adapter != null && indexOf(dialog.avatars, bakery) >= 0);

        pick(dialog.rvAvatars, indexOf(dialog.avatars, bakery));
        // Polls the server until one join record exists; an IOException while the join is pending
        // counts as not yet.
        waitFor(() -> {
            try {
                return server.call("GET", "/v1/users/u-1/joinstatus/" + fair, null).size() == 1;
            } catch (IOException notYet) {
                return false;
            }
        });
        assertEquals(bakery, server.call("GET", "/v1/users/u-1/joinstatus/" + fair, null).get(0).get("_id").asText());
        // a business joining an event with a stall layout picks its stall next
        waitFor(() -> {
            // peekNextStartedActivity returns the intent without consuming it, so the wait can
            // check it on each poll.
            Intent next = org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(
                    mobi.dalmetix.app.features.event.presentation.SelectEventLocationActivity.class.getName());
        });
    }

    /** Joining as a participant, the user's own profile row (a user with a phone) joins with the profile card. */
    @Test
    public void eventJoinDialogJoinsAsTheUserFromTheProfileRow() throws Exception {
        signInWithBakery();
        // This event has no event_layout, so only the join itself is checked.
        String fair = server.call("POST", "/v1/events", "{\"name\":\"Street Fair\",\"user_id\":\"u-2\"" + EventDetailsActivityTest.TIMES + "}").get("_id").asText();
        EventDetailsActivity page = EventDetailsActivityTest.open(fair);
        EventDetailsActivityTest.pickInJoinDropdown(page, "Join as Participant");
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("select_avatar_dialog") != null);
        SelectAvatarDialogFragment dialog = (SelectAvatarDialogFragment) page.getSupportFragmentManager().findFragmentByTag("select_avatar_dialog");
        waitFor(() -> {
            // measure(0, 0) passes unspecified specs; with the fixed layout, each poll makes the
            // list create its children.
            dialog.rvAvatars.measure(0, 0);
            dialog.rvAvatars.layout(0, 0, 720, 1280);
            // The profile row is tagged with a User rather than a card, so the wait stops once
            // that row is the first child.
            return dialog.rvAvatars.getChildCount() > 0 && dialog.rvAvatars.getChildAt(0).getTag() instanceof mobi.dalmetix.app.domain.models.User;
        });
        EventDetailsActivityTest.tap(dialog.rvAvatars.getChildAt(0));
        waitFor(() -> {
            try {
                return server.call("GET", "/v1/users/u-1/joinstatus/" + fair, null).size() == 1;
            } catch (IOException notYet) {
                return false;
            }
        });
        JsonNode join = server.call("GET", "/v1/users/u-1/joinstatus/" + fair, null).get(0);
        // The join record's id is a-1 rather than the bakery's, showing the join was made with the
        // profile card.
        assertEquals("a-1", join.get("_id").asText());
        assertEquals("participant", join.get("events").get(0).get("type").asText());
    }

    @Test
    public void genericDialogHandsThePickedCardToItsListener() throws Exception {
        signInWithBakery();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Avatar ann = new Avatar();
        ann.avatarId = "a-7";
        ann.nickname = "Ann";
        ann.gender = "People";
        List<Avatar> chosen = new ArrayList<>();
        // The static helper shows the dialog under select_avatar_dialog, the tag the test reads
        // back.
        mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment.showSelectAvatarDialog(
                host.getSupportFragmentManager(), "Liked By", java.util.Collections.singletonList(ann),
                new mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment.AvatarSelectionListener() {
                    @Override
                    public void onAvatarChosen(Avatar avatar) {
                        chosen.add(avatar);
                    }

                    @Override
                    public void onDismissed() {
                    }
                });
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("select_avatar_dialog") != null);
        mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment dialog =
                (mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment)
                        host.getSupportFragmentManager().findFragmentByTag("select_avatar_dialog");
        waitFor(() -> dialog.getView() != null);
        assertEquals("Liked By", ((android.widget.TextView) dialog.getView().findViewById(app.ViewIds.text_view_title)).getText().toString());

        // Row zero is Ann, the only card given.
        pick(dialog.rvAvatars, 0);
        // Checked right after the pick, with no wait.
        assertEquals("Ann", chosen.get(0).nickname);
    }

    /** The "Liked By" list is still open when the screen turns; closing it then leaves the screen running. */
    @Test
    public void genericDialogRestoredAfterARotationCloses() throws Exception {
        // The controller is kept, not just the activity, so the test can recreate the screen.
        org.robolectric.android.controller.ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        Avatar ann = new Avatar();
        ann.avatarId = "a-7";
        ann.nickname = "Ann";
        ann.gender = "People";
        mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment.showSelectAvatarDialog(
                screen.get().getSupportFragmentManager(), "Liked By", java.util.Collections.singletonList(ann),
                new mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment.AvatarSelectionListener() {
                    @Override
                    public void onAvatarChosen(Avatar avatar) {
                    }

                    @Override
                    public void onDismissed() {
                    }
                });
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("select_avatar_dialog") != null);

        // recreate destroys the activity and builds a new one from saved state; the fragment
        // manager restores the dialog without the listener being passed again.
        screen.recreate();
        // screen.get() now returns the new activity, whose fragment manager holds the restored
        // dialog.
        androidx.fragment.app.DialogFragment restored = (androidx.fragment.app.DialogFragment)
                screen.get().getSupportFragmentManager().findFragmentByTag("select_avatar_dialog");
        waitFor(() -> restored.getDialog() != null);
        restored.getDialog().cancel(); // a tap beside it
        // The fragment leaving the manager shows the cancel closed the restored dialog while the
        // screen kept running.
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("select_avatar_dialog") == null);
    }
}
