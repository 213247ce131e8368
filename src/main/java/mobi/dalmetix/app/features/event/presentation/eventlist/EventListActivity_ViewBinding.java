/*
 * Binds the event list's RecyclerView to its field and makes the create button start the creation
 * screen. That intent carries no extras, unlike editEvent, which puts the event under "event".
 * Lookups throw if an id is missing from the source view, and unbind leaves the field set.
 */
package mobi.dalmetix.app.features.event.presentation.eventlist;

import android.content.Intent;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventListActivity_ViewBinding implements Unbinder {
  @UiThread
  public EventListActivity_ViewBinding(final EventListActivity target, View source) {
    target.eventsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_events, "field 'eventsRecyclerView'", RecyclerView.class);
    View view;
    // The create button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.button_create_event, "method 'onFabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.startActivity(new Intent(target, CreateEventActivity.class));
      }
    });
  }

  @Override
  public void unbind() {
    // Bound views are not released here.
  }
}
