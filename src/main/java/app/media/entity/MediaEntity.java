package app.media.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "media")
public class MediaEntity {
  /**
   * Because of autoGenerate, Room treats a mediaId of 0 as unset on insert, and SQLite assigns the
   * next row id.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "media_id")
  public long mediaId;

  @ColumnInfo(name = "attachment_id")
  public String attachmentId;

  @ColumnInfo(name = "name")
  public String name;

  @ColumnInfo(name = "local_uri")
  public String localUri;

  @ColumnInfo(name = "local_cached_uri")
  public String localCachedUri;

  @ColumnInfo(name = "http_uri")
  public String httpUri;

  @ColumnInfo(name = "http_uri_complete")
  public String httpUriComplete;

  @ColumnInfo(name = "mime_type")
  public String mimeType;

  @ColumnInfo(name = "attached_to")
  public String attachedTo;

  @ColumnInfo(name = "attachment_type")
  public int attachmentType;

  @ColumnInfo(name = "attachment_status")
  public int attachmentStatus;
}
