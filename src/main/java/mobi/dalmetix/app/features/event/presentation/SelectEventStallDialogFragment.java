/*
 * Shows a title-less, searchable dialog of stalls and returns the picked stall to the hosting
 * activity. The stalls list must be assigned before showing; the location activity does that
 * before calling show. Creating the view builds the adapter from that list, adds row dividers, and
 * filters the adapter on every search query change or submit. A tap comes back through the adapter
 * to onStallSelected, which forwards the stall to the activity and dismisses the dialog.
 */
package mobi.dalmetix.app.features.event.presentation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.features.event.presentation.adapter.EventStallsAdapter;

public class SelectEventStallDialogFragment extends DialogFragment implements EventStallsAdapter.StallSelector {

    /**
     * Taken from the hosting activity in onAttach.
     */
    public StallSelectionListener listener;
    /**
     * Kept as a field so the query listener can reach its filter.
     */
    public EventStallsAdapter stallsAdapter;

    @BindView(R.id.recycler_view_event_stalls)
    public RecyclerView eventStallsRecyclerView;

    @BindView(R.id.search_view_stalls)
    public SearchView stallsSearchView;

    /**
     * Read once when the adapter is built in onCreateView.
     */
    public List<Event.Stall> stalls;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement StallSelectionListener, or attaching throws
        // ClassCastException.
        listener = (StallSelectionListener) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before any content is added to the window, which is the order window features
        // need.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_stall_list, container, false);

        ButterKnife.bind(this, view);

        this.eventStallsRecyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(),
                        DividerItemDecoration.VERTICAL));

        // Passing this as the selector routes taps on rows back to onStallSelected.
        this.stallsAdapter = new EventStallsAdapter(getContext(), this.stalls, this);
        eventStallsRecyclerView.setAdapter(this.stallsAdapter);

        // Filtering on both submit and each text change narrows the list while the user types.
        // Returning false in both leaves SearchView's default handling in place.
        stallsSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                stallsAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                stallsAdapter.getFilter().filter(newText);
                return false;
            }
        });

        // Hides the soft keyboard when the dialog opens, using the search field's window token.
        hideKeyboard();

        return view;
    }

    public final void hideKeyboard() {
        // Needs an attached activity to reach the input method service.
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(this.stallsSearchView.getWindowToken(), 0);
    }

    /**
     * Implemented by SelectEventLocationActivity, which moves its spinner to the chosen stall.
     */
    public interface StallSelectionListener {
        void onStallSelected(Event.Stall stall);
    }

    @Override
    public void onStallSelected(Event.Stall stall) {
        // The activity is told first and the dialog dismissed afterwards.
        listener.onStallSelected(stall);
        SelectEventStallDialogFragment.this.dismiss();
    }
}
