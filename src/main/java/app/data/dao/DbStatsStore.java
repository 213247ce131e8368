package app.data.dao;

import mobi.dalmetix.app.domain.models.DbStats;

/**
 * DbStats store
 */
public abstract class DbStatsStore implements EntityDao<DbStats> {

}
