package app.chat;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.MobiComConversationService;
import com.applozic.mobicomkit.api.conversation.SyncCallService;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.features.notifications.presentation.NotificationsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The unread chat messages mark the messages icon: an own message does not, a card's reply in the conversation does. */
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
    }
}
