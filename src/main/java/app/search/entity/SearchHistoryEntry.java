package app.search.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * One remembered search text (or category) of one owner; type says what was searched. An entry is
 * keyed by its text and owner, and the newest entries come first.
 */
@Entity(tableName = "search_history", primaryKeys = {"search_text", "of"})
public class SearchHistoryEntry {

    @NonNull
    @ColumnInfo(name = "search_text")
    public String searchText = "";

    @ColumnInfo(name = "last_updated_timestamp")
    public long lastUpdated;

    @ColumnInfo(name = "type")
    public String type;

    @NonNull
    @ColumnInfo(name = "of")
    public String owner = "";
}
