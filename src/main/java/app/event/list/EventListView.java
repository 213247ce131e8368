/*
 * Operations an event list screen offers its presenter: render the events, open, edit or share
 * one, and show status codes.
 */
package app.event.list;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;

import java.util.List;

import mobi.dalmetix.app.domain.models.Event;

public interface EventListView {

    void showEvents(List<Event> maps);

    void openEvent(Event event);

    void editEvent(Event event);

    void shareEvent(Event event);

    void showSuccess(SuccessCode code);

    void showError(ErrorCode code);
}
