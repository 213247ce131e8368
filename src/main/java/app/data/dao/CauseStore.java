package app.data.dao;

import mobi.dalmetix.app.domain.models.Cause;

/**
 *Cause store
 */
public abstract class CauseStore implements EntityDao<Cause> {
}
