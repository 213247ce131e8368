package app.data.dao;

import mobi.dalmetix.app.domain.models.Event;

/**
 * Event store
 */
public abstract class EventStore implements EntityDao<Event> {

}
