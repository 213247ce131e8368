/*
 * Room DAO for CauseRoom rows that adds nothing beyond what BaseDao declares.
 */
package app.cause.dao;

import androidx.room.Dao;

import app.data.repository.BaseDao;
import app.data.cause.room.CauseRoom;

@Dao
public abstract class CauseDetailsDao implements BaseDao<CauseRoom> {
}
