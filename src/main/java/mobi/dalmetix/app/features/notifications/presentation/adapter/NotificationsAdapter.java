/*
 * Shows a notification list in which day-header items and notification items are mixed in one
 * list, each getting its own row layout and holder. The view type is chosen from the item's class,
 * and binding then casts the holder and the item to match it. A notification row's timeline lines
 * depend on its neighbours: where the row sits within its day group decides which lines show. The
 * dot colour cycles through a colour array by position. Unread notifications show a bold, larger
 * message. Tapping a row restyles it as read and hands the item back to the listener through the
 * row's tag.
 */
package mobi.dalmetix.app.features.notifications.presentation.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.notification.item.ListItem;
import app.notification.item.NotificationItem;
import app.notification.item.TextItem;
import app.image.MediaImageLoader;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mobi.dalmetix.app.R;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on when creating and binding
     * holders; each code must map to exactly one holder class.
     */
    private final int TYPE_NOTIFICATION_DAY = 1;
    private final int TYPE_NOTIFICATION = 0;

    @NonNull
    public final Context context;

    @NonNull
    public final MediaImageLoader imageLoader;

    @NonNull
    public final OnNotificationClickListener listener;

    @NonNull
    public final LayoutInflater inflater;

    /**
     * Mixed list of day headers and notifications, read by position for counting, typing and
     * binding.
     */
    public List<ListItem> notifications = new ArrayList<>();

    /**
     * Loaded once from resources in the constructor; it must be non-empty for the modulo in
     * onBindViewHolder.
     */
    public int[] dotColors = null;

    public NotificationsAdapter(@NonNull final LifecycleOwner lifecycleOwner, @NonNull final Context context,
                                @NonNull final OnNotificationClickListener listener, @NonNull final MediaImageLoader imageLoader) {
        this.context = context;
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.inflater = LayoutInflater.from(this.context);
        dotColors = context.getResources().getIntArray(R.array.array_notification_dot_color);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return notifications != null ? notifications.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a day header is treated as a notification and is later cast to
        // NotificationItem.
        if (notifications.get(position) instanceof TextItem) {
            return TYPE_NOTIFICATION_DAY;
        } else {
            return TYPE_NOTIFICATION;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own type is used here, and it matches the item because getItemViewType
        // chose it from that same position.
        switch (holder.getItemViewType()) {
            case TYPE_NOTIFICATION: {
                final NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                notificationViewHolder.notification = (NotificationItem) notifications.get(position);

                // The first notification after a day header hides the line above its dot. For
                // example, in [Today, N1, N2, Yesterday, N3], N1 at position 1 gets this branch.
                // The check comes before the last-item check, so [Today, N] styles N as a group
                // start.
                if (position > 0 && notifications.get(position - 1) instanceof TextItem) {
                    notificationViewHolder.aboveNotificationDotHorizontalLineView.setVisibility(View.INVISIBLE);
                    notificationViewHolder.notificationSeparatorLine.setVisibility(View.VISIBLE);
                    notificationViewHolder.belowNotificationDotVerticalLineView.setVisibility(View.VISIBLE);
                } else if (position == getItemCount() - 1) {
                    notificationViewHolder.aboveNotificationDotHorizontalLineView.setVisibility(View.VISIBLE);
                    notificationViewHolder.notificationSeparatorLine.setVisibility(View.INVISIBLE);
                    notificationViewHolder.belowNotificationDotVerticalLineView.setVisibility(View.INVISIBLE);
                } else if (position > 0 && notifications.get(position + 1) instanceof TextItem) {
                    notificationViewHolder.aboveNotificationDotHorizontalLineView.setVisibility(View.VISIBLE);
                    notificationViewHolder.notificationSeparatorLine.setVisibility(View.INVISIBLE);
                    notificationViewHolder.belowNotificationDotVerticalLineView.setVisibility(View.INVISIBLE);
                } else {
                    notificationViewHolder.aboveNotificationDotHorizontalLineView.setVisibility(View.VISIBLE);
                    notificationViewHolder.notificationSeparatorLine.setVisibility(View.VISIBLE);
                    notificationViewHolder.belowNotificationDotVerticalLineView.setVisibility(View.VISIBLE);
                }

                // Day headers count towards the position, so colours cycle over list positions
                // rather than over notifications. For example, with 3 colours, position 4 uses
                // colour index 1.
                final int colorDotPosition = position % dotColors.length;
                notificationViewHolder.notificationColorDot.setColorFilter(dotColors[colorDotPosition]);
                notificationViewHolder.notificationMessage.setText(
                        notificationViewHolder.notification.notification.getDetailMessage(context));
                // A read status of 0 gets the bold font at 14; any other value gets the regular
                // font at 13. Both branches set the typeface and size, so a recycled holder never
                // keeps an earlier row's style.
                if (notificationViewHolder.notification.notification.getReadStatus() == 0) {
                    Typeface notificationMessageTypeface =
                            Typeface.createFromAsset(context.getAssets(), "fonts/Muli-Bold.ttf");
                    notificationViewHolder.notificationMessage.setTypeface(notificationMessageTypeface);
                    notificationViewHolder.notificationMessage.setTextSize(14);
                } else {
                    Typeface notificationMessageTypeface =
                            Typeface.createFromAsset(context.getAssets(), "fonts/Muli-Regular.ttf");
                    notificationViewHolder.notificationMessage.setTypeface(notificationMessageTypeface);
                    notificationViewHolder.notificationMessage.setTextSize(13);
                }
                // A 12-hour clock with an AM/PM marker and English locale, so 14:05 is shown as
                // "02:05 PM". The item's time goes into Date, which takes milliseconds since the
                // epoch.
                final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                notificationViewHolder.notificationTime.setText(sdf.format(new Date(notificationViewHolder.notification.getTime())));
                if (notificationViewHolder.notification.getImageUrl() != null && (!notificationViewHolder.notification.getImageUrl().isEmpty())) {
                    // With a URL, the image view is sized to its content and the image is loaded
                    // fit-centred.
                    notificationViewHolder.notificationImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageLoader.loadUrlImageWithMode(context, notificationViewHolder.notificationImage, notificationViewHolder.notification
                            .getImageUrl(), OpenableMediaPlayer.ScaleType.FIT_CENTER);
                } else {
                    // Without a URL, zero height collapses the image and clearing it stops a
                    // recycled holder from showing the previous row's image.
                    notificationViewHolder.notificationImage.getLayoutParams().height = 0;
                    imageLoader.clearImage(context, notificationViewHolder.notificationImage);
                }
                if (notificationViewHolder.notification.getActionText() != null &&
                        !notificationViewHolder.notification.getActionText().isEmpty()) {
                    notificationViewHolder.actionText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    notificationViewHolder.actionText.setText(notificationViewHolder.notification.getActionText());
                } else {
                    // Empty or null action text is hidden by zero height only; the old text stays
                    // in the view.
                    notificationViewHolder.actionText.getLayoutParams().height = 0;
                }
                // The holder is the click handler, and the tag carries the bound item so that
                // onClick can hand the right item to the listener even after the holder is
                // rebound.
                notificationViewHolder.itemView.setOnClickListener(notificationViewHolder);
                notificationViewHolder.itemView.setTag(notificationViewHolder.notification);
                break;
            }
            case TYPE_NOTIFICATION_DAY: {
                NotificationDayViewHolder notificationDayViewHolder = (NotificationDayViewHolder) holder;
                // The header's label is taken straight from the item's public text field.
                TextItem textItem = (TextItem) notifications.get(position);
                notificationDayViewHolder.notificationDayTextView.setText(textItem.text);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Each view-type code inflates its own row layout without attaching it to the parent, as
        // RecyclerView attaches rows itself.
        switch (viewType) {
            case TYPE_NOTIFICATION: {
                View view = inflater.inflate(R.layout.layout_notification_row, viewGroup, false);
                return new NotificationViewHolder(view);
            }
            case TYPE_NOTIFICATION_DAY: {
                View notificationDayView = inflater.inflate(R.layout.layout_notification_day_row, viewGroup, false);
                return new NotificationDayViewHolder(notificationDayView);
            }
        }
        return null;
    }

    /**
     * Receives the item stored in a tapped notification row's tag.
     */
    public interface OnNotificationClickListener {
        void onNotificationClick(@NonNull final ListItem notificationItem);
    }


    /**
     * Holds the views of one notification row, bound by annotation in the constructor, and acts as
     * that row's click handler.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.text_view_notification_message)
        public TextView notificationMessage;

        @BindView(R.id.image_view_notification)
        public ImageView notificationImage;

        @BindView(R.id.text_view_notification_time)
        public TextView notificationTime;

        @BindView(R.id.text_view_action_text)
        public TextView actionText;

        @BindView(R.id.image_view_notification_colored_dot)
        public ImageView notificationColorDot;

        @BindView(R.id.view_above_notification_dot)
        public View aboveNotificationDotHorizontalLineView;

        @BindView(R.id.view_below_notification_dot)
        public View belowNotificationDotVerticalLineView;

        @BindView(R.id.view_notification_row_partition)
        public View notificationSeparatorLine;

        /**
         * Set on every bind, so it always refers to the item currently shown in this row.
         */
        public NotificationItem notification;

        public NotificationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {
            // Reads back the item stored by onBindViewHolder rather than the holder field.
            final ListItem v = (ListItem) view.getTag();
            switch (view.getId()) {
                // Only clicks from a view with the row-layout id are handled. The message is
                // switched to the regular font at 13 straight away, so the row looks read before
                // the listener acts on it.
                case R.id.notification_row_relative_layout: {
                    Typeface notificationMessageTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Muli-Regular.ttf");
                    this.notificationMessage.setTextSize(13);
                    this.notificationMessage.setTypeface(notificationMessageTypeface);
                    listener.onNotificationClick(v);
                    break;
                }

            }
        }
    }

    /**
     * Holds the single text view of a day-header row.
     */
    public class NotificationDayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_notification_day)
        public TextView notificationDayTextView;

        public NotificationDayViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
