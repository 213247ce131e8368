package app.data.dao;

import mobi.dalmetix.app.domain.models.JoinEvent;

/**
 * Join event model store
 */
public abstract class JoinEventStore implements EntityDao<JoinEvent.JoinEventModel> {
}
