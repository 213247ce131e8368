/*
 * Binds NotificationsActivity's views. The constructor looks up each view id in source, assigns it
 * to the matching activity field, and attaches click handlers for the new-items banner and for the
 * home, add, chat and more buttons. A required lookup fails at once if the layout lacks that id,
 * and the string argument names the field or method in that error. The handlers read the
 * activity's presenter and navigator, which onCreate sets after binding, so clicks only work once
 * onCreate has finished.
 */
package mobi.dalmetix.app.features.notifications.presentation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.chat.presentation.ChatActivity;
import mobi.dalmetix.app.features_v3.more.MoreActivity;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NotificationsActivity_ViewBinding implements Unbinder {
  @UiThread
  public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_notifications, "field 'recyclerView'", RecyclerView.class);
    // The banner is looked up as a plain view first because it needs both a field and a click
    // listener. It is then cast for the field.
    View view = Utils.findRequiredView(source, R.id.text_view_new_notification_indicator, "field 'newNotificationIndicator' and method 'onNotificationRefreshClick'");
    target.newNotificationIndicator = Utils.castView(view, R.id.text_view_new_notification_indicator, "field 'newNotificationIndicator'", TextView.class);
    // Debounced listeners suppress rapid repeat taps. This one hides the banner, scrolls to the
    // first row and asks the presenter to load notifications again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newNotificationIndicator.setVisibility(View.GONE);
        target.recyclerView.smoothScrollToPosition(0);
        target.presenter.loadNotifications();
      }
    });
    target.notificationIconText = Utils.findRequiredViewAsType(source, R.id.notification_icon_text, "field 'notificationIconText'", TextView.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notificationIcon'", ImageView.class);
    target.image_view_messages_unread_dot = Utils.findRequiredViewAsType(source, R.id.image_view_messages_unread_dot, "field 'image_view_messages_unread_dot'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // The same view variable is reused for each button that only gets a click handler and no
    // field.
    view = Utils.findRequiredView(source, R.id.home_button, "method 'onHomeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigator.logSimpleEvent("aa_april_notifn_home_btn_clk");
        // Logs the home-button event, then returns to home without the post popup.
        target.openHomeWithPopup(false);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_button, "method 'onAddButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigator.trackNotificationAddClick();
        // Records the add click, then opens home with the popup extras set.
        target.openHomeWithPopup(true);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_button, "method 'onChatClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigator.logSimpleEvent("aa_april_notifn_chat_btn_clk");
        Intent intent = new Intent(target, ChatActivity.class);
        // REORDER_TO_FRONT brings an existing chat activity forward instead of creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_button, "method 'onMoreButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigator.logSimpleEvent("aa_april_notifn_more_btn_clk");
        Intent intent = new Intent(target, MoreActivity.class);
        // Same reordering for the more screen, after logging its event.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        target.startActivity(intent);
      }
    });
  }

  /**
   * Does nothing, so the bound fields and listeners stay in place after unbinding.
   */
  @Override
  public void unbind() {
  }
}
