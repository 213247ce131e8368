/*
 * Shows the notifications list and the bottom navigation bar. onCreate binds views, marks the bell
 * tab as selected, builds NotificationsPresenterImpl from AppComponent providers, creates the
 * adapter, and attaches the view last. The presenter then drives the screen through showLoading,
 * showItems, showPendingUpdate and showNotification. attachView in onCreate pairs with detachView
 * in onDestroy, and onPause is forwarded. Tapping a row goes to presenter.dismissItem. The
 * bottom-bar and indicator clicks are wired in the view binding and use navigator, presenter and
 * openHomeWithPopup.
 */
package mobi.dalmetix.app.features.notifications.presentation;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.injection.component.AppComponent;
import app.notifications.presentation.BackClickListener;
import app.notifications.presentation.NotificationsHelper;
import app.notifications.presentation.NotificationsPresenter;
import app.notifications.presentation.NotificationsPresenterImpl;
import app.notifications.presentation.NotificationsView;
import app.notification.diff.NotificationDiffCallback;
import app.notification.item.ListItem;
import app.notification.item.NotificationItem;
import app.image.MediaImageLoader;
import app.chat.ChatNotifier;
import notification.repository.NotificationRepository;
import app.analytics.AnalyticsTracker;
import app.mobile.core.main.util.prefs.PreferenceHelper;

import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;
import mobi.dalmetix.app.features.notifications.presentation.adapter.NotificationsAdapter;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

public class NotificationsActivity extends BaseActivity implements NotificationsView,
        NotificationsAdapter.OnNotificationClickListener {

    /**
     * These fields are filled by ButterKnife.bind, so they are null until onCreate binds them.
     */
    @BindView(R.id.recycler_view_notifications)
    public RecyclerView recyclerView;
    @BindView(R.id.text_view_new_notification_indicator)
    public TextView newNotificationIndicator;
    @BindView(R.id.notification_icon_text)
    public TextView notificationIconText;
    @BindView(R.id.notification_icon)
    public ImageView notificationIcon;
    @BindView(R.id.image_view_messages_unread_dot)
    public ImageView image_view_messages_unread_dot;
    @BindView(R.id.loading)
    public ProgressBar loading;

    /**
     * Set in onCreate. navigator is also read by the binding's click handlers for analytics.
     */
    public Toolbar toolbar;
    public NotificationsPresenter presenter;
    public NotificationsAdapter adapter;
    public MediaImageLoader imageLoader;
    public ChatNotifier chatNotifier;
    public AnalyticsTracker navigator;

    @Override
    public void onBackPressed() {
        // When this is the only activity in its task, Back starts the home screen in a new cleared
        // task instead of leaving the app.
        if (isTaskRoot()) {
            Intent homeIntent = new Intent(NotificationsActivity.this, NewHomePageActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(homeIntent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_screen);
        // Binding must follow setContentView, which inflates the views it looks up, and must come
        // before the styling lines that use the bound fields.
        ButterKnife.bind(this);

        notificationIconText.setTextColor(getResources().getColor(R.color.black_2_0));
        notificationIconText.setTypeface(notificationIconText.getTypeface(), Typeface.BOLD);
        notificationIcon.setImageResource(R.drawable.ic_bell_icon_selected);

        AppComponent component = (AppComponent) ((IamHereApplication) getApplication()).component;
        component.prepareNotificationsInjection();
        PreferenceHelper basePreferenceHelper = component.preferenceHelperProvider.get();
        NotificationRepository notificationRepository = (NotificationRepository) component.notificationRepositoryProvider.get();
        NotificationsHelper notificationsHelper = component.notificationsHelperProvider.get();
        PreferenceHelper presenterPreferenceHelper = component.preferenceHelperProvider.get();
        presenter = new NotificationsPresenterImpl(notificationRepository, notificationsHelper,
                presenterPreferenceHelper);
        chatNotifier = component.chatNotifierProvider.get();

        imageLoader = component.mediaImageLoaderProvider.get();
        PreferenceHelper preferenceHelper = component.preferenceHelperProvider.get();
        navigator = component.analyticsTrackerProvider.get();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        // The adapter exists before attachView, so any callback the presenter makes while
        // attaching finds the list ready.
        adapter = new NotificationsAdapter(null, this, this, imageLoader);
        recyclerView.setAdapter(adapter);

        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the presenter react to the screen leaving the foreground.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so coming back from chat shows the current unread state.
        if (chatNotifier.getUnreadCount() > 0) {
            image_view_messages_unread_dot.setVisibility(View.VISIBLE);
        } else {
            image_view_messages_unread_dot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy means no later presenter callback reaches this
        // destroyed view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showItems(List<ListItem> items) {
        loading.setVisibility(View.GONE);
        // The diff is computed against the adapter's current list before that list is cleared,
        // because DiffUtil reads both old and new contents. The list is then replaced with the new
        // items.
        DiffUtil.calculateDiff(new NotificationDiffCallback(adapter.notifications, items)).dispatchUpdatesTo(adapter);
        adapter.notifications.clear();
        adapter.notifications.addAll(items);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPendingUpdate() {
        // Shows the new-notifications banner. Tapping it, as wired in the binding, hides it,
        // scrolls to the top and reloads.
        newNotificationIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotification(NotificationItem item) {
        // Opening is delegated to the notification object, with this activity as its context.
        item.notification.open(this);
    }

    public final void openHomeWithPopup(boolean showPopup) {
        Intent homeIntent = new Intent(NotificationsActivity.this, NewHomePageActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing home activity and finishes whatever sits
        // above it.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // When true, the extras ask home for its post popup and name this activity as the
        // launcher.
        if (showPopup) {
            homeIntent.putExtra("should_show_post_popup", true);
            homeIntent.putExtra("post_popup_launch_activity", NotificationsActivity.class.getName());
        }

        startActivity(homeIntent);
    }

    @Override
    public void onNotificationClick(ListItem item) {
        // A tap only asks the presenter to dismiss the item, and the list update comes back
        // through showItems.
        presenter.dismissItem(item);
    }
}
