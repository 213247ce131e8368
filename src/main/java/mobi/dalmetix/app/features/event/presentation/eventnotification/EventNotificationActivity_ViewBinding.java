/*
 * Binds the notification screen's views into the activity's public fields and attaches the send
 * button's click handler. The handler runs only when the activity's form validator passes. It
 * merges the event's tags with the typed comma-separated hashtags into the recipient list, takes
 * the category field's text as the excluded list, fills in the message, and hands the result to
 * the activity's presenter. Binding happens inside onCreate before the presenter and validator are
 * assigned, which works because the handler reads those fields only when clicked.
 */
package mobi.dalmetix.app.features.event.presentation.eventnotification;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.EventNotification;

public class EventNotificationActivity_ViewBinding implements Unbinder {
    @UiThread
    public EventNotificationActivity_ViewBinding(final EventNotificationActivity target, View source) {
        target.eventNameTextView = Utils.findRequiredViewAsType(source, R.id.text_view_event_name,
                "field 'eventNameTextView'", TextView.class);
        target.eventTagsTextView = Utils.findRequiredViewAsType(source, R.id.text_view_event_tags,
                "field 'eventTagsTextView'", TextView.class);
        target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.text_input_layout_notification_message,
                "field 'notificationMessage'", TextInputLayout.class);
        target.notificationCategory = Utils.findRequiredViewAsType(source, R.id.auto_complete_edit_text_view_category,
                "field 'notificationCategory'", AutoCompleteTextView.class);
        target.notificationHashTags = Utils.findRequiredViewAsType(source, R.id.auto_complete_description,
                "field 'notificationHashTags'", AppCompatMultiAutoCompleteTextView.class);

        View sendToAll = Utils.findRequiredView(source, R.id.text_view_send, "field 'sendTextView' and method 'onSaveClick'");
        Utils.castView(sendToAll, R.id.text_view_send, "field 'sendTextView'", TextView.class);
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, which
        // limits double sends from a double tap.
        sendToAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.formValidator.validate()) {
                    EventNotification eventNotification = new EventNotification();
                    String recipients = target.notificationHashTags.getText().toString();
                    // The tag list is copied so that adding typed hashtags never changes the
                    // activity's eventTags; a null list starts the recipients empty.
                    ArrayList<String> eventReceivers = target.eventTags != null
                            ? new ArrayList<>(target.eventTags) : new ArrayList<String>();
                    if (!TextUtils.isEmpty(recipients))
                        eventReceivers.addAll(Arrays.asList(recipients.trim().split("\\s*,\\s*")));
                    eventNotification.recipientIds = eventReceivers;

                    String excluded = target.notificationCategory.getText().toString();
                    // When the category field is empty, excludedIds is left unset; otherwise it is
                    // split the same way as the hashtags.
                    if (!TextUtils.isEmpty(excluded))
                        eventNotification.excludedIds = new ArrayList<>(Arrays.asList(excluded.trim().split("\\s*,\\s*")));

                    EventNotification.Message message = eventNotification.new Message();
                    message.messageId = target.eventName;
                    message.text = target.notificationMessage.getEditText().getText().toString();
                    message.sentAt = message.text;
                    eventNotification.message = message;
                    target.presenter.sendNotification(eventNotification);
                }
            }
        });
    }

    @Override
    public void unbind() {

    }
}
