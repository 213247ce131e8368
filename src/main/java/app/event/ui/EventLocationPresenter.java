/*
 * Presents the choice of a location or a stall for an event. Calls must come in order: attachView
 * first, then start, which stores the ids and the event, seeds the location from the event layout
 * origin and asks the repository for an invite. loadEvent, submitSelection and cancelStall all
 * read the stored event. The repository replies through the listener callbacks, which update the
 * shared location and stall fields and drive the view.
 */
package app.event.ui;

import app.log.AppLog;
import android.util.Log;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.event.EventRepository;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;

import java.util.List;

import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;

public class EventLocationPresenter
    implements EventLocationPresenterApi, EventRepository.EventSearchListener,
    EventRepository.SearchFilterListener, EventRepository.EventInviteListener,
    EventRepository.EventCreatedListener {

    /**
     * Set by attachView. start, loadEvent, onLocationChanged and every callback use it without a
     * null check, so it must be attached first.
     */
    public EventLocationView view;

    /**
     * Seeded from the event layout origin in start and replaced by onLocationChanged. It is the
     * fallback that onLocationLoaded shows on failure.
     */
    public Location location;

    public String eventId;
    public String avatarId;
    public String stallCode;

    /**
     * Set by chooseStall and read by submitSelection.
     */
    public Event.Stall selectedStall;
    /**
     * Set to the first stall of a non-empty list in onStallsLoaded. cancelStall reads its name, so
     * such a list must arrive before cancelStall is called.
     */
    public Event.Stall pendingStall;
    public Event event;

    public final EventRepository interactor;

    public EventLocationPresenter(
            @NonNull EventRepository interactor
    ) {
        this.interactor = interactor;
    }

    @Override public void attachView(EventLocationView view) {
        this.view = view;
    }

    @Override
    public void loadEvent() {
        // Shows the stored event right away, then asks the repository to filter for it. The
        // results come back through this presenter as the listener.
        this.view.showEvent(this.event);
        this.interactor.filterEvents(
                this.event.type,
                this.eventId,
                this.avatarId,
                this
        );
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        this.view.showLocation(this.location);
    }

    @Override
    public void submitSelection() {
        // The two requests are independent. After start with a non-null origin and a
        // chooseStall(s), one submit sends both createEventAt and createEvent.
        if (location != null) {
            this.interactor.createEventAt(
                    event.type,
                    eventId,
                    avatarId,
                    location,
                    this
            );
        }

        if (selectedStall != null) {
            // The chosen stall's name goes where createEventAt takes the event id, and the stall
            // code from start goes along with it.
            this.interactor.createEvent(
                    event.type,
                    selectedStall.name,
                    avatarId,
                    stallCode,
                    this
            );
        }
    }

    @Override public void start(String eventId,
                                String avatarId,
                                String stallCode,
                                Event event) {
        this.eventId = eventId;
        this.avatarId = avatarId;
        this.stallCode = stallCode;
        this.event = event;

        // Seeding from the layout origin lets submitSelection send a location even if
        // onLocationChanged never fires.
        this.location = event.layout.origin;
        this.view.showAvatar(event.name);
        // The avatar id is logged at ERROR level on every start.
        AppLog.log("AvatarId " + avatarId, Log.ERROR);
        this.interactor.inviteToEvent(
                event.type,
                avatarId,
                this
        );
    }

    @Override public void cancelStall() {
        this.interactor.updateEventDetails(
                event.type,
                pendingStall.name,
                avatarId,
                "",
                this
        );
    }

    /**
     * On an error or a null result, the view shows the last known location instead. A loaded
     * location is only displayed and is not stored, so submitSelection still sends the previous
     * one.
     */
    public void onLocationLoaded(Location location, Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
        if(throwable != null || location == null) {
            this.view.showLocation(this.location);
        }else{
            this.view.showLocation(location);
        }
    }

    @Override public void chooseStall(Event.Stall stall) {
        this.selectedStall = stall;
        this.view.showStall(this.selectedStall);
    }

    /**
     * Closes the view but keeps the reference, so later callbacks still reach it.
     */
    @Override public void detach() {
        view.close();
    }

    /**
     * A successful update shows success and closes the screen. A failure keeps the screen open and
     * shows an error.
     */
    public void onLocationUpdated(Location location, Throwable throwable) {
        if (throwable == null) {
            this.view.showSuccess(SuccessCode.LOCATION_UPDATE_SUCCESS);
            this.view.close();
        } else {
            throwable.printStackTrace();
            this.view.showError(ErrorCode.LOCATION_UPDATE_FAILED);
        }
    }

    /**
     * The eventId parameter shadows the field. When it is null, the full list is shown to pick
     * from. Otherwise the first stall becomes pending: for example, stalls [A, B] give
     * pendingStall A, options [A, B] and showStall(A). An empty list leaves the event instead.
     */
    public void onStallsLoaded(String eventType,
                               String eventId,
                               List<Event.Stall> stalls,
                               Throwable throwable) {
        if (throwable == null) {
            if (eventId == null) {
                this.view.showStallList(stalls);
            } else {
                if (stalls.size() > 0) {
                    pendingStall = stalls.get(0);
                    this.view.showStallOptions(stalls);
                    this.view.showStall(stalls.get(0));
                } else {
                    this.interactor.leaveEvent(event.type, this);
                }
            }
        } else {
            this.view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR);
            throwable.printStackTrace();
        }
    }

    /**
     * The match ignores case, so "Cancelled" reports a cancellation and leaves the event. Any
     * other message, including null or empty, counts as a successful selection.
     */
    public void onStallSelected(String eventType, String eventId, String message, Throwable throwable) {
        if (throwable == null) {
            if (!TextUtils.isEmpty(message) &&
                    message.equalsIgnoreCase("cancelled")) {
                this.view.showSuccess(SuccessCode.STALL_CANCEL_SUCCESS);
                this.interactor.leaveEvent(event.type, this);
            } else {
                this.view.showSuccess(SuccessCode.STALL_SELECTION_SUCCESS);
            }
        } else {
            this.view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR);
            throwable.printStackTrace();
        }
    }
}
