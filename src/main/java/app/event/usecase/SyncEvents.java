/*
 * Streams a user's events from EventRepository.getEventsByUser as an Observable, logging a message
 * at ERROR level each time the stream is built.
 */
package app.event.usecase;

import android.util.Log;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.log.Logger;

import mobi.dalmetix.app.domain.models.Event;

import app.base.usecase.UseCase;

/**
 * This class is responsible for syncing all Events
 */
public class SyncEvents extends UseCase<List<Event>> {

    public final EventRepository eventRepository;

    /**
     * No method here assigns userId, so the caller sets this public field before the stream is
     * built.
     */
    public String userId;

    public SyncEvents(@NonNull ThreadPoolExecutor executor, @NonNull EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    @Override
    public Observable<List<Event>> buildStream() {
        Logger.log("SyncEvents ", Log.ERROR);
        return eventRepository.getEventsByUser(userId);
    }
}
