/*
 * Describes one row of the Room table "event", keyed by the non-null event_id. Scalar fields map
 * to single columns, while location, layout and contactInfo are @Embedded, spreading their columns
 * into this same row. The phone and URL lists each sit in a single column, which is why
 * @TypeConverters registers FragmentInjector for this entity. Tags and moderators are comma-joined
 * strings that the event mappers build and split.
 */
package app.event.cache.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.data.converter.FragmentInjector;

import java.util.List;

import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

/**
 * Represents <strong>Event</strong> entity in the database.
 *
 */
@Entity(tableName = "event")
@TypeConverters({FragmentInjector.class})
public class EventEntity {

    // Primary key, so inserting a second entity with the same id conflicts with the existing row.
    @PrimaryKey
    @ColumnInfo(name = "event_id")
    @NonNull
    public String eventId;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "category")
    public String category;

    @ColumnInfo(name = "phones")
    public List<PhoneRoom> phones;

    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "organizer")
    public String organizer;

    @ColumnInfo(name = "logo_url")
    public String logoUrl;

    @ColumnInfo(name = "start_date")
    public String startDate;

    @ColumnInfo(name = "end_date")
    public String endDate;

    @ColumnInfo(name = "start_time")
    public String startTime;

    @ColumnInfo(name = "end_time")
    public String endTime;

    @ColumnInfo(name = "hidden")
    public boolean isHidden;

    @ColumnInfo(name = "private")
    public boolean isPrivate;

    @ColumnInfo(name = "additional_timing_info")
    public String additionalTimingInfo;

    // Embedded columns type, latitude and longitude carry no prefix, so no other column here may
    // share those names.
    @Embedded
    public LocationEntity location;

    @Embedded
    public EventLayoutEntity layout;

    @Embedded
    public ContactInfoEntity contactInfo;

    @ColumnInfo(name = "url")
    public List<UrlEntity> urls;

    @ColumnInfo(name = "tags")
    public String tags;

    @ColumnInfo(name = "moderators")
    public String moderators;

}
