/*
 * Extends the CrudRepository contract for Event with a query that takes a non-null search string
 * and returns the events as one Observable list.
 */
package app.data.cloud;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Event;

public abstract class EventRepository implements CrudRepository<Event> {

    public abstract Observable<List<Event>> getEvents(@NonNull final String search);
}
