/*
 * Lists an event's stalls with description, price and area, filters them by description through a
 * StallFilter, and hands a tapped stall to the hosting dialog. Two lists are kept: allStalls is
 * the full list given to the constructor, and displayedStalls is the list the rows are drawn from.
 * Both start as the same list, and the filter later replaces displayedStalls. Item count and
 * binding both read displayedStalls, so positions refer to the filtered view.
 */
package mobi.dalmetix.app.features.event.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.features.event.presentation.SelectEventStallDialogFragment;

/**
 * Adapter to show the stalls of an event.
 *
 */

public class EventStallsAdapter extends RecyclerView.Adapter implements Filterable {

    public final Context context;
    public List<Event.Stall> displayedStalls = new ArrayList<>();//all and filtered.
    public final LayoutInflater inflater;
    public final List<Event.Stall> allStalls;
    public final StallSelector selector;
    private Filter filter;

    public interface StallSelector {
        void onStallSelected(Event.Stall stall);
    }

    public EventStallsAdapter(@NonNull Context context, @NonNull List<Event.Stall> allStalls,
                              @NonNull StallSelector selector) {
        this.context = context;
        this.allStalls = allStalls;
        displayedStalls = allStalls;
        this.inflater = LayoutInflater.from(context);
        this.selector = selector;
    }

    @Override
    public int getItemCount() {
        return displayedStalls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventStallViewHolder vh = (EventStallViewHolder) holder;
        Event.Stall stall = displayedStalls.get(position);
        vh.eventNameTextView.setText(stall.description);
        // Prices are formatted as Indian rupees in the en-IN locale with no fraction digits; the
        // formatter is built anew on each bind.
        Currency currency = Currency.getInstance("INR");
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en","in"));
        currencyFormat.setMaximumFractionDigits(0);
        currencyFormat.setCurrency(currency);

        // Price is capacity times number; for example, capacity 500 and number 4 give 2000, shown
        // as a whole rupee amount. The number also fills the area label.
        int price = stall.capacity * stall.number;
        vh.priceTextView.setText(context.getString(R.string.label_price,
                currencyFormat.format(price)));
        vh.areaTextView.setText(context.getString(R.string.label_area, stall.number));

        vh.itemView.setOnClickListener(view -> vh.select(stall, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventStallViewHolder(inflater.inflate(R.layout.item_spinner_popup_event_stall, parent, false));
    }

    public class EventStallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_name)
        public TextView eventNameTextView;
        @BindView(R.id.text_view_price)
        public TextView priceTextView;
        @BindView(R.id.text_view_area)
        public TextView areaTextView;

        public EventStallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void select(Event.Stall stall, View view) {
            // The selector must be a SelectEventStallDialogFragment or this cast throws; the
            // keyboard is hidden, the stall goes to the fragment's listener and the dialog closes,
            // in that order.
            SelectEventStallDialogFragment fragment = (SelectEventStallDialogFragment) selector;
            fragment.hideKeyboard();
            fragment.listener.onStallSelected(stall);
            fragment.dismiss();
        }

    }

    @Override
    public Filter getFilter() {
        // Every call returns the same filter bound to this adapter.
        if (filter == null) {
            filter = new EventStallsAdapter$StallFilter(this);
        }
        return filter;
    }
}
