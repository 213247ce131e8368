/*
 * Shows a list of events as rows with a cover image, a name and the first category as a tag, and
 * passes a tapped event to the dialog that hosts the list. onCreateViewHolder inflates each row
 * and EventViewHolder binds its views through ButterKnife. onBindViewHolder then fills the row
 * from the event at that position and sets its click listener. The events list is kept as given,
 * so getItemCount follows its current size.
 */
package mobi.dalmetix.app.features.event.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;

import app.image.MediaImageLoader;

import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.features.event.presentation.SelectEventDialogFragment;

/**
 * Adapter to show events.
 *
 */

public class EventAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<Event> events;
    public final LayoutInflater inflater;
    public final MediaPlayerFactory mediaLoaderFactory;
    public final EventSelector selector;

    public interface EventSelector {
        void onEventSelected(Event event);
    }

    public EventAdapter(@NonNull Context context, @NonNull List<Event> events,
                        @NonNull MediaPlayerFactory mediaLoaderFactory,
                        @NonNull EventSelector selector) {
        this.context = context;
        this.events = events;
        this.inflater = LayoutInflater.from(context);
        this.mediaLoaderFactory = mediaLoaderFactory;
        this.selector = selector;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder avatarViewHolder = (EventViewHolder) holder;
        Event event = events.get(position);
        avatarViewHolder.eventNameTextView.setText(event.name);

        // Only the first category is shown; with a null or empty category list the tag view is not
        // set here.
        if (event.categories != null && event.categories.size() > 0) {
            avatarViewHolder.eventTagTextView.setText(event.categories.get(0));
        }

        MediaImageLoader mediaPlayer = (MediaImageLoader) mediaLoaderFactory.create("image/*");
        mediaPlayer.loadUrlImage(context, avatarViewHolder.eventLogoImageView, event.coverUrl);

        // The lambda captures this bind's event, so a recycled row selects the event it now shows.
        avatarViewHolder.itemView.setOnClickListener(view -> avatarViewHolder.select(event, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventViewHolder(inflater.inflate(R.layout.item_event, parent, false));
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view_event_logo)
        public ImageView eventLogoImageView;
        @BindView(R.id.text_view_event_name)
        public TextView eventNameTextView;
        @BindView(R.id.text_view_event_tag)
        public TextView eventTagTextView;

        public EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void select(Event event, View view) {
            // The selector must be a SelectEventDialogFragment or this cast throws; the event goes
            // to that fragment's listener rather than through onEventSelected, and the dialog is
            // then dismissed.
            SelectEventDialogFragment fragment = (SelectEventDialogFragment) selector;
            fragment.listener.onEventSelected(event);
            fragment.dismiss();
        }
    }
}
