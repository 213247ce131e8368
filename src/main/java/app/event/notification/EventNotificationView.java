package app.event.notification;

import java.util.List;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;

/**
 * Notification screen; in the shown presenter, close is called only after a successful send.
 */
public interface EventNotificationView {

    void showTitle(String title);

    void close();

    void showTags(List<String> strings);

    void showSuccess(SuccessCode code);

    void showError(ErrorCode code);
}
