package lib.messaging;

/**
 * Receives text messages reported by the app (see AppUtils.reportMessage).
 */
public interface MessageSink {
    void accept(String message);
}
