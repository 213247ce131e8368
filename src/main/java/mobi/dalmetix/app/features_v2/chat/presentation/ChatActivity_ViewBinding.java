/*
 * Wires the chat screen's five buttons to debounced click handlers, so a fast repeat tap is
 * dropped. Each lookup uses findRequiredView, so a missing id throws while the binding is built
 * rather than on click. Four handlers first read the target's userSession tracker, log an event,
 * then navigate; if the tracker is still null they throw UninitializedPropertyAccessException
 * naming analytics and do not navigate. Home and add both call launchHomePage and differ only in
 * the boolean passed, while notifications and more start their activities with the
 * reorder-to-front flag. The new-chat button opens contacts with no tracking.
 */
package mobi.dalmetix.app.features_v2.chat.presentation;

import android.content.Intent;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsTracker;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features.contacts.presentation.ContactsActivity;
import mobi.dalmetix.app.features.notifications.presentation.NotificationsActivity;
import mobi.dalmetix.app.features_v3.more.MoreActivity;

public final class ChatActivity_ViewBinding implements Unbinder {
    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        // One local is reused for every lookup; once its listener is set, the view is not needed
        // again.
        View view;
        view = Utils.findRequiredView(source, R.id.home_button, "method 'onHomeButtonActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // The tracker is read at click time, not at construction, so it only has to be set
                // on the target before the first tap.
                AnalyticsTracker analytics = target.userSession;
                if (analytics != null) {
                    analytics.logSimpleEvent("aa_april_chat_home_btn_clk");
                    // The home button passes false; the add button below passes true, and that
                    // flag is the only difference in how they navigate.
                    target.launchHomePage(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                }

            }
        });
        view = Utils.findRequiredView(source, R.id.add_button, "method 'onAddButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                AnalyticsTracker analytics = target.userSession;
                if (analytics != null) {
                    // The add button logs through a dedicated tracker method, where the other
                    // buttons pass a named event to logSimpleEvent.
                    analytics.trackChatAddClick();
                    target.launchHomePage(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                }

            }
        });
        view = Utils.findRequiredView(source, R.id.notification_button, "method 'onNotificationButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                AnalyticsTracker analytics = target.userSession;
                if (analytics != null) {
                    analytics.logSimpleEvent("aa_april_chat_notifn_btn_clk");
                    Intent intent = new Intent(target, NotificationsActivity.class);
                    // The More button adds the same flag; keep the two in step.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    target.startActivity(intent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                }

            }
        });
        view = Utils.findRequiredView(source, R.id.more_button, "method 'onMoreButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                AnalyticsTracker analytics = target.userSession;
                if (analytics != null) {
                    analytics.logSimpleEvent("aa_april_chat_more_btn_clk");
                    Intent intent = new Intent(target, MoreActivity.class);
                    // With FLAG_ACTIVITY_REORDER_TO_FRONT, a MoreActivity already in the task is
                    // moved to the top instead of a second copy being started.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    target.startActivity(intent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                }

            }
        });
        view = Utils.findRequiredView(source, R.id.fab_new_chat, "method 'onNewChatFabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // No tracker check here, so this button still works when userSession is unset.
                Intent intent = new Intent(target, ContactsActivity.class);
                target.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
