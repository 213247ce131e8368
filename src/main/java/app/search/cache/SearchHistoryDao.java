/*
 * Room DAO for search history entries: it declares delete, insert and update, with conflict
 * strategy 1 for insert and update, which SearchHistoryDaoImpl runs as INSERT OR REPLACE and
 * UPDATE OR REPLACE; the other BaseDao operations are implemented there.
 */
package app.search.cache;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.data.repository.BaseDao;
import app.search.entity.SearchHistoryEntry;

@Dao
public abstract class SearchHistoryDao implements BaseDao<SearchHistoryEntry> {

    @Override
    @Delete
    public abstract void delete(@NonNull SearchHistoryEntry entry);

    @Override
    @Insert(onConflict = 1)
    public abstract void insert(@NonNull SearchHistoryEntry entry);

    @Override
    @Update(onConflict = 1)
    public abstract void update(@NonNull SearchHistoryEntry entry);
}
