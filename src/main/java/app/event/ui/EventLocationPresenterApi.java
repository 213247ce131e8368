/*
 * Operations a location or stall screen calls on its presenter. In EventLocationPresenter,
 * attachView must come before start, and start before the calls that read the event.
 */
package app.event.ui;

import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;

public interface EventLocationPresenterApi {

    void start(String eventId, String avatarId, String stallCode, Event event);

    void loadEvent();

    void attachView(EventLocationView view);

    void onLocationChanged(Location location);

    void submitSelection();

    void chooseStall(Event.Stall stall);

    void cancelStall();

    void detach();
}
