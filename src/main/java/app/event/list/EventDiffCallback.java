/*
 * DiffUtil callback over two event lists: items match by their type field, and a matched pair
 * counts as unchanged only when both names are equal and both cover urls are present and equal.
 */
package app.event.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import mobi.dalmetix.app.domain.models.Event;

public class EventDiffCallback extends DiffUtil.Callback {

    public final List<Event> oldList;
    public final List<Event> newList;

    public EventDiffCallback(List<Event> oldEvents, List<Event> newEvents) {
        oldList = oldEvents;
        newList = newEvents;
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
        Event oldItem = oldList.get(oldItemPosition);
        Event newItem = newList.get(newItemPosition);
        // type serves as identity here and must be non-null on the old item.
        return oldItem.type.equals(newItem.type);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Event oldItem = oldList.get(oldItemPosition);
        Event newItem = newList.get(newItemPosition);

        // A null coverUrl on either side makes the pair report changed, so it is rebound on every
        // diff; name must be non-null on the old item.
        return oldItem.name.equals(newItem.name) && oldItem.coverUrl != null && newItem.coverUrl != null && oldItem.coverUrl.equals(newItem.coverUrl);
    }
}
