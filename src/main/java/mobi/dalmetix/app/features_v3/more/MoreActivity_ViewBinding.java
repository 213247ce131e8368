/*
 * Wires the four navigation buttons in MoreActivity's layout. Each tap first logs an event through
 * target.analytics, then navigates. Home and add both call openHomeScreen and differ only in the
 * boolean they pass. Notifications and chat start their own activities with the reorder-to-front
 * flag. Every listener is a DebouncingOnClickListener, which ignores a second tap that arrives
 * before the first has been handled, so a quick double tap doesn't navigate twice.
 */
package mobi.dalmetix.app.features_v3.more;

import android.content.Intent;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features.notifications.presentation.NotificationsActivity;
import mobi.dalmetix.app.features_v2.chat.presentation.ChatActivity;

public final class MoreActivity_ViewBinding implements Unbinder {
    @UiThread
    public MoreActivity_ViewBinding(final MoreActivity target, View view) {
        // findRequiredView throws IllegalStateException if the layout has no view with this id;
        // the quoted method text only appears in that error message.
        View view2 = Utils.findRequiredView(view, R.id.home_button, "method 'onHomeButtonActivity'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.analytics.trackHomeHomeClick();
                // The add button calls the same method with true, so this flag is the only thing
                // that separates the two paths here.
                target.openHomeScreen(false);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.add_button, "method 'onAddButtonClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.analytics.trackHomeAddClick();
                target.openHomeScreen(true);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.notification_button, "method 'onNotificationButtonClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.analytics.trackHomeNotificationClick();
                Intent intent = new Intent(target, NotificationsActivity.class);
                // With FLAG_ACTIVITY_REORDER_TO_FRONT, an existing NotificationsActivity in the
                // task is brought to the top instead of a second one being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                target.startActivity(intent);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.chat_button, "method 'onChatClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.analytics.trackHomeChatClick();
                // The same reorder-to-front flag as the notifications button, so an
                // existing ChatActivity is brought forward instead of a new one being stacked.
                target.startActivity(new Intent(target, ChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }
        });
    }

    /**
     * Nothing is released here, so the listeners keep their reference to target for as long as the
     * views live.
     */
    @Override
    public void unbind() {
    }
}
