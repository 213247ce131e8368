package app.media.cache;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.mapping.ModelMapper;
import app.data.repository.MappingRepository;
import app.media.dao.MediaDao;
import app.media.dao.MediaDaoImpl;
import app.media.dao.MediaQueryCallable;
import app.media.entity.MediaEntity;
import app.domain.media.repository.AbstractMediaRepository;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Media;

public class MediaRepository extends AbstractMediaRepository {
  /**
   * Supplies both mappers, the plain DAO and the whole-table reads; the non-attachment methods
   * work only through it.
   */
  public final MappingRepository<Media, MediaEntity> mediaStore;
  /**
   * Must be a MediaDaoImpl: the attachment methods cast it and throw ClassCastException for any
   * other MediaDao implementation.
   */
  public final MediaDao attachmentDao;

  public MediaRepository(@NonNull MappingRepository<Media, MediaEntity> mediaStore,
                         @NonNull MediaDao attachmentDao) {
    this.mediaStore = mediaStore;
    this.attachmentDao = attachmentDao;
  }

  @Override
  public long insertAttached(@NonNull Media media, String attachedTo, int attachmentType,
                int attachmentStatus) {
    final MediaEntity mediaEntity = mediaStore.toRoomMapper.map(media);
    // The attachment columns are set after mapping, so they override whatever the mapper put in
    // those fields.
    mediaEntity.attachedTo = attachedTo;
    mediaEntity.attachmentType = attachmentType;
    mediaEntity.attachmentStatus = attachmentStatus;
    // Inserts through the generated DAO so the new row id can be returned
    final MediaDaoImpl daoImpl = (MediaDaoImpl) attachmentDao;
    // The begin, mark-successful and end steps make the insert all-or-nothing. If
    // insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    daoImpl.__db.assertNotSuspendingTransaction();
    daoImpl.__db.beginTransaction();
    long insertAndReturnId;
    try {
      insertAndReturnId = daoImpl.__insertionAdapterOfMediaEntity.insertAndReturnId(mediaEntity);
      daoImpl.__db.setTransactionSuccessful();
    } finally {
      daoImpl.__db.endTransaction();
    }
    return insertAndReturnId;
  }

  @Override
  public void insert(@NonNull Media item) {
    final Media media = (Media) item;
    mediaStore.dao.insert(mediaStore.toRoomMapper.map(media));
  }

  @Override
  public void update(@NonNull Media item) {
    final Media media = (Media) item;
    mediaStore.dao.update(mediaStore.toRoomMapper.map(media));
  }

  @Override
  public void delete(@NonNull Media item) {
    final Media media = (Media) item;
    mediaStore.dao.delete(mediaStore.toRoomMapper.map(media));
  }

  @Override
  public void deleteAll() {
    mediaStore.deleteAll();
  }

  @Override
  public void insertAll(@NonNull List<Media> m) {
    mediaStore.dao.insertAll(mediaStore.toRoomMapper.mapAll(m));
  }

  @Override
  public Observable<List<Media>> getAll() {
    return mediaStore.getAll();
  }

  @Override
  public void updateAttached(@NonNull Media media, String attachedTo, int attachmentType,
                int attachmentStatus) {
    final MediaEntity mediaEntity = mediaStore.toRoomMapper.map(media);
    mediaEntity.attachedTo = attachedTo;
    mediaEntity.attachmentType = attachmentType;
    mediaEntity.attachmentStatus = attachmentStatus;
    // This goes through the DAO's insert method rather than update, so what happens to an existing
    // media_id depends on that insert's conflict strategy.
    attachmentDao.insert(mediaEntity);
  }

  @Override
  public LiveData<List<Media>> observeAttached(String attachedTo, int attachmentType) {
    final MediaDaoImpl daoImpl = (MediaDaoImpl) attachmentDao;
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
        "SELECT * FROM media WHERE attached_to = ? AND attachment_type = ?", 2);
    // A null attachedTo binds SQL NULL, and attached_to = NULL is never true in SQL, so a null
    // attachedTo yields an empty list.
    if (attachedTo == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, attachedTo);
    }
    query.bindLong(2, attachmentType);
    // The tracker re-runs the query while the LiveData is observed and the media table changes;
    // false means the query is not wrapped in a transaction. Transformations.map converts each
    // emitted entity list to Media objects on the main thread.
    return Transformations
        .map(daoImpl.__db.getInvalidationTracker().createLiveData(new String[]{"media"}, false,
            new MediaQueryCallable(daoImpl, query)), list -> mediaStore.toDomainMapper.mapAll(list));
  }

  @Override
  public LiveData<List<Media>> observeAll() {
    return mediaStore.observeAll();
  }

  @Override
  public List<Media> loadAll() {
    return mediaStore.loadAll();
  }

  @Override
  public rx.Single<List<Media>> queryAll() {
    return mediaStore.queryAll();
  }

  public List loadByAttachment(String attachedTo, int attachmentType) {
    ModelMapper<MediaEntity, Media> toDomainMapper = mediaStore.toDomainMapper;
    final MediaDaoImpl daoImpl = (MediaDaoImpl) attachmentDao;
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
        "SELECT * FROM media WHERE attached_to = ? AND attachment_type = ?", 2);
    // This is the same binding as in observeAttached: for example ("p7", 2) binds "p7" to ?1 and 2
    // to ?2.
    if (attachedTo == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, attachedTo);
    }
    query.bindLong(2, attachmentType);
    daoImpl.__db.assertNotSuspendingTransaction();
    // This read blocks the calling thread. The false argument asks for no in-memory copy of the
    // cursor, and null passes no cancellation signal.
    final Cursor cursor = DBUtil.query(daoImpl.__db, query, false, null);
    ArrayList<MediaEntity> entities;
    try {
      // Column indexes are looked up once, before the loop; getColumnIndexOrThrow throws if the
      // result lacks one of these columns.
      final int mediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_id");
      final int attachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
      final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int localUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_uri");
      final int localCachedUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_cached_uri");
      final int httpUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "http_uri");
      final int httpUriCompleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "http_uri_complete");
      final int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
      final int attachedToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attached_to");
      final int attachmentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_type");
      final int attachmentStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_status");
      entities = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final MediaEntity mediaEntity = new MediaEntity();
        mediaEntity.mediaId = cursor.getLong(mediaIdIndex);
        mediaEntity.attachmentId = cursor.getString(attachmentIdIndex);
        mediaEntity.name = cursor.getString(nameIndex);
        mediaEntity.localUri = cursor.getString(localUriIndex);
        mediaEntity.localCachedUri = cursor.getString(localCachedUriIndex);
        mediaEntity.httpUri = cursor.getString(httpUriIndex);
        mediaEntity.httpUriComplete = cursor.getString(httpUriCompleteIndex);
        mediaEntity.mimeType = cursor.getString(mimeTypeIndex);
        mediaEntity.attachedTo = cursor.getString(attachedToIndex);
        mediaEntity.attachmentType = cursor.getInt(attachmentTypeIndex);
        mediaEntity.attachmentStatus = cursor.getInt(attachmentStatusIndex);
        entities.add(mediaEntity);
      }
    } finally {
      // The cursor is closed and the query is returned to Room's statement pool even when reading
      // a row throws; the query must not be touched after release.
      cursor.close();
      query.release();
    }
    // Mapping runs only after the cursor is closed, so the mapper sees plain entities and not live
    // cursor rows.
    return toDomainMapper.mapAll(entities);
  }
}
