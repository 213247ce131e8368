package mobi.dalmetix.app.features.event.presentation.eventlist;

import android.util.Log;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.image.MediaImageLoader;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Event;

public class EventListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LayoutInflater layoutInflater;
    public final MediaPlayerFactory imageLoaderFactory;

    public final EventActionListener listener;
    /**
     * The activity clears and refills this list object directly after dispatching a diff, so it
     * must stay the same mutable list.
     */
    public List<Event> events = new ArrayList<>();

    public EventListAdapter(@NonNull Context context,
            @NonNull MediaPlayerFactory imageLoaderFactory,
            @NonNull EventActionListener listener) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.imageLoaderFactory = imageLoaderFactory;

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_my_hosted_event, parent, false);
        return new EventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder hostedEventViewHolder = (EventViewHolder) holder;
        Event event = events.get(position);
        hostedEventViewHolder.eventNameTextView.setText(event.name);
        // With null or empty categories, the tag text is set to null, which clears anything a
        // recycled row still shows.
        if (event.categories != null && event.categories.size() > 0) {
            hostedEventViewHolder.eventTagTextView.setText(event.categories.get(0));
        } else {
            hostedEventViewHolder.eventTagTextView.setText(null);
        }

        // TextUtils.isEmpty treats both null and "" as no cover, so those rows get the fallback
        // icon.
        if (!TextUtils.isEmpty(event.coverUrl)) {
            MediaImageLoader loader = (MediaImageLoader) imageLoaderFactory.create("image/*");

            loader.loadUrlImage(context, hostedEventViewHolder.eventLogoImageView,
                    event.coverUrl);
        } else{
            // Setting the icon explicitly replaces the image a recycled row may still hold from an
            // earlier event.
            hostedEventViewHolder.eventLogoImageView.setImageResource(R.drawable.event_list_icon);
        }

        // The position is captured now and resolved against events only when the click fires.
        hostedEventViewHolder.itemView.setOnClickListener(view -> hostedEventViewHolder.onItemClick(position, view));
        hostedEventViewHolder.editNotificationView.setOnClickListener(view -> hostedEventViewHolder.onEditNotificationClick(position, view));
        hostedEventViewHolder.sendNotificationView.setOnClickListener(view -> hostedEventViewHolder.onSendNotificationClick(position, view));
        hostedEventViewHolder.itemView.setOnLongClickListener(hostedEventViewHolder);

        // The tag carries the bound event to onLongClick, which gets only the view.
        hostedEventViewHolder.itemView.setTag(event);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class EventViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        @BindView(R.id.image_view_event_logo)
        public ImageView eventLogoImageView;

        @BindView(R.id.text_view_event_name)
        public TextView eventNameTextView;

        @BindView(R.id.text_view_event_tag)
        public TextView eventTagTextView;

        @BindView(R.id.view_send_notification)
        public LinearLayout sendNotificationView;

        @BindView(R.id.view_edit_notification)
        public LinearLayout editNotificationView;

        public EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onItemClick(int position, View view) {
            listener.onEventClick(events.get(position));
        }

        public void onEditNotificationClick(int position, View view){
            listener.onEditNotificationClick(events.get(position));
        }

        public void onSendNotificationClick(int position, View view){
            listener.onSendNotificationClick(events.get(position));
        }

        @Override
        public boolean onLongClick(View view) {
            Logger.log("EventLongClick:", Log.ERROR);
            Event event = (Event) view.getTag();
            int id = view.getId();

            // The listener fires only when the pressed view has the id
            // relative_layout_event_list_item. Any other id returns false, so the long press is
            // not consumed.
            if(id == R.id.relative_layout_event_list_item) {
                listener.onEventLongClick(event);
                Logger.log("EventIDD:" + event.type, Log.ERROR);
                return true;
            }

            return false;
        }
    }

    /**
     * Implemented by EventListActivity, which turns each callback into editing, sharing or opening
     * the event.
     */
    public interface EventActionListener {
        void onEventClick(Event event);

        void onEventLongClick(Event event);

        void onEditNotificationClick(Event event);

        void onSendNotificationClick(Event event);
    }
}
