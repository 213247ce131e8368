/*
 * Tells DiffUtil how two snapshots of a mixed notification list relate: text rows match on their
 * text, notification rows on their id, and any pair of different row kinds is never the same item.
 */
package app.notification.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.notification.item.ListItem;
import app.notification.item.NotificationItem;
import app.notification.item.TextItem;

import java.util.List;

public class NotificationDiffCallback extends DiffUtil.Callback {

    /**
     * Both lists are held by reference and read during the diff, so they must not change while
     * DiffUtil runs.
     */
    public final List<ListItem> oldList;
    public final List<ListItem> newList;

    public NotificationDiffCallback(List<ListItem> oldList, List<ListItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = oldList.get(oldItemPosition);
        ListItem newItem = newList.get(newItemPosition);
        if(oldItem instanceof TextItem && newItem instanceof TextItem ) {
            return ((TextItem) oldItem).text.equals(((TextItem) newItem).text);
        } else if(oldItem instanceof NotificationItem && newItem instanceof NotificationItem ) {
            // The old item's id must be non-null, since equals is called on it.
            return ((NotificationItem) oldItem).getNotificationId().equals(((NotificationItem) newItem).getNotificationId());
        }

        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = oldList.get(oldItemPosition);
        ListItem newItem = newList.get(newItemPosition);
        if(oldItem instanceof TextItem && newItem instanceof TextItem ) {
            return ((TextItem) oldItem).text.equals(((TextItem) newItem).text);
        } else if(oldItem instanceof NotificationItem && newItem instanceof NotificationItem ) {
            // Content equality looks only at time, so a notification whose text or image changed
            // while its time did not is not redrawn.
            return ((NotificationItem) oldItem).getTime().equals(((NotificationItem) newItem).getTime());
        }

        return false;
    }
}
