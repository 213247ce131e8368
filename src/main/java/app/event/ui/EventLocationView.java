/*
 * Display and navigation callbacks driven by the presenter: location, stalls, event and avatar
 * name, success and error codes, and closing the screen.
 */
package app.event.ui;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;

import java.util.List;

import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;

public interface EventLocationView {

    void showError(ErrorCode message);

    void showSuccess(SuccessCode message);

    void showLocation(Location location);

    void showStall(Event.Stall stall);

    void showStallOptions(List<Event.Stall> stalls);

    void close();

    void showStallList(List<Event.Stall> stalls);

    void showAvatar(String name);

    void showEvent(Event event);
}
