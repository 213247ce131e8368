/*
 * Shows AddressItem rows in a RecyclerView, choosing a layout and view holder from each item's
 * mode, and tracks one selected item. Binding checks a row's radio button only when its item is
 * the selected one. Clicking a row makes it selected, hands it to the listener held by the
 * SelectAddressFragment, and then redraws every row. The constructor stores the caller's list
 * itself rather than a copy, so later changes to that list appear once the adapter is notified.
 */
package mobi.dalmetix.app.features.addresspicker.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.features.addresspicker.picker.AddressItem;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features.addresspicker.presentation.SelectAddressFragment;

public class AddressListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The constructor always replaces this empty list, so it is never the one shown.
     */
    public List<AddressItem> items = new ArrayList<>();
    /**
     * Null until the first click, so no radio starts checked; items are compared by identity, so
     * an equal but distinct item does not count as selected.
     */
    public AddressItem selected = null;

    /**
     * Declares no methods; the click handlers only use it to reach the fragment behind it.
     */
    public interface SelectionListener {

    }

    public final SelectionListener selectionListener;

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(AddressItem item);
    }
    /**
     * Used for mode 1: the title shows the label and the subtitle shows the formatted address.
     */
    public class CurrentLocationViewHolder extends AddressListAdapter.BaseViewHolder {
        public TextView title;
        public TextView subtitle;
        public RadioButton radio;

        public CurrentLocationViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvMain);
            subtitle = view.findViewById(R.id.tvSub);
            radio = view.findViewById(R.id.rbLocation);
        }

        @Override
        public void bind(final AddressItem item) {
            title.setText(item.label);
            subtitle.setText(item.address.formattedAddress);
            if (selected == item) {
                radio.setChecked(true);
            } else {
                radio.setChecked(false);
            }
            itemView.setOnClickListener((e) -> {
                selected = item;
                radio.setChecked(true);
                if (selectionListener != null) {
                    SelectAddressFragment.SelectAddressListener listener =
                            ((SelectAddressFragment) selectionListener).listener;
                    if (listener != null) {
                        listener.onAddressSelected(item);
                    }
                }
                // Rebinding every row unchecks the radio of the previously selected item, so only
                // one radio stays checked at a time.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Used for modes 0, 2 and 3, which share one layout.
     */
    public class LocationViewHolder extends AddressListAdapter.BaseViewHolder {
        public TextView title;
        public RadioButton radio;

        public LocationViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvMain);
            radio = view.findViewById(R.id.rbLocation);
        }

        @Override
        public void bind(final AddressItem item) {
            // Mode 0 rows show the address text; modes 2 and 3 show the label instead.
            if (item.mode == 0) {
                title.setText(item.address.formattedAddress);
            } else {
                title.setText(item.label);
            }

            if (selected == item) {
                radio.setChecked(true);
            } else {
                radio.setChecked(false);
            }
            itemView.setOnClickListener((e) -> {
                selected = item;
                radio.setChecked(true);
                if (selectionListener != null) {
                    SelectAddressFragment.SelectAddressListener listener =
                            ((SelectAddressFragment) selectionListener).listener;
                    if (listener != null) {
                        listener.onAddressSelected(item);
                    }
                }
                notifyDataSetChanged();
            });
        }
    }

    public AddressListAdapter(@NonNull Context context, @NonNull List<AddressItem> items,
                              @NonNull SelectionListener selectionListener) {
        this.context = context;
        this.items = items;
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // the item modes 0 to 3 double as view types
    @Override
    public int getItemViewType(int position) {
        // Any mode outside 0 to 3 maps to view type -1.
        switch (items.get(position).mode) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates extends BaseViewHolder.
        BaseViewHolder vh = (BaseViewHolder) holder;
        AddressItem item = items.get(position);
        vh.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        BaseViewHolder holder = null;
        // Only type 1 gets the current-location layout with a subtitle; types 0, 2 and 3 all
        // inflate layout_location into a LocationViewHolder.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.layout_location, parent, false);
                holder = new LocationViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.layout_current_location, parent, false);
                holder = new CurrentLocationViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.layout_location, parent, false);
                holder = new LocationViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.layout_location, parent, false);
                holder = new LocationViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }
}
