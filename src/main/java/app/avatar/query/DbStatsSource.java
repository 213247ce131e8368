/*
 * Supplies database statistics as LiveData that observers can watch.
 */
package app.avatar.query;

import androidx.lifecycle.LiveData;

import mobi.dalmetix.app.domain.models.DbStats;

public interface DbStatsSource {
    LiveData<DbStats> getDbStats();
}
