/*
 * Spinner adapter over a copy of the stall list with an extra placeholder row at position 0, so
 * adapter position p maps to stall p - 1. The placeholder row shows placeholderText in grey and
 * returns null from getItem; stall rows show the stall's description in black. getView and
 * getDropDownView build the same row, inflating a new layout on each call.
 */
package app.event.stall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Event;

public class StallSpinnerAdapter extends ArrayAdapter {

    public final Context context;
    /**
     * Text for row 0; nothing in this class sets it.
     */
    public       String  placeholderText;
    /**
     * Replaced in the constructor by a copy, so later changes to the caller's list do not reach
     * the rows.
     */
    public       List<Event.Stall> stalls = new ArrayList<>();

    public StallSpinnerAdapter(Context context, List<Event.Stall> stalls) {
        super(context, R.layout.item_spinner_event_stall, stalls);
        this.context = context;
        this.stalls = new ArrayList<>(stalls);

    }

    @Override
    public int getCount() {
        // For example, three stalls plus the placeholder row give 4 rows, even when the
        // placeholder text is null or empty.
        return stalls.size() + 1;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row with no parent and ignores convertView.
        View view = inflater.inflate(R.layout.item_spinner_event_stall, null);
        //Grab the name view of the row
        TextView txtTitle = (TextView) view.findViewById(R.id.text_view_name);

        String text = "";
        // Position 0 is the placeholder; position 2, for example, shows stalls.get(1).
        if (position > 0) {
            text = stalls.get(position - 1).description;
            txtTitle.setTextColor(context.getResources().getColor(android.R.color.black));
        } else {
            text = placeholderText;
            txtTitle.setTextColor(context.getResources().getColor(R.color.mobigrey));
        }
        txtTitle.setText(text);

        return view;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the placeholder row and, for example, the second stall for position 2.
        Event.Stall stall = position > 0 ? stalls.get(position - 1) : null;
        return stall;
    }

    @Override
    public int getPosition(Object item) {
        // Inverse of getItem: an item at list index 1 gives position 2, and an item not in the
        // list gives -1 + 1 = 0, the placeholder row.
        return stalls.indexOf((Event.Stall) item) + 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the placeholder row has id 0.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same row building as getDropDownView, again ignoring convertView.
        View view = inflater.inflate(R.layout.item_spinner_event_stall, null);
        //Grab the name view of the row
        TextView txtTitle = (TextView) view.findViewById(R.id.text_view_name);

        String text = "";
        if (position > 0) {
            text = stalls.get(position - 1).description;
            txtTitle.setTextColor(context.getResources().getColor(android.R.color.black));
        } else {
            text = placeholderText;
            txtTitle.setTextColor(context.getResources().getColor(R.color.mobigrey));
        }
        txtTitle.setText(text);

        return view;
    }
}
