/*
 * Robolectric tests of the chat flow for the signed-in user. A message sent through the app's chat
 * notifier must appear in ChatActivity's conversation list, and a card-change broadcast for a
 * conversation must delete its old group on the chat server. A fresh BackendRule instance wraps
 * each test, and the chat manager singleton is cleared after each sign-in so that it is rebuilt
 * for that test's user.
 */
package mobi.dalmetix.app.features_v2.chat.presentation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.applozic.mobicomkit.api.conversation.SyncCallService;

import app.injection.component.AppComponent;
import app.chat.ChatManager;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features.contacts.presentation.ContactsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message sent to a card through the chat manager opens a conversation that the chat screen lists. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /** The chat groups live on the Applozic REST server, which the backend stand-in serves. */
    @org.junit.Rule
    public final app.backend.BackendRule backend = new app.backend.BackendRule();

    @Test
    public void sentMessageIsListedAndNewChatOpensContacts() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        signIn();
        ChatManager.instance = null; // the chat manager is a process singleton: it must read this test's user store
        ((AppComponent) app.appComponent).chatNotifierProvider.get()
                .sendGroupMessage("Open on Sunday?", "u-7", "a-7", "Bread & Co", "Bakery", "business");
        // Sending finishes asynchronously, so the test polls the latest message of each
        // conversation until the sent text appears.
        waitFor(() -> SyncCallService.getInstance(app).getLatestMessagesGroupByPeople().stream()
                .anyMatch(m -> "Open on Sunday?".equals(m.getMessage())));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        // The fragment's root view is the list itself, hence the cast.
        ListView conversations = (ListView) chat.getSupportFragmentManager().findFragmentByTag("QuickConversationFragment").getView();
        waitFor(() -> {
            // Nothing lays the list out in this test, so each poll measures it and lays it out in
            // a 480 by 800 frame, which makes its adapter create child rows.
            conversations.measure(0, 0);
            conversations.layout(0, 0, 480, 800);
            for (int i = 0; i < conversations.getChildCount(); i++) { // earlier tests' chats may stay listed
                // A row shows the card name given to sendGroupMessage and the message text, joined
                // as "Bread & Co: Open on Sunday?".
                if ("Bread & Co: Open on Sunday?".equals(((TextView) conversations.getChildAt(i)).getText().toString())) return true;
            }
            return false;
        });

        tap(chat.findViewById(R.id.fab_new_chat));
        assertEquals(ContactsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The own card changed in a conversation: the old group, which held messages, is deleted on the chat server. */
    @Test
    public void changingTheOwnCardDeletesTheOldGroup() throws Exception {
        IamHereApplication application = (IamHereApplication) RuntimeEnvironment.getApplication();
        signIn();
        // Cleared for the same reason as in the first test; the chat notifier is then fetched so
        // that the chat manager is built for u-1 before the broadcast.
        ChatManager.instance = null;
        ((AppComponent) application.appComponent).chatNotifierProvider.get();
        // A chat group with the id old-group is put on the chat server first; the broadcast names
        // it as the current group.
        backend.api().addChatGroup("old-group", "Bread & Co", "u-1");
        // The broadcast describes the user's new card a-2 and the peer card a-7, and reports that
        // the current group old-group holds 2 messages.
        android.content.Intent change = new android.content.Intent("ACTION_CHAT_AVATAR_CHANGE")
                .putExtra("my_user_id", "u-1").putExtra("my_avatar_id", "a-2").putExtra("my_avatar_name", "Cakes")
                .putExtra("my_category", "Bakery").putExtra("my_avatar_type", "business")
                .putExtra("peer_user_id", "u-7").putExtra("peer_avatar_id", "a-7").putExtra("peer_avatar_name", "Ann")
                .putExtra("peer_category", "People").putExtra("peer_avatar_type", "people")
                .putExtra("current_client_group_id", "old-group").putExtra("current_group_message_count", 2);
        // Sent through LocalBroadcastManager, so only receivers registered in this process get it.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(application).sendBroadcast(change);
        // The test passes once no chat group remains stored on the backend.
        waitFor(() -> backend.api().stored("chatgroups").isEmpty());
    }
}
