package app.event.cache.entity;

import androidx.room.ColumnInfo;

/**
 * Represents <strong>Url</strong> entity in the database.
 *
 */
public class UrlEntity {

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "url")
    public String url;

}
