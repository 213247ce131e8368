/*
 * Runs a prepared Room query and returns the first column of its first row as an Integer, or null
 * when there is no row or that value is NULL.
 */
package app.event.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class IntQuery implements Callable {

	public final RoomSQLiteQuery query;
	public final EventDaoImpl database;

	public IntQuery(EventDaoImpl database, RoomSQLiteQuery query) {
		this.database = database;
		this.query = query;
	}

	@Override
	public Object call() {
		final Cursor cursor = DBUtil.query(database.__db, query, false, null);
		try {
			final Integer _result;
			if (cursor.moveToFirst()) {
				// isNull is checked before getInt because getInt cannot report NULL; rows and
				// columns after the first are ignored.
				if (cursor.isNull(0)) _result = null;
				else _result = cursor.getInt(0);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			cursor.close();
		}
	}

	@Override
	public void finalize() {
		// Returns the statement to Room's pool, but only when the object is garbage-collected.
		query.release();
	}
}
