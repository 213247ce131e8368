/*
 * Tests the presenter with JDK dynamic proxies in place of the repository and the view. Every call
 * on either proxy is appended to one shared list as the method name and its arguments, and returns
 * null. The test then asserts that list's order. Attaching shows the title and tags. Sending asks
 * the repository with the event id, the notification and the presenter. A result with no error
 * shows success and then closes the screen.
 */
package app.event.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.event.EventRepository;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.EventNotification;

/** A push to an event's avatars goes out for that event; the answer closes the screen or shows the failure. */
public class EventNotificationPresenterImplTest {
    private final List<Object> calls = new ArrayList<>();

    /**
     * args is null for methods without parameters, such as close, so only the name is recorded
     * then.
     */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.asList(args)));
            return null;
        }));
    }

    @Test
    public void notificationGoesToTheEventAndClosesOnSuccess() {
        EventNotificationPresenterImpl presenter = new EventNotificationPresenterImpl(recorder(EventRepository.class));
        presenter.attachView(recorder(EventNotificationView.class), "event-1", "Street Fair", Arrays.asList("Food", "Music"));
        EventNotification notification = new EventNotification();
        presenter.sendNotification(notification);
        // Called directly with a null error, as a successful answer would arrive; the proxy
        // repository never calls back itself.
        presenter.onNotificationResult(notification, null);

        // sendNotification fills eventId from the id given to attachView.
        assertEquals("event-1", notification.eventId);
        // The notification and presenter appear through their toString, so the expected entry is
        // built from the same objects.
        assertEquals(Arrays.asList("showTitle[Street Fair]", "showTags[[Food, Music]]",
                "sendNotification[event-1, " + notification + ", " + presenter + "]",
                "showSuccess[" + SuccessCode.PUSH_NOTIFICATION_SUCCESS + "]", "close"), calls);
    }

    @Test
    public void failureIsShownAndScreenStays() {
        EventNotificationPresenterImpl presenter = new EventNotificationPresenterImpl(recorder(EventRepository.class));
        presenter.attachView(recorder(EventNotificationView.class), "event-1", "Street Fair", Arrays.asList("Food"));
        // Drops the title and tags calls from attaching, so only the result's effect remains.
        calls.clear();
        presenter.onNotificationResult(new EventNotification(), new RuntimeException("offline"));
        // Only showError is called; the absence of close means the screen stays open.
        assertEquals(Arrays.asList("showError[" + ErrorCode.PUSH_NOTIFICATION_FAILED + "]"), calls);
    }
}
