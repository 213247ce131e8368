package mobi.dalmetix.app.features_v2.chat.presentation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.applozic.mobicomkit.api.conversation.SyncCallService;

import java.util.ArrayList;
import java.util.List;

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

    @Test
    public void sentMessageIsListedAndNewChatOpensContacts() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        signIn();
        ChatManager.instance = null; // the chat manager is a process singleton: it must read this test's user store
        ((AppComponent) app.appComponent).chatNotifierProvider.get()
                .sendGroupMessage("Open on Sunday?", "u-7", "a-7", "Bread & Co", "Bakery", "business");
        waitFor(() -> SyncCallService.getInstance(app).getLatestMessagesGroupByPeople().stream()
                .anyMatch(m -> "Open on Sunday?".equals(m.getMessage())));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        ListView conversations = (ListView) chat.getSupportFragmentManager().findFragmentByTag("QuickConversationFragment").getView();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < conversations.getAdapter().getCount(); i++) {
            rows.add(conversations.getAdapter().getItem(i));
        }
        assertTrue(rows.toString(), rows.contains("Bread & Co: Open on Sunday?"));

        tap(chat.findViewById(R.id.fab_new_chat));
        assertEquals(ContactsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
