/*
 * Abstract presenter type for the event list, tied to EventListView through BasePresenter and
 * implemented by EventListPresenterImpl.
 */
package mobi.dalmetix.app.features.event.presentation.eventlist;

import app.event.list.EventListView;

import mobi.dalmetix.app.core.base.BasePresenter;

public abstract class EventListPresenter extends BasePresenter<EventListView> {
}
