package app.chat;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.MobiComConversationService;
import com.applozic.mobicomkit.api.conversation.SyncCallService;
import com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.features.notifications.presentation.NotificationsActivity;
import mobi.dalmetix.app.features_v2.chat.presentation.ChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The unread chat messages mark the messages icon: an own message does not, a card's reply in the conversation does until the user opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatManagerUnreadTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aReplyFromTheCardMarksTheMessagesIconUnread() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        signIn();
        ChatManager.instance = null;
        ((AppComponent) app.appComponent).chatNotifierProvider.get()
                .sendGroupMessage("Any bread left?", "u-8", "a-8", "Crumbs", "Bakery", "business");
        waitFor(() -> SyncCallService.getInstance(app).getLatestMessagesGroupByPeople().stream()
                .anyMatch(m -> "Any bread left?".equals(m.getMessage())));
        Message sent = SyncCallService.getInstance(app).getLatestMessagesGroupByPeople().stream()
                .filter(m -> "Any bread left?".equals(m.getMessage())).findFirst().get();

        ActivityController<NotificationsActivity> screen = Robolectric.buildActivity(NotificationsActivity.class).setup();
        assertEquals(View.GONE, screen.get().image_view_messages_unread_dot.getVisibility());

        Message reply = new Message();
        reply.setGroupId(sent.getGroupId());
        reply.setSender("u-8");
        reply.setMessage("Two loaves");
        new MobiComConversationService(app).receiveMessage(reply);
        screen.pause().resume();
        assertEquals(View.VISIBLE, screen.get().image_view_messages_unread_dot.getVisibility());
        assertEquals(1, ChatManager.instance.getUnreadCount());

        // the user opens the conversation from the chat list and reads the reply: the mark goes
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        ListView conversations = (ListView) chat.getSupportFragmentManager().findFragmentByTag("QuickConversationFragment").getView();
        conversations.measure(0, 0);
        conversations.layout(0, 0, 480, 800);
        int row = 0;
        while (!"Crumbs: Two loaves".equals(((TextView) conversations.getChildAt(row)).getText().toString())) row++;
        conversations.performItemClick(conversations.getChildAt(row), row, 0);
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(shows(conversation.getWindow().getDecorView(), "Crumbs")); // under the card's name
        assertTrue(shows(conversation.getWindow().getDecorView(), "Two loaves"));
        screen.pause().resume();
        assertEquals(View.GONE, screen.get().image_view_messages_unread_dot.getVisibility());
        assertEquals(0, ChatManager.instance.getUnreadCount());
    }
}
