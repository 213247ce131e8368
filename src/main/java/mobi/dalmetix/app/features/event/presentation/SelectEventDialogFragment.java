/*
 * Shows a title-less dialog that lists events and reports the one the user taps to the hosting
 * activity. When attached, it takes the activity as its listener. When its view is created, it
 * binds the layout, gets an image loader factory from the application's component, and builds the
 * list adapter from the events field. A tap comes back through the adapter to onEventSelected,
 * which forwards the event and closes the dialog. The events list must be assigned before the
 * dialog is shown, because the adapter reads it only once, while the view is created.
 */
package mobi.dalmetix.app.features.event.presentation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.features.event.presentation.adapter.EventAdapter;
import app.client.core.platform.image.di.ProvideImageLoaderFactoryFactory;

public class SelectEventDialogFragment extends DialogFragment implements EventAdapter.EventSelector {
    /**
     * Assigned in onAttach from the hosting activity. It is used only when an event is picked.
     */
    public EventSelectionListener listener;
    /**
     * Read once when the adapter is built, so later reassignment does not change what the open
     * dialog shows.
     */
    public List<Event> events;

    @BindView(R.id.recycler_view_events)
    public RecyclerView eventRecyclerView;

    /**
     * Resolved again from the application component each time the view is created, then handed to
     * the adapter for loading images.
     */
    public MediaPlayerFactory imageLoader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement EventSelectionListener, or this cast throws
        // ClassCastException when the fragment attaches.
        listener = (EventSelectionListener) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set, so the title bar is removed
        // here, right after the dialog is built and before the fragment's view is put into it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_list, container, false);

        // Fills eventRecyclerView and wires the cancel text through the generated binding class.
        // It must run before the RecyclerView is used below.
        ButterKnife.bind(this, view);

        // Assumes the Application subclass is IamHereApplication. The fragment is attached at this
        // point, so getActivity is available.
        IamHereApplication app = (IamHereApplication)(getActivity().getApplication());
        AppComponent appComponent = (AppComponent) app.appComponent;
        imageLoader = ProvideImageLoaderFactoryFactory.provideImageLoaderFactory(appComponent.imageLoaderModule);

        // Passing this as the selector is what routes taps in the list back to onEventSelected.
        eventRecyclerView.setAdapter(new EventAdapter(getContext(),
                events, imageLoader, this));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
    }

    @Override
    public void onEventSelected(Event event) {

        // The listener is told first and the dialog dismissed afterwards, so the activity gets the
        // event while the dialog is still attached.
        listener.onEventSelected(event);
        SelectEventDialogFragment.this.dismiss();

    }

    /**
     * Implemented by whichever activity hosts the dialog, as the cast in onAttach requires.
     */
    public interface EventSelectionListener {
        void onEventSelected(Event event);
    }
}
