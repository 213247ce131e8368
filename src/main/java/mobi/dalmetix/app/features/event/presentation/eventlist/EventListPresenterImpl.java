/*
 * Feeds the event list from the repository's LiveData and turns delete results into messages.
 * onCreated subscribes to the repository's events and forwards each new list to the view.
 * onAvatarFailure receives the outcome of removeEvent calls that pass this presenter as their
 * listener.
 */
package mobi.dalmetix.app.features.event.presentation.eventlist;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import app.event.EventRepository;

import java.util.List;

import mobi.dalmetix.app.domain.models.Event;

public class EventListPresenterImpl extends EventListPresenter implements
        EventRepository.AvatarFailureListener {

    public final EventRepository repository;
    public LiveData<List<Event>> events;

    public EventListPresenterImpl(@NonNull EventRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onCreated() {
        events = repository.observeEvents();
        // LiveData delivers to this observer only while lifecycleOwner is active and drops it once
        // the owner is destroyed, so onDestroyed has nothing to remove.
        events.observe(lifecycleOwner, events -> view.showEvents(events));
    }

    @Override
    public void onDestroyed() {
    }

    @Override
    public void onAvatarFailure(String avatarId, Throwable throwable) {
        // A null throwable means the delete succeeded; any non-null throwable is printed and
        // reported as a failed delete.
        if(throwable ==null) view.showSuccess(SuccessCode.EVENT_DELETE_SUCCESS);
        else {
            throwable.printStackTrace();
            view.showError(ErrorCode.EVENT_DELETE_FAILED);
        }
    }
}
