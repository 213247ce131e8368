/*
 * Forwards each SMS in an SMS_RECEIVED broadcast, as sender and body, to every registered
 * listener. The receiver is registered with the application context when the first listener
 * arrives and unregistered when the last one leaves. One lock guards the list for register,
 * unregister and the copy taken in onReceive.
 */
package app.event.bus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands incoming SMS (sender, body) to the registered listeners; the OTP screens register while they
 * wait for a code. It listens for SMS only while some listener is registered.
 */
public class EventBus extends BroadcastReceiver {

    public interface EventListener {
        void onSmsReceived(String sender, String messageBody);

        void onError(Exception e);
    }

    public final Context context;
    public final List<EventListener> listeners = new ArrayList<>();

    public EventBus(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A listener already in the list is ignored, so it gets each message once and needs only one
     * unregister.
     */
    public synchronized void register(EventListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        if (listeners.isEmpty()) {
            context.registerReceiver(this, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        }
        listeners.add(listener);
    }

    public synchronized void unregister(EventListener listener) {
        // Removing an unknown listener returns false and leaves the receiver registered.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<EventListener> targets;
        synchronized (this) {
            // Callbacks run on this copy, outside the lock.
            targets = new ArrayList<>(listeners);
        }
        // One exception, from parsing or from a listener, ends delivery and goes to every target's
        // onError, including the listener that threw.
        try {
            for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                for (EventListener listener : targets) {
                    listener.onSmsReceived(message.getOriginatingAddress(), message.getMessageBody());
                }
            }
        } catch (Exception e) {
            for (EventListener listener : targets) {
                listener.onError(e);
            }
        }
    }
}
