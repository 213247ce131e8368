/*
 * Shows the events in a RecyclerView and routes each row action to another screen or dialog. A
 * plain click or edit opens the creation screen with the event, and send opens the notification
 * screen. A long click shows an options dialog whose choice removes the event through the
 * presenter's repository. onCreate takes the presenter and image loader factory from the
 * application's component, builds the adapter, and only then attaches itself to the presenter,
 * which pushes lists into showEvents. Several row callbacks reach editEvent, shareEvent or
 * openEvent through the presenter's view field rather than calling them directly.
 */
package mobi.dalmetix.app.features.event.presentation.eventlist;

import android.util.Log;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.injection.component.AppComponent;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.event.list.EventDiffCallback;
import app.event.list.EventListBackListener;
import app.event.list.EventListView;
import app.client.core.platform.image.di.ProvideImageLoaderFactoryFactory;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity;
import mobi.dalmetix.app.features.event.presentation.eventnotification.EventNotificationActivity;

public class EventListActivity extends BaseActivity implements EventListView, EventListAdapter.EventActionListener {

    @BindView(R.id.recycler_view_events)
    public RecyclerView eventsRecyclerView;

    public EventListPresenter presenter;

    public MediaPlayerFactory imageLoaderFactory;

    public EventListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        // Binding must follow setContentView, because the generated binding looks views up in the
        // inflated layout and also wires the create button.
        ButterKnife.bind(this);

        // Resolve dependencies from the application component
        AppComponent component = (AppComponent) ((IamHereApplication) getApplication()).appComponent;
        component.getAvatarConfig();
        component.preferenceHelperProvider.get();
        presenter = component.eventListPresenterProvider.get();
        imageLoaderFactory = ProvideImageLoaderFactoryFactory.provideImageLoaderFactory(component.imageLoaderModule);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_events_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new EventListBackListener(this));

        // The activity serves as both the adapter's context and its action listener.
        adapter = new EventListAdapter(this, imageLoaderFactory, this);
        eventsRecyclerView.setAdapter(adapter);

        // The view is attached last, so the adapter exists by the time the presenter can call
        // showEvents.
        presenter.attachView(this);
    }

    @Override
    public void showEvents(List<Event> events) {
        EventListAdapter adapter = this.adapter;
        // The diff compares the adapter's current list with the new one before that list is
        // changed. The same list object is then refilled in place, because the adapter and its
        // view holders read adapter.events directly.
        DiffUtil.calculateDiff(new EventDiffCallback(adapter.events, events)).dispatchUpdatesTo(adapter);
        adapter.events.clear();
        adapter.events.addAll(events);
    }

    @Override
    public void showError(ErrorCode errorCode) {
        // Errors and successes are shown as long toasts built from the string resource each code
        // carries.
        Toast.makeText(this, errorCode.messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSuccess(SuccessCode successCode) {
        Toast.makeText(this, successCode.messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEventClick(Event event) {
        ((EventListPresenterImpl) presenter).view.editEvent(event);
    }

    @Override
    public void onEventLongClick(Event event) {
        ((EventListPresenterImpl) presenter).view.shareEvent(event);
    }

    @Override
    public void editEvent(Event event) {
        Intent intent = new Intent(this, CreateEventActivity.class);
        // The whole event goes under the "event" key; the create button in the generated binding
        // starts the same screen with no extra.
        intent.putExtra("event", event);
        startActivity(intent);
    }

    @Override
    public void shareEvent(Event event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.title_select_option));
        // Every option deletes the event, because which is never read.
        builder.setItems(getResources().getStringArray(R.array.options), (dialog, which) -> {
            EventListPresenterImpl impl = (EventListPresenterImpl) presenter;
            // event.type serves as the event's id here: it is logged at error level and then
            // passed to removeEvent.
            AppUtils.appendAndLog(AppUtils.newBuilder("EventIDD:"), event.type, Log.ERROR);
            // The presenter itself is passed as the listener, so the delete result comes back
            // through its onAvatarFailure, which shows a toast.
            impl.repository.removeEvent(event.type, impl);
        });
        builder.show();
    }

    @Override
    public void openEvent(Event event) {
        Intent intent = new Intent(this, EventNotificationActivity.class);
        intent.putExtra("event_id", event.type);
        intent.putExtra("event_name", event.name);
        // The cast requires categories to be an ArrayList or null; the creation form builds an
        // ArrayList.
        intent.putStringArrayListExtra("event_tags", (ArrayList<String>) event.categories);
        startActivity(intent);
    }

    @Override
    public void onEditNotificationClick(Event event) {
        ((EventListPresenterImpl) presenter).view.editEvent(event);
    }

    @Override
    public void onSendNotificationClick(Event event) {
       ((EventListPresenterImpl) presenter).view.openEvent(event);
    }
}
