/*
 * Each write method opens a transaction on the shared RoomDatabase, hands the entity or list to
 * one of the three adapters built in the constructor, and commits only if the adapter returns
 * without throwing. getAll and observeAll run the same SELECT * over post and turn each row into a
 * PostEntity. They rebuild the embedded location and contact info only when one of their columns
 * holds a value, and observeAll repeats that mapping each time the post table changes. The four
 * load methods take an ArrayMap from id to list and query the media, event, cause or avatar table
 * with one IN placeholder per key. They split into recursive batches above Room's bind limit and
 * append each matching row to the list under its key. None of the load methods opens a transaction
 * or asserts anything about the calling thread, so the caller decides what transaction, if any,
 * they run in.
 */
package app.post.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarLocation;
import app.avatar.entity.AvatarPrivacy;
import app.data.cause.room.CauseRoom;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import app.event.cache.entity.ContactInfoEntity;
import app.event.cache.entity.EventEntity;
import app.event.cache.entity.EventLayoutEntity;
import app.event.cache.entity.LocationEntity;
import app.media.entity.MediaEntity;
import post.entity.PostEntity;
import app.data.converter.FragmentInjector;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete PostDao backed by Room: reads, writes and observation of the post table, plus loaders
 * that fill caller-supplied lists of media, events, causes and avatars keyed by id. Every column
 * list here has to stay aligned with the bind slot numbers and cursor reads that follow it, since
 * nothing checks them against each other at compile time.
 */
public final class PostDaoImpl extends PostDao {
  /**
   * The one database that all of this DAO's statements, transactions and observeAll invalidation
   * tracking go through. The three adapters and the shared delete statement are each created
   * against this same object in the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Shared by insert and insertAll, so a change to its column list or to its bind order affects
   * both the single write and the list write at once.
   */
  public final EntityInsertionAdapter<PostEntity> __insertionAdapterOfPostEntity;

  /**
   * Shared by delete and deleteAll. It needs nothing from an entity but postId, so a PostEntity
   * carrying only the id is enough to remove its stored row.
   */
  public final EntityDeletionOrUpdateAdapter<PostEntity> __deletionAdapterOfPostEntity;

  /**
   * Used only by update. It rewrites every column of the row whose post_id matches, so fields left
   * null on the entity are written as NULL over the stored values rather than kept.
   */
  public final EntityDeletionOrUpdateAdapter<PostEntity> __updateAdapterOfPostEntity;

  /**
   * Holds a bare DELETE by post_id with no entity bind logic of its own, so whoever acquires it
   * has to bind slot 1 to a post_id before executing and release it afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteStatement;

  /**
   * Creates the adapters and shared statement once per DAO. Room compiles each createQuery string
   * when first needed and reuses the compiled statement afterwards.
   */
  public PostDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Inserting a list through this adapter binds and executes each entity in turn on the same
    // compiled statement, so a list of 3 posts runs 3 inserts. The surrounding transaction in
    // insertAll makes the 3 land together or not at all.
    this.__insertionAdapterOfPostEntity = new EntityInsertionAdapter<PostEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes this an upsert. A row that clashes on a unique key is replaced whole,
        // so columns this entity leaves null overwrite the stored values with NULL. There are 27
        // placeholders, and bind must fill slots 1 to 27 in exactly this column order.
        return "INSERT OR REPLACE INTO `post` (`post_id`,`creator_user_id`,`entity_id`,`entity`,`community`,`community_id`,`creator_category`,`category`,`start_date`,`end_date`,`media_id`,`address_tag`,`message`,`background_color`,`text_style`,`post_type`,`type`,`share_id`,`location_type`,`latitude`,`longitude`,`email_id`,`url`,`address_1`,`address_2`,`city`,`zip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the 27 insert slots. The adapter reuses one prepared statement for
      // every entity of a list, and SQLite keeps a binding until it is overwritten. Each slot must
      // therefore be written for every entity, null or not, or it would carry the previous
      // entity's value.
      @Override
      public void bind(SupportSQLiteStatement stmt, PostEntity value) {
        // Slots 1 to 14, and 16 to 18 further down, all follow one pattern: a null String binds
        // NULL and any other value binds text. Reordering these blocks without reordering the
        // column list would store each value under a neighbouring column, and nothing would report
        // it.
        if (value.postId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.postId);
        }
        if (value.creatorUserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.creatorUserId);
        }
        if (value.entityId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.entityId);
        }
        // entityType is written to column entity in slot 4, next to entityId in entity_id in slot
        // 3. getAll and observeAll read it back from that same entity column, so the pairing has
        // to change on both sides together.
        if (value.entityType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.entityType);
        }
        if (value.community == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.community);
        }
        if (value.communityId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.communityId);
        }
        if (value.creatorCategory == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.creatorCategory);
        }
        if (value.category == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.category);
        }
        // startDate and endDate are stored as the strings the entity holds. No date parsing or
        // formatting happens on the way in or on the way out in this class.
        if (value.startDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.startDate);
        }
        if (value.endDate == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.endDate);
        }
        // mediaId is bound as text in the post table. loadMedia reads the media table's own
        // media_id column with getLong, so the two ids are kept in different forms in the two
        // tables.
        if (value.mediaId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.mediaId);
        }
        if (value.addressTag == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.addressTag);
        }
        if (value.message == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.message);
        }
        // backgroundColor is stored as text exactly as held, with no conversion to a number here.
        if (value.backgroundColor == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.backgroundColor);
        }
        // textStyle is a primitive, so it has no null case and is always bound as an integer.
        stmt.bindLong(15, value.textStyle);
        if (value.section == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.section);
        }
        // postType goes to slot 17, which the column list names type, while section went to slot
        // 16 under the name post_type. The readers further down pair the same names.
        if (value.postType == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.postType);
        }
        // shareId in slot 18 is the last plain column. Slots 19 to 27 belong to the two embedded
        // objects, location and contact info, handled next.
        if (value.shareId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.shareId);
        }
        // A null location writes NULL into all three location columns. On the way back, three
        // NULLs read as a null location.
        final LocationRoom _tmpLocation = value.location;
        // A non-null location does not mean its fields are set. Each of type, latitude and
        // longitude is checked on its own and may still bind NULL, so a location with only a
        // latitude writes one value and two NULLs.
        if (_tmpLocation != null) {
          if (_tmpLocation.locationType == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpLocation.locationType);
          }
          // latitude and longitude are boxed Doubles. Checking for null before bindDouble avoids
          // the NullPointerException that unboxing a null into the primitive parameter would
          // throw.
          if (_tmpLocation.latitude == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindDouble(20, _tmpLocation.latitude);
          }
          if (_tmpLocation.longitude == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindDouble(21, _tmpLocation.longitude);
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // contactInfo fills slots 22 to 27 in the order email_id, url, address_1, address_2, city,
        // zip, which is the tail of the insert's column list.
        final ContactInfoRoom _tmpContactInfo = value.contactInfo;
        if (_tmpContactInfo != null) {
          if (_tmpContactInfo.emailId == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpContactInfo.emailId);
          }
          if (_tmpContactInfo.url == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpContactInfo.url);
          }
          if (_tmpContactInfo.address1 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpContactInfo.address1);
          }
          if (_tmpContactInfo.address2 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpContactInfo.address2);
          }
          if (_tmpContactInfo.city == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpContactInfo.city);
          }
          // zip in slot 27 is the final placeholder. A column added after it needs one more ? in
          // the query, one more name in the column list, and a slot 28 here.
          if (_tmpContactInfo.zip == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpContactInfo.zip);
          }
        } else {
          // Slots 22 to 25 go through AppUtils.bindNulls and 26 and 27 are nulled here. All six
          // contact slots have to be covered when contactInfo is null, for the reuse reason given
          // on bind.
          AppUtils.bindNulls(stmt, 22, 23, 24, 25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    // delete(post) calls handle once, and deleteAll calls handleMultiple, which binds and runs
    // this statement for each entity of the list in turn.
    this.__deletionAdapterOfPostEntity = new EntityDeletionOrUpdateAdapter<PostEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on post_id only, and every other field of the entity is ignored. An
        // entity with a null postId binds NULL, and post_id = NULL matches no row.
        return "DELETE FROM `post` WHERE `post_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostEntity value) {
        // Only slot 1 is bound. A postId of "p1" makes the statement DELETE FROM post WHERE
        // post_id = 'p1', and no other field of the entity is read.
        if (value.postId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.postId);
        }
      }
    };
    // handle(post) binds the 28 slots and executes the UPDATE once. A postId that matches no
    // stored row changes nothing and raises no error, so an update never creates a post.
    this.__updateAdapterOfPostEntity = new EntityDeletionOrUpdateAdapter<PostEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new values collide with a unique constraint on some other row,
        // that other row is deleted so this update can go through.
        return "UPDATE OR REPLACE `post` SET `post_id` = ?,`creator_user_id` = ?,`entity_id` = ?,`entity` = ?,`community` = ?,`community_id` = ?,`creator_category` = ?,`category` = ?,`start_date` = ?,`end_date` = ?,`media_id` = ?,`address_tag` = ?,`message` = ?,`background_color` = ?,`text_style` = ?,`post_type` = ?,`type` = ?,`share_id` = ?,`location_type` = ?,`latitude` = ?,`longitude` = ?,`email_id` = ?,`url` = ?,`address_1` = ?,`address_2` = ?,`city` = ?,`zip` = ? WHERE `post_id` = ?";
      }

      // Binds 28 slots. Slots 1 to 27 are the same values in the same order as the insert, and
      // slot 28 is postId again for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, PostEntity value) {
        if (value.postId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.postId);
        }
        // The SET list repeats the insert's column list in the same order, so each slot number
        // here names the same column as in the insert bind. When columns change, both binds have
        // to change in step.
        if (value.creatorUserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.creatorUserId);
        }
        if (value.entityId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.entityId);
        }
        if (value.entityType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.entityType);
        }
        if (value.community == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.community);
        }
        if (value.communityId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.communityId);
        }
        if (value.creatorCategory == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.creatorCategory);
        }
        if (value.category == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.category);
        }
        if (value.startDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.startDate);
        }
        if (value.endDate == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.endDate);
        }
        if (value.mediaId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.mediaId);
        }
        if (value.addressTag == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.addressTag);
        }
        if (value.message == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.message);
        }
        if (value.backgroundColor == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.backgroundColor);
        }
        stmt.bindLong(15, value.textStyle);
        // section goes into post_type and postType into type, exactly as in the insert, so an
        // updated row keeps the same crossing that getAll and observeAll expect when reading it
        // back.
        if (value.section == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.section);
        }
        if (value.postType == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.postType);
        }
        if (value.shareId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.shareId);
        }
        // Same location handling as the insert. A null location on update clears all three
        // location columns of the stored row, because every SET column is written.
        final LocationRoom _tmpLocation = value.location;
        if (_tmpLocation != null) {
          if (_tmpLocation.locationType == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpLocation.locationType);
          }
          if (_tmpLocation.latitude == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindDouble(20, _tmpLocation.latitude);
          }
          if (_tmpLocation.longitude == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindDouble(21, _tmpLocation.longitude);
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // A null contactInfo on update likewise clears email_id through zip on the stored row,
        // since the UPDATE sets every column and leaves none as it was.
        final ContactInfoRoom _tmpContactInfo = value.contactInfo;
        if (_tmpContactInfo != null) {
          if (_tmpContactInfo.emailId == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpContactInfo.emailId);
          }
          if (_tmpContactInfo.url == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpContactInfo.url);
          }
          if (_tmpContactInfo.address1 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpContactInfo.address1);
          }
          if (_tmpContactInfo.address2 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpContactInfo.address2);
          }
          if (_tmpContactInfo.city == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpContactInfo.city);
          }
          if (_tmpContactInfo.zip == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpContactInfo.zip);
          }
        } else {
          // All six contact slots, 22 to 27, have to be covered here as in the insert.
          AppUtils.bindNulls(stmt, 22, 23, 24, 25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // Slot 28 feeds the WHERE clause and takes the same postId as slot 1, so an update never
        // changes a row's id. A null postId makes the condition post_id = NULL, which SQLite never
        // treats as true, so no row is updated.
        if (value.postId == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.postId);
        }
      }
    };
    // Built once in the constructor and not tied to any entity. Its single placeholder takes a raw
    // post_id string, with the same condition the delete adapter uses.
    this.__preparedStmtOfDeleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same condition as the delete adapter. As a SharedSQLiteStatement it is compiled
        // once and reused by this DAO.
        final String _query = "DELETE FROM post WHERE post_id = ?";
        return _query;
      }
    };
  }

  /**
   * Appends to the caller's lists every media row whose attached_to equals the list's key. Lists
   * are never cleared, so calling twice with the same lists duplicates their entries. A key with
   * no matching row keeps its list unchanged. An empty map returns before any query.
   */
  public final void loadMedia(final ArrayMap<String, ArrayList<MediaEntity>> _map) {
    // keySet is a view over _map, so its iteration order follows the map's index order. The
    // binding loop further down walks the keys in that order, slot 1 getting the first key.
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map leaves every list as it is and returns before a query object is acquired or a
    // cursor opened.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so the IN clause stays within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk holds the caller's own list objects, so rows found by a recursive call land
      // directly in the caller's lists. With the limit at 999, 2,100 keys are sent as 999, 999 and
      // 102. No chunk exceeds the limit, so the recursion is only one level deep.
      ArrayMap<String, ArrayList<MediaEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<MediaEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      // _tmpIndex counts the keys in the chunk being filled, and _mapIndex walks the caller's map
      // from index 0. The chunk is sent off each time _tmpIndex reaches the limit.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      // The size is read once. The loop only reads _map and never changes it, so this bound stays
      // valid for the whole walk.
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only references move here. The chunk maps each key to the very list object the caller
        // passed in, which is how rows found by the recursive call reach the caller.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadMedia(_tmpInnerMap);
          // A new chunk map is started after each send, rather than reusing the one just handed to
          // the recursive call.
          _tmpInnerMap = new ArrayMap<String, ArrayList<MediaEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of the limit, the
      // chunk is empty and is skipped.
      if(_tmpIndex > 0) {
        loadMedia(_tmpInnerMap);
      }
      return;
    }
    // From here on the map holds no more keys than the limit, so one query covers all of them.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT names the eleven media columns explicitly. With keys "a" and "b", the finished
    // text ends in WHERE attached_to IN (?,?).
    _stringBuilder.append("SELECT `media_id`,`attachment_id`,`name`,`local_uri`,`local_cached_uri`,`http_uri`,`http_uri_complete`,`mime_type`,`attached_to`,`attachment_type`,`attachment_status` FROM `media` WHERE `attached_to` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one ? per key, separated by commas, so the placeholder count
    // equals _inputSize and matches the bind loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The bind count equals the key count, because the query has no parameters besides the IN
    // list.
    final int _argCount = 0 + _inputSize;
    final String _sql = _stringBuilder.toString();
    // acquire returns a query sized for _argCount bindings, which the loop below fills from index
    // 1 upward.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, so the n-th key of the key set goes to slot n. For 3 keys
    // the slots are 1, 2 and 3.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // ArrayMap accepts a null key, which is bound as NULL. attached_to IN (NULL) matches
      // nothing, so the list under a null key stays unchanged.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs the query directly on __db. The false asks DBUtil not to copy the cursor into memory,
    // and the null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when a column is absent instead of throwing, which is why the
      // key check here and every field read below is guarded.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "attached_to");
      // Without the key column no row can be matched to a list, so return with every list
      // untouched. The finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes are looked up once per query and reused for every row.
      // _cursorIndexOfAttachedTo finds the same column as _itemKeyIndex.
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndex(_cursor, "media_id");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndex(_cursor, "attachment_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndex(_cursor, "local_uri");
      final int _cursorIndexOfLocalCachedUri = CursorUtil.getColumnIndex(_cursor, "local_cached_uri");
      final int _cursorIndexOfHttpUri = CursorUtil.getColumnIndex(_cursor, "http_uri");
      final int _cursorIndexOfHttpUriComplete = CursorUtil.getColumnIndex(_cursor, "http_uri_complete");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mime_type");
      final int _cursorIndexOfAttachedTo = CursorUtil.getColumnIndex(_cursor, "attached_to");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndex(_cursor, "attachment_type");
      final int _cursorIndexOfAttachmentStatus = CursorUtil.getColumnIndex(_cursor, "attachment_status");
      // No ORDER BY is given, so rows arrive in whatever order SQLite returns them. The entries
      // each list gains therefore have no order set by this query.
      while(_cursor.moveToNext()) {
        // A row with a NULL key cannot belong to any list.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        // The key is read as a string and looked up in the map exactly, with the same spelling and
        // case that were bound into the IN list.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Several media rows may share one attached_to value. Each is appended to the same list in
        // cursor order.
        ArrayList<MediaEntity> _tmpRelation = _map.get(_tmpKey);
        // A key with no list in the map is skipped, so only lists the caller supplied are ever
        // touched.
        if (_tmpRelation != null) {
          // A fresh MediaEntity is made per row. It starts with the class's own field defaults,
          // and these remain for any column missing from the cursor.
          final MediaEntity _item_1 = new MediaEntity();
          // getColumnIndex returns -1 for a missing column. In that case the field keeps its
          // default instead of the read throwing.
          if (_cursorIndexOfMediaId != -1) {
            // media_id is read as a long here, unlike the text media_id column of the post table.
            _item_1.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
          }
          if (_cursorIndexOfAttachmentId != -1) {
            _item_1.attachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
          }
          if (_cursorIndexOfName != -1) {
            _item_1.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursorIndexOfLocalUri != -1) {
            _item_1.localUri = _cursor.getString(_cursorIndexOfLocalUri);
          }
          if (_cursorIndexOfLocalCachedUri != -1) {
            _item_1.localCachedUri = _cursor.getString(_cursorIndexOfLocalCachedUri);
          }
          if (_cursorIndexOfHttpUri != -1) {
            _item_1.httpUri = _cursor.getString(_cursorIndexOfHttpUri);
          }
          if (_cursorIndexOfHttpUriComplete != -1) {
            _item_1.httpUriComplete = _cursor.getString(_cursorIndexOfHttpUriComplete);
          }
          if (_cursorIndexOfMimeType != -1) {
            _item_1.mimeType = _cursor.getString(_cursorIndexOfMimeType);
          }
          if (_cursorIndexOfAttachedTo != -1) {
            _item_1.attachedTo = _cursor.getString(_cursorIndexOfAttachedTo);
          }
          if (_cursorIndexOfAttachmentType != -1) {
            // attachment_type and attachment_status are read with getInt and have no null branch.
            // The string fields use getString, which gives null for a NULL column.
            _item_1.attachmentType = _cursor.getInt(_cursorIndexOfAttachmentType);
          }
          if (_cursorIndexOfAttachmentStatus != -1) {
            _item_1.attachmentStatus = _cursor.getInt(_cursorIndexOfAttachmentStatus);
          }
          // Appending rather than replacing lets several rows with one attached_to value
          // accumulate in one list, for example three media attached to the same post.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed both on the normal path and on the early return taken when the key
      // column is missing.
      _cursor.close();
    }
  }

  @Override
  public List<PostEntity> getAll() {
    // SELECT * leaves the column order to the table definition, so every column below is found by
    // name rather than by position.
    final String _sql = "SELECT * FROM post";
    // No bindings are needed. The query object is handed back in the finally block at the end of
    // this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking read when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is read completely inside this call, and nothing of it reaches the caller except
    // the built list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent. A post
      // table lacking any of these 27 columns therefore fails the whole read, rather than leaving
      // fields at their defaults as the load methods do.
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_user_id");
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
      // entityType is stored in column entity; entityId has its own column entity_id.
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity");
      final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "community");
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "community_id");
      final int _cursorIndexOfCreatorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_category");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfAddressTag = CursorUtil.getColumnIndexOrThrow(_cursor, "address_tag");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
      final int _cursorIndexOfTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "text_style");
      // Field and column names cross here. section comes from column post_type and postType from
      // column type, matching bind slots 16 and 17. Renaming one side without the other silently
      // swaps the two values.
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_id");
      final int _cursorIndexOfLocationLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfContactInfoEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
      final int _cursorIndexOfContactInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfContactInfoAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
      final int _cursorIndexOfContactInfoAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
      final int _cursorIndexOfContactInfoCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfContactInfoZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      // Sizes the list to the row count up front. An empty table returns an empty list, never
      // null.
      final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
      // One PostEntity is built per row, in the order the cursor returns the rows.
      while(_cursor.moveToNext()) {
        final LocationRoom _tmpLocation;
        // A LocationRoom is built only when at least one of location_type, latitude and longitude
        // is non-NULL. So a non-null location whose three fields are all null is written as three
        // NULLs and reads back as a null location. A row with only latitude set yields a location
        // whose type and longitude are null.
        if (!(_cursor.isNull(_cursorIndexOfLocationLocationType) && _cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude))) {
          _tmpLocation = new LocationRoom();
          // getString gives null for a NULL column, so locationType needs no separate branch,
          // unlike the two coordinates below.
          _tmpLocation.locationType = _cursor.getString(_cursorIndexOfLocationLocationType);
          // getDouble returns a primitive and cannot express NULL, so this check is what keeps a
          // missing coordinate as null on the boxed field.
          if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
            _tmpLocation.latitude = null;
          } else {
            _tmpLocation.latitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
            _tmpLocation.longitude = null;
          } else {
            _tmpLocation.longitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
          }
        } else {
          _tmpLocation = null;
        }
        final ContactInfoRoom _tmpContactInfo;
        // Same rule for contact info over its six columns: all six NULL gives a null contactInfo,
        // and any one set gives a ContactInfoRoom with the rest left null.
        if (!(_cursor.isNull(_cursorIndexOfContactInfoEmailId) && _cursor.isNull(_cursorIndexOfContactInfoUrl) && _cursor.isNull(_cursorIndexOfContactInfoAddress1) && _cursor.isNull(_cursorIndexOfContactInfoAddress2) && _cursor.isNull(_cursorIndexOfContactInfoCity) && _cursor.isNull(_cursorIndexOfContactInfoZip))) {
          _tmpContactInfo = new ContactInfoRoom();
          _tmpContactInfo.emailId = _cursor.getString(_cursorIndexOfContactInfoEmailId);
          _tmpContactInfo.url = _cursor.getString(_cursorIndexOfContactInfoUrl);
          _tmpContactInfo.address1 = _cursor.getString(_cursorIndexOfContactInfoAddress1);
          _tmpContactInfo.address2 = _cursor.getString(_cursorIndexOfContactInfoAddress2);
          _tmpContactInfo.city = _cursor.getString(_cursorIndexOfContactInfoCity);
          _tmpContactInfo.zip = _cursor.getString(_cursorIndexOfContactInfoZip);
        } else {
          _tmpContactInfo = null;
        }
        // The post itself is built after its embedded objects, which are then attached whole near
        // the end.
        final PostEntity _item;
        _item = new PostEntity();
        _item.postId = _cursor.getString(_cursorIndexOfPostId);
        _item.creatorUserId = _cursor.getString(_cursorIndexOfCreatorUserId);
        _item.entityId = _cursor.getString(_cursorIndexOfEntityId);
        _item.entityType = _cursor.getString(_cursorIndexOfEntityType);
        _item.community = _cursor.getString(_cursorIndexOfCommunity);
        _item.communityId = _cursor.getString(_cursorIndexOfCommunityId);
        _item.creatorCategory = _cursor.getString(_cursorIndexOfCreatorCategory);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
        _item.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.addressTag = _cursor.getString(_cursorIndexOfAddressTag);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        // text_style is read with getInt and no NULL branch, matching the primitive field that the
        // insert and update bind with bindLong.
        _item.textStyle = _cursor.getInt(_cursorIndexOfTextStyle);
        _item.section = _cursor.getString(_cursorIndexOfSection);
        _item.postType = _cursor.getString(_cursorIndexOfPostType);
        _item.shareId = _cursor.getString(_cursorIndexOfShareId);
        _item.location = _tmpLocation;
        _item.contactInfo = _tmpContactInfo;
        _result.add(_item);
      }
      // The list built above is returned, possibly empty. The finally block then closes the cursor
      // and releases the query object.
      return _result;
    } finally {
      _cursor.close();
      // The query object comes from Room's pool. Releasing it in finally returns it even when
      // mapping a row throws.
      _statement.release();
    }
  }

  /**
   * The whole list goes in one transaction. If any insert throws, endTransaction runs without
   * setTransactionSuccessful and the batch rolls back. With 3 posts where the third fails, none of
   * the 3 is kept.
   */
  @Override
  public void insertAll(final List<PostEntity> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostEntity.insert(posts);
      // Success is marked only after the insert has returned. Marking it before the insert would
      // let endTransaction commit a partial write when the insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The same begin, mark and end sequence as insertAll, applied to one post.
   */
  @Override
  public void insert(final PostEntity post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostEntity.insert(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The row count from the update adapter is not used, so a post with no stored row passes
   * silently. No insert is attempted in its place.
   */
  @Override
  public void update(final PostEntity post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPostEntity.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes by postId alone through the delete adapter. A post that is already gone leaves the
   * table unchanged and raises no error.
   */
  @Override
  public void delete(final PostEntity post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPostEntity.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the delete once per entity inside this one transaction, so the whole list
   * is removed as a unit or, if one delete throws, not at all.
   */
  @Override
  public void deleteAll(final List<PostEntity> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPostEntity.handleMultiple(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Appends to each caller list the event whose event_id equals the key. The batching, null-key
   * and append-only rules are the same as in loadMedia. Because event_id is both the match key and
   * a selected field, eventId always equals the list's key.
   */
  public final void loadEvents(final ArrayMap<String, ArrayList<EventEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so the IN clause stays within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks reuse the caller's lists as in loadMedia and recurse into loadEvents, each chunk
      // holding no more keys than the limit.
      ArrayMap<String, ArrayList<EventEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<EventEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadEvents(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<EventEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder. 1,000 keys go out as a chunk of 999 followed by a chunk of 1.
      if(_tmpIndex > 0) {
        loadEvents(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirty-four event columns are named. The key column event_id comes first in the list and is
    // also the filter.
    _stringBuilder.append("SELECT `event_id`,`name`,`category`,`phones`,`description`,`organizer`,`logo_url`,`start_date`,`end_date`,`start_time`,`end_time`,`hidden`,`private`,`additional_timing_info`,`url`,`tags`,`moderators`,`type`,`latitude`,`longitude`,`layout_url`,`kml_url`,`layout_rotation`,`layout_width`,`layout_height`,`layout_location_type`,`layout_latitude`,`layout_longitude`,`email_id`,`website`,`address_1`,`address_2`,`city`,`zip` FROM `event` WHERE `event_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Same direct query as loadMedia, with no transaction opened here. The cursor is closed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Here the key column is event_id itself, so each list receives only rows that carry its own
      // id.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "event_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "event_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
      final int _cursorIndexOfPhones = CursorUtil.getColumnIndex(_cursor, "phones");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndex(_cursor, "organizer");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndex(_cursor, "logo_url");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "end_date");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "end_time");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndex(_cursor, "private");
      final int _cursorIndexOfAdditionalTimingInfo = CursorUtil.getColumnIndex(_cursor, "additional_timing_info");
      // Column url is read into _cursorIndexOfUrls for the event's own url list, while the website
      // column gets the index named _cursorIndexOfUrl. The two names differ by one letter.
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndex(_cursor, "tags");
      final int _cursorIndexOfModerators = CursorUtil.getColumnIndex(_cursor, "moderators");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfLayoutUrl = CursorUtil.getColumnIndex(_cursor, "layout_url");
      final int _cursorIndexOfKmlUrl = CursorUtil.getColumnIndex(_cursor, "kml_url");
      final int _cursorIndexOfLayoutRotation = CursorUtil.getColumnIndex(_cursor, "layout_rotation");
      final int _cursorIndexOfLayoutWidth = CursorUtil.getColumnIndex(_cursor, "layout_width");
      final int _cursorIndexOfLayoutHeight = CursorUtil.getColumnIndex(_cursor, "layout_height");
      final int _cursorIndexOfLayoutLocationType = CursorUtil.getColumnIndex(_cursor, "layout_location_type");
      final int _cursorIndexOfLayoutLatitude = CursorUtil.getColumnIndex(_cursor, "layout_latitude");
      final int _cursorIndexOfLayoutLongitude = CursorUtil.getColumnIndex(_cursor, "layout_longitude");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndex(_cursor, "email_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "website");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndex(_cursor, "address_1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndex(_cursor, "address_2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndex(_cursor, "zip");
      while(_cursor.moveToNext()) {
        // A NULL event_id cannot match any list, so the row is skipped before any object is built.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<EventEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocationEntity _tmpLocation;
          // A location exists only if type, latitude or longitude is present and non-NULL. A
          // column missing from the cursor counts the same as NULL.
          if (((_cursorIndexOfType != -1) && !_cursor.isNull(_cursorIndexOfType)) || ((_cursorIndexOfLatitude != -1) && !_cursor.isNull(_cursorIndexOfLatitude)) || ((_cursorIndexOfLongitude != -1) && !_cursor.isNull(_cursorIndexOfLongitude))) {
            _tmpLocation = new LocationEntity();
            if (_cursorIndexOfType != -1) {
              // type is read with getString, so a NULL type stays null on a location that was
              // created because of its coordinates.
              _tmpLocation.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursorIndexOfLatitude != -1) {
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLocation.latitude = null;
              } else {
                _tmpLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
            }
            if (_cursorIndexOfLongitude != -1) {
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLocation.longitude = null;
              } else {
                _tmpLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
            }
          } else {
            _tmpLocation = null;
          }
          final EventLayoutEntity _tmpLayout;
          // Same rule over the eight layout columns: any one present and non-NULL creates the
          // EventLayoutEntity. Rotation, width, height and the layout coordinates stay null, not
          // 0, when their column is NULL.
          if (((_cursorIndexOfLayoutUrl != -1) && !_cursor.isNull(_cursorIndexOfLayoutUrl)) || ((_cursorIndexOfKmlUrl != -1) && !_cursor.isNull(_cursorIndexOfKmlUrl)) || ((_cursorIndexOfLayoutRotation != -1) && !_cursor.isNull(_cursorIndexOfLayoutRotation)) || ((_cursorIndexOfLayoutWidth != -1) && !_cursor.isNull(_cursorIndexOfLayoutWidth)) || ((_cursorIndexOfLayoutHeight != -1) && !_cursor.isNull(_cursorIndexOfLayoutHeight)) || ((_cursorIndexOfLayoutLocationType != -1) && !_cursor.isNull(_cursorIndexOfLayoutLocationType)) || ((_cursorIndexOfLayoutLatitude != -1) && !_cursor.isNull(_cursorIndexOfLayoutLatitude)) || ((_cursorIndexOfLayoutLongitude != -1) && !_cursor.isNull(_cursorIndexOfLayoutLongitude))) {
            _tmpLayout = new EventLayoutEntity();
            if (_cursorIndexOfLayoutUrl != -1) {
              _tmpLayout.layoutUrl = _cursor.getString(_cursorIndexOfLayoutUrl);
            }
            if (_cursorIndexOfKmlUrl != -1) {
              _tmpLayout.kmlUrl = _cursor.getString(_cursorIndexOfKmlUrl);
            }
            if (_cursorIndexOfLayoutRotation != -1) {
              if (_cursor.isNull(_cursorIndexOfLayoutRotation)) {
                _tmpLayout.layoutRotation = null;
              } else {
                // Rotation, width and height are read as doubles when their columns hold values.
                _tmpLayout.layoutRotation = _cursor.getDouble(_cursorIndexOfLayoutRotation);
              }
            }
            if (_cursorIndexOfLayoutWidth != -1) {
              if (_cursor.isNull(_cursorIndexOfLayoutWidth)) {
                _tmpLayout.layoutWidth = null;
              } else {
                _tmpLayout.layoutWidth = _cursor.getDouble(_cursorIndexOfLayoutWidth);
              }
            }
            if (_cursorIndexOfLayoutHeight != -1) {
              if (_cursor.isNull(_cursorIndexOfLayoutHeight)) {
                _tmpLayout.layoutHeight = null;
              } else {
                _tmpLayout.layoutHeight = _cursor.getDouble(_cursorIndexOfLayoutHeight);
              }
            }
            if (_cursorIndexOfLayoutLocationType != -1) {
              _tmpLayout.layoutLocationType = _cursor.getString(_cursorIndexOfLayoutLocationType);
            }
            if (_cursorIndexOfLayoutLatitude != -1) {
              if (_cursor.isNull(_cursorIndexOfLayoutLatitude)) {
                _tmpLayout.layoutLatitude = null;
              } else {
                _tmpLayout.layoutLatitude = _cursor.getDouble(_cursorIndexOfLayoutLatitude);
              }
            }
            if (_cursorIndexOfLayoutLongitude != -1) {
              if (_cursor.isNull(_cursorIndexOfLayoutLongitude)) {
                _tmpLayout.layoutLongitude = null;
              } else {
                _tmpLayout.layoutLongitude = _cursor.getDouble(_cursorIndexOfLayoutLongitude);
              }
            }
          } else {
            _tmpLayout = null;
          }
          final ContactInfoEntity _tmpContactInfo;
          // Written as the inverse of the location test, with the same outcome. If every contact
          // column is missing or NULL, contactInfo is null. Here website comes from the website
          // column, while column url feeds urls on the event itself.
          if ((((_cursorIndexOfEmailId == -1) || _cursor.isNull(_cursorIndexOfEmailId)) && ((_cursorIndexOfUrl == -1) || _cursor.isNull(_cursorIndexOfUrl)) && ((_cursorIndexOfAddress1 == -1) || _cursor.isNull(_cursorIndexOfAddress1)) && ((_cursorIndexOfAddress2 == -1) || _cursor.isNull(_cursorIndexOfAddress2)) && ((_cursorIndexOfCity == -1) || _cursor.isNull(_cursorIndexOfCity)) && ((_cursorIndexOfZip == -1) || _cursor.isNull(_cursorIndexOfZip)))) {
            _tmpContactInfo = null;
          } else {
            _tmpContactInfo = new ContactInfoEntity();
            if (_cursorIndexOfEmailId != -1) {
              _tmpContactInfo.emailId = _cursor.getString(_cursorIndexOfEmailId);
            }
            if (_cursorIndexOfUrl != -1) {
              _tmpContactInfo.website = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursorIndexOfAddress1 != -1) {
              _tmpContactInfo.address1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            if (_cursorIndexOfAddress2 != -1) {
              _tmpContactInfo.address2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            if (_cursorIndexOfCity != -1) {
              _tmpContactInfo.city = _cursor.getString(_cursorIndexOfCity);
            }
            if (_cursorIndexOfZip != -1) {
              _tmpContactInfo.zip = _cursor.getString(_cursorIndexOfZip);
            }
          }
          // The event is built after its location, layout and contact info, so those three can be
          // attached whole at the end.
          final EventEntity _item_1;
          _item_1 = new EventEntity();
          if (_cursorIndexOfEventId != -1) {
            _item_1.eventId = _cursor.getString(_cursorIndexOfEventId);
          }
          if (_cursorIndexOfName != -1) {
            _item_1.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursorIndexOfCategory != -1) {
            _item_1.category = _cursor.getString(_cursorIndexOfCategory);
          }
          if (_cursorIndexOfPhones != -1) {
            // The raw phones string, which may be null, is passed to FragmentInjector.parsePhones.
            _item_1.phones = FragmentInjector.parsePhones(_cursor.getString(_cursorIndexOfPhones));
          }
          if (_cursorIndexOfDescription != -1) {
            _item_1.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursorIndexOfOrganizer != -1) {
            _item_1.organizer = _cursor.getString(_cursorIndexOfOrganizer);
          }
          if (_cursorIndexOfLogoUrl != -1) {
            _item_1.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          }
          if (_cursorIndexOfStartDate != -1) {
            _item_1.startDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          if (_cursorIndexOfEndDate != -1) {
            _item_1.endDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          if (_cursorIndexOfStartTime != -1) {
            // start_time and end_time are kept as raw strings beside the date strings, and nothing
            // here combines them.
            _item_1.startTime = _cursor.getString(_cursorIndexOfStartTime);
          }
          if (_cursorIndexOfEndTime != -1) {
            _item_1.endTime = _cursor.getString(_cursorIndexOfEndTime);
          }
          if (_cursorIndexOfHidden != -1) {
            // Any non-zero stored value counts as true.
            _item_1.isHidden = _cursor.getInt(_cursorIndexOfHidden) != 0;
          }
          if (_cursorIndexOfIsPrivate != -1) {
            // The private column sets isPrivate with the same non-zero rule as hidden. A NULL goes
            // through getInt with no separate branch.
            _item_1.isPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
          }
          if (_cursorIndexOfAdditionalTimingInfo != -1) {
            _item_1.additionalTimingInfo = _cursor.getString(_cursorIndexOfAdditionalTimingInfo);
          }
          if (_cursorIndexOfUrls != -1) {
            // Column url holds the event's own url list and is not part of the contact info.
            _item_1.urls = FragmentInjector.parseUrls(_cursor.getString(_cursorIndexOfUrls));
          }
          if (_cursorIndexOfTags != -1) {
            // tags and moderators are copied as raw strings, unlike phones and url, which both
            // pass through FragmentInjector parsers.
            _item_1.tags = _cursor.getString(_cursorIndexOfTags);
          }
          if (_cursorIndexOfModerators != -1) {
            _item_1.moderators = _cursor.getString(_cursorIndexOfModerators);
          }
          _item_1.location = _tmpLocation;
          _item_1.layout = _tmpLayout;
          _item_1.contactInfo = _tmpContactInfo;
          // Appended, not set, so a second row with the same event_id would add a second entity to
          // the same list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<List<PostEntity>> observeAll() {
    // The same SELECT * as getAll. Here, though, the query object is acquired once, outside the
    // callable, and shared by all of its runs.
    final String _sql = "SELECT * FROM post";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every run of the callable shares this statement, so it cannot be released after one run. It
    // is released only in finalize, when the callable itself is collected.
    return __db.getInvalidationTracker().createLiveData(new String[] {"post"}, false, new Callable<List<PostEntity>>() {
      @Override
      public List<PostEntity> call() throws Exception {
        // Each run opens a new cursor over the shared statement, so every emission reflects the
        // table as it is at that run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookups repeat on every run, because each run has a new cursor.
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_user_id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity");
          final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "community");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "community_id");
          final int _cursorIndexOfCreatorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_category");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfAddressTag = CursorUtil.getColumnIndexOrThrow(_cursor, "address_tag");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "text_style");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
          final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_id");
          final int _cursorIndexOfLocationLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfContactInfoEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
          final int _cursorIndexOfContactInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfContactInfoAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
          final int _cursorIndexOfContactInfoAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
          final int _cursorIndexOfContactInfoCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfContactInfoZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          // Each run builds a new list, so one emission's list is separate from the lists of
          // earlier emissions.
          final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationRoom _tmpLocation;
            // Location and contact are rebuilt by the same rules as in getAll. A change to one
            // copy of this mapping has to be made to the other as well.
            if (!(_cursor.isNull(_cursorIndexOfLocationLocationType) && _cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude))) {
              _tmpLocation = new LocationRoom();
              _tmpLocation.locationType = _cursor.getString(_cursorIndexOfLocationLocationType);
              if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
                _tmpLocation.latitude = null;
              } else {
                _tmpLocation.latitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              }
              if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
                _tmpLocation.longitude = null;
              } else {
                _tmpLocation.longitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              }
            } else {
              _tmpLocation = null;
            }
            final ContactInfoRoom _tmpContactInfo;
            if (!(_cursor.isNull(_cursorIndexOfContactInfoEmailId) && _cursor.isNull(_cursorIndexOfContactInfoUrl) && _cursor.isNull(_cursorIndexOfContactInfoAddress1) && _cursor.isNull(_cursorIndexOfContactInfoAddress2) && _cursor.isNull(_cursorIndexOfContactInfoCity) && _cursor.isNull(_cursorIndexOfContactInfoZip))) {
              _tmpContactInfo = new ContactInfoRoom();
              _tmpContactInfo.emailId = _cursor.getString(_cursorIndexOfContactInfoEmailId);
              _tmpContactInfo.url = _cursor.getString(_cursorIndexOfContactInfoUrl);
              _tmpContactInfo.address1 = _cursor.getString(_cursorIndexOfContactInfoAddress1);
              _tmpContactInfo.address2 = _cursor.getString(_cursorIndexOfContactInfoAddress2);
              _tmpContactInfo.city = _cursor.getString(_cursorIndexOfContactInfoCity);
              _tmpContactInfo.zip = _cursor.getString(_cursorIndexOfContactInfoZip);
            } else {
              _tmpContactInfo = null;
            }
            final PostEntity _item;
            _item = new PostEntity();
            _item.postId = _cursor.getString(_cursorIndexOfPostId);
            _item.creatorUserId = _cursor.getString(_cursorIndexOfCreatorUserId);
            _item.entityId = _cursor.getString(_cursorIndexOfEntityId);
            _item.entityType = _cursor.getString(_cursorIndexOfEntityType);
            _item.community = _cursor.getString(_cursorIndexOfCommunity);
            _item.communityId = _cursor.getString(_cursorIndexOfCommunityId);
            _item.creatorCategory = _cursor.getString(_cursorIndexOfCreatorCategory);
            _item.category = _cursor.getString(_cursorIndexOfCategory);
            _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
            _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
            _item.mediaId = _cursor.getString(_cursorIndexOfMediaId);
            _item.addressTag = _cursor.getString(_cursorIndexOfAddressTag);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            _item.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            _item.textStyle = _cursor.getInt(_cursorIndexOfTextStyle);
            // section comes from post_type and postType from type, the same crossing as in getAll.
            _item.section = _cursor.getString(_cursorIndexOfSection);
            _item.postType = _cursor.getString(_cursorIndexOfPostType);
            _item.shareId = _cursor.getString(_cursorIndexOfShareId);
            _item.location = _tmpLocation;
            _item.contactInfo = _tmpContactInfo;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor and leaves the statement for the next run.
          _cursor.close();
        }
      }

      // finalize runs only when the garbage collector reclaims the callable, so the moment of this
      // release is not set by this code.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends to each caller list the cause whose cause_id equals the key, with the same batching,
   * null-key and append-only rules as loadMedia. CauseRoom is built through its constructor, so
   * every value needs a fallback. A missing column gives null for objects, false for hidden and 0
   * for location_mode.
   */
  public final void loadCauses(final ArrayMap<String, ArrayList<CauseRoom>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so the IN clause stays within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunking works as in loadMedia, recursing into loadCauses with at most the limit of keys
      // per call.
      ArrayMap<String, ArrayList<CauseRoom>> _tmpInnerMap = new ArrayMap<String, ArrayList<CauseRoom>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadCauses(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CauseRoom>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadCauses(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twenty-seven cause columns are named. The contact columns come before location_type,
    // latitude and longitude, which are followed by the four additional-info columns.
    _stringBuilder.append("SELECT `cause_id`,`user_id`,`category`,`secondary_categories`,`sub_categories`,`name`,`description`,`legal_name`,`default_pic`,`phones`,`availabilities`,`hidden`,`location_mode`,`unique_id`,`email_id`,`url`,`address_1`,`address_2`,`city`,`zip`,`location_type`,`latitude`,`longitude`,`landmark`,`donation_link`,`guidestar_url`,`giving_tuesday_url` FROM `cause` WHERE `cause_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // cause_id is both the filter and the key that selects each row's list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cause_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCauseId = CursorUtil.getColumnIndex(_cursor, "cause_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
      final int _cursorIndexOfSecondaryCategories = CursorUtil.getColumnIndex(_cursor, "secondary_categories");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndex(_cursor, "sub_categories");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfLegalName = CursorUtil.getColumnIndex(_cursor, "legal_name");
      final int _cursorIndexOfDefaultPic = CursorUtil.getColumnIndex(_cursor, "default_pic");
      final int _cursorIndexOfPhones = CursorUtil.getColumnIndex(_cursor, "phones");
      final int _cursorIndexOfAvailabilities = CursorUtil.getColumnIndex(_cursor, "availabilities");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
      final int _cursorIndexOfLocationMode = CursorUtil.getColumnIndex(_cursor, "location_mode");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "unique_id");
      final int _cursorIndexOfContactInfoEmailId = CursorUtil.getColumnIndex(_cursor, "email_id");
      final int _cursorIndexOfContactInfoUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfContactInfoAddress1 = CursorUtil.getColumnIndex(_cursor, "address_1");
      final int _cursorIndexOfContactInfoAddress2 = CursorUtil.getColumnIndex(_cursor, "address_2");
      final int _cursorIndexOfContactInfoCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfContactInfoZip = CursorUtil.getColumnIndex(_cursor, "zip");
      final int _cursorIndexOfLocationLocationType = CursorUtil.getColumnIndex(_cursor, "location_type");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfAdditionalInfoLandmark = CursorUtil.getColumnIndex(_cursor, "landmark");
      final int _cursorIndexOfAdditionalInfoDonationLink = CursorUtil.getColumnIndex(_cursor, "donation_link");
      final int _cursorIndexOfAdditionalInfoGuidestarUrl = CursorUtil.getColumnIndex(_cursor, "guidestar_url");
      final int _cursorIndexOfAdditionalInfoGivingTuesdayUrl = CursorUtil.getColumnIndex(_cursor, "giving_tuesday_url");
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<CauseRoom> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpCauseId;
          // The event and avatar loaders set fields on an empty object. Here each value goes into
          // a local first, because all of them are needed together for the constructor at the end.
          if (_cursorIndexOfCauseId == -1) {
            _tmpCauseId = null;
          } else {
            _tmpCauseId = _cursor.getString(_cursorIndexOfCauseId);
          }
          final String _tmpUserId;
          if (_cursorIndexOfUserId == -1) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpCategory;
          if (_cursorIndexOfCategory == -1) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final List<String> _tmpSecondaryCategories;
          if (_cursorIndexOfSecondaryCategories == -1) {
            _tmpSecondaryCategories = null;
          } else {
            // The raw list text, which may be null, is handed to FragmentInjector.parseStringList.
            // The same happens for sub_categories below.
            _tmpSecondaryCategories = FragmentInjector.parseStringList(_cursor.getString(_cursorIndexOfSecondaryCategories));
          }
          final List<String> _tmpSubCategories;
          if (_cursorIndexOfSubCategories == -1) {
            _tmpSubCategories = null;
          } else {
            _tmpSubCategories = FragmentInjector.parseStringList(_cursor.getString(_cursorIndexOfSubCategories));
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpLegalName;
          if (_cursorIndexOfLegalName == -1) {
            _tmpLegalName = null;
          } else {
            _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
          }
          final String _tmpDefaultPic;
          if (_cursorIndexOfDefaultPic == -1) {
            _tmpDefaultPic = null;
          } else {
            _tmpDefaultPic = _cursor.getString(_cursorIndexOfDefaultPic);
          }
          // phones and availabilities are held as raw List types before being passed to the
          // constructor. The FragmentInjector parser that fills each one decides its element type.
          final List _tmpPhones;
          if (_cursorIndexOfPhones == -1) {
            _tmpPhones = null;
          } else {
            _tmpPhones = FragmentInjector.parsePhones(_cursor.getString(_cursorIndexOfPhones));
          }
          final List _tmpAvailabilities;
          if (_cursorIndexOfAvailabilities == -1) {
            _tmpAvailabilities = null;
          } else {
            _tmpAvailabilities = FragmentInjector.parseAvailabilities(_cursor.getString(_cursorIndexOfAvailabilities));
          }
          // hidden is true for any non-zero stored value and false when the column is missing.
          final boolean _tmpHidden;
          if (_cursorIndexOfHidden == -1) {
            _tmpHidden = false;
          } else {
            _tmpHidden = _cursor.getInt(_cursorIndexOfHidden) != 0;
          }
          final int _tmpLocationMode;
          // location_mode falls back to 0 when its column is missing. A NULL value goes through
          // getInt with no separate branch.
          if (_cursorIndexOfLocationMode == -1) {
            _tmpLocationMode = 0;
          } else {
            _tmpLocationMode = _cursor.getInt(_cursorIndexOfLocationMode);
          }
          final String _tmpUniqueId;
          if (_cursorIndexOfUniqueId == -1) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
          }
          final ContactInfoRoom _tmpContactInfo;
          // If all six contact columns are missing or NULL, contact info is null. Otherwise a
          // ContactInfoRoom is built with the absent fields left null.
          if ((((_cursorIndexOfContactInfoEmailId == -1) || _cursor.isNull(_cursorIndexOfContactInfoEmailId)) && ((_cursorIndexOfContactInfoUrl == -1) || _cursor.isNull(_cursorIndexOfContactInfoUrl)) && ((_cursorIndexOfContactInfoAddress1 == -1) || _cursor.isNull(_cursorIndexOfContactInfoAddress1)) && ((_cursorIndexOfContactInfoAddress2 == -1) || _cursor.isNull(_cursorIndexOfContactInfoAddress2)) && ((_cursorIndexOfContactInfoCity == -1) || _cursor.isNull(_cursorIndexOfContactInfoCity)) && ((_cursorIndexOfContactInfoZip == -1) || _cursor.isNull(_cursorIndexOfContactInfoZip)))) {
            _tmpContactInfo = null;
          } else {
            _tmpContactInfo = new ContactInfoRoom();
            if (_cursorIndexOfContactInfoEmailId != -1) {
              _tmpContactInfo.emailId = _cursor.getString(_cursorIndexOfContactInfoEmailId);
            }
            if (_cursorIndexOfContactInfoUrl != -1) {
              _tmpContactInfo.url = _cursor.getString(_cursorIndexOfContactInfoUrl);
            }
            if (_cursorIndexOfContactInfoAddress1 != -1) {
              _tmpContactInfo.address1 = _cursor.getString(_cursorIndexOfContactInfoAddress1);
            }
            if (_cursorIndexOfContactInfoAddress2 != -1) {
              _tmpContactInfo.address2 = _cursor.getString(_cursorIndexOfContactInfoAddress2);
            }
            if (_cursorIndexOfContactInfoCity != -1) {
              _tmpContactInfo.city = _cursor.getString(_cursorIndexOfContactInfoCity);
            }
            if (_cursorIndexOfContactInfoZip != -1) {
              _tmpContactInfo.zip = _cursor.getString(_cursorIndexOfContactInfoZip);
            }
          }
          // Location is built after contact info here, the reverse of their column order in the
          // SELECT. Both depend only on their own columns, so the order does not change the
          // result.
          final LocationRoom _tmpLocation;
          // If all three location columns are missing or NULL, the location is null. A row with
          // only coordinates gives a LocationRoom with a null type.
          if ((((_cursorIndexOfLocationLocationType == -1) || _cursor.isNull(_cursorIndexOfLocationLocationType)) && ((_cursorIndexOfLocationLatitude == -1) || _cursor.isNull(_cursorIndexOfLocationLatitude)) && ((_cursorIndexOfLocationLongitude == -1) || _cursor.isNull(_cursorIndexOfLocationLongitude)))) {
            _tmpLocation = null;
          } else {
            _tmpLocation = new LocationRoom();
            if (_cursorIndexOfLocationLocationType != -1) {
              _tmpLocation.locationType = _cursor.getString(_cursorIndexOfLocationLocationType);
            }
            if (_cursorIndexOfLocationLatitude != -1) {
              if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
                _tmpLocation.latitude = null;
              } else {
                _tmpLocation.latitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              }
            }
            if (_cursorIndexOfLocationLongitude != -1) {
              if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
                _tmpLocation.longitude = null;
              } else {
                _tmpLocation.longitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              }
            }
          }
          final CauseRoom.AdditionalInfoRoom _tmpAdditionalInfo;
          // AdditionalInfoRoom is built only when at least one of landmark, donation_link,
          // guidestar_url and giving_tuesday_url is present and non-NULL.
          if ((((_cursorIndexOfAdditionalInfoLandmark == -1) || _cursor.isNull(_cursorIndexOfAdditionalInfoLandmark)) && ((_cursorIndexOfAdditionalInfoDonationLink == -1) || _cursor.isNull(_cursorIndexOfAdditionalInfoDonationLink)) && ((_cursorIndexOfAdditionalInfoGuidestarUrl == -1) || _cursor.isNull(_cursorIndexOfAdditionalInfoGuidestarUrl)) && ((_cursorIndexOfAdditionalInfoGivingTuesdayUrl == -1) || _cursor.isNull(_cursorIndexOfAdditionalInfoGivingTuesdayUrl)))) {
            _tmpAdditionalInfo = null;
          } else {
            final String _tmpLandmark;
            if (_cursorIndexOfAdditionalInfoLandmark == -1) {
              _tmpLandmark = null;
            } else {
              _tmpLandmark = _cursor.getString(_cursorIndexOfAdditionalInfoLandmark);
            }
            final String _tmpDonationLink;
            if (_cursorIndexOfAdditionalInfoDonationLink == -1) {
              _tmpDonationLink = null;
            } else {
              _tmpDonationLink = _cursor.getString(_cursorIndexOfAdditionalInfoDonationLink);
            }
            final String _tmpGuidestarUrl;
            if (_cursorIndexOfAdditionalInfoGuidestarUrl == -1) {
              _tmpGuidestarUrl = null;
            } else {
              _tmpGuidestarUrl = _cursor.getString(_cursorIndexOfAdditionalInfoGuidestarUrl);
            }
            final String _tmpGivingTuesdayUrl;
            if (_cursorIndexOfAdditionalInfoGivingTuesdayUrl == -1) {
              _tmpGivingTuesdayUrl = null;
            } else {
              _tmpGivingTuesdayUrl = _cursor.getString(_cursorIndexOfAdditionalInfoGivingTuesdayUrl);
            }
            // The four values go to the constructor in the order landmark, donation link,
            // guidestar url and giving tuesday url, and this order must match its parameters.
            _tmpAdditionalInfo = new CauseRoom.AdditionalInfoRoom(_tmpLandmark,_tmpDonationLink,_tmpGuidestarUrl,_tmpGivingTuesdayUrl);
          }
          final CauseRoom _item_1;
          // The argument order must match the CauseRoom constructor, not the column order. Contact
          // info, location and additional info come before availabilities, hidden, location_mode
          // and unique_id.
          _item_1 = new CauseRoom(_tmpCauseId,_tmpUserId,_tmpCategory,_tmpSecondaryCategories,_tmpSubCategories,_tmpName,_tmpDescription,_tmpLegalName,_tmpDefaultPic,_tmpPhones,_tmpContactInfo,_tmpLocation,_tmpAdditionalInfo,_tmpAvailabilities,_tmpHidden,_tmpLocationMode,_tmpUniqueId);
          // Each matching row appends one CauseRoom to the list under its cause_id.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each caller list the avatar whose avatar_id equals the key, with the same batching,
   * null-key and append-only rules as loadMedia.
   */
  public final void loadAvatars(final ArrayMap<String, ArrayList<AvatarEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so the IN clause stays within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunking works as in loadMedia, recursing into loadAvatars with at most the limit of keys
      // per call.
      ArrayMap<String, ArrayList<AvatarEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AvatarEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAvatars(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AvatarEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadAvatars(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twenty-seven avatar columns are named. type, latitude, longitude and mode make up the
    // location, and the five trailing columns make up privacy.
    _stringBuilder.append("SELECT `avatar_id`,`user_id`,`name`,`category`,`avatar_type`,`keyword`,`description`,`rating`,`review_count`,`default_pic`,`default_thumb`,`profile_avatar`,`email_id`,`url`,`address_1`,`address_2`,`city`,`zip`,`type`,`latitude`,`longitude`,`mode`,`location_private`,`avatar_private`,`broadcast_receive`,`number_private`,`media_private` FROM `avatar` WHERE `avatar_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // avatar_id is both the filter and the key that selects each row's list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "avatar_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndex(_cursor, "avatar_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
      final int _cursorIndexOfAvatarType = CursorUtil.getColumnIndex(_cursor, "avatar_type");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndex(_cursor, "keyword");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
      final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndex(_cursor, "review_count");
      final int _cursorIndexOfDefaultPic = CursorUtil.getColumnIndex(_cursor, "default_pic");
      final int _cursorIndexOfDefaultThumb = CursorUtil.getColumnIndex(_cursor, "default_thumb");
      final int _cursorIndexOfProfileAvatar = CursorUtil.getColumnIndex(_cursor, "profile_avatar");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndex(_cursor, "email_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndex(_cursor, "address_1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndex(_cursor, "address_2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndex(_cursor, "zip");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndex(_cursor, "mode");
      final int _cursorIndexOfLocationPrivate = CursorUtil.getColumnIndex(_cursor, "location_private");
      final int _cursorIndexOfAvatarPrivate = CursorUtil.getColumnIndex(_cursor, "avatar_private");
      final int _cursorIndexOfBroadcastReceive = CursorUtil.getColumnIndex(_cursor, "broadcast_receive");
      final int _cursorIndexOfNumberPrivate = CursorUtil.getColumnIndex(_cursor, "number_private");
      final int _cursorIndexOfMediaPrivate = CursorUtil.getColumnIndex(_cursor, "media_private");
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<AvatarEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          // The fully qualified name picks the avatar package's ContactInfoEntity, because the
          // imported ContactInfoEntity is the event package's type.
          final app.avatar.entity.ContactInfoEntity _tmpContact;
          // Any one of the six contact columns present and non-NULL creates a ContactInfoEntity. When
          // all are NULL, contact stays null.
          if (((_cursorIndexOfEmailId != -1) && !_cursor.isNull(_cursorIndexOfEmailId)) || ((_cursorIndexOfUrl != -1) && !_cursor.isNull(_cursorIndexOfUrl)) || ((_cursorIndexOfAddress1 != -1) && !_cursor.isNull(_cursorIndexOfAddress1)) || ((_cursorIndexOfAddress2 != -1) && !_cursor.isNull(_cursorIndexOfAddress2)) || ((_cursorIndexOfCity != -1) && !_cursor.isNull(_cursorIndexOfCity)) || ((_cursorIndexOfZip != -1) && !_cursor.isNull(_cursorIndexOfZip))) {
            _tmpContact = new app.avatar.entity.ContactInfoEntity();
            if (_cursorIndexOfEmailId != -1) {
              _tmpContact.emailId = _cursor.getString(_cursorIndexOfEmailId);
            }
            if (_cursorIndexOfUrl != -1) {
              // Column url goes into contact.url here. The event loader instead puts its website
              // column into contact info and keeps url for the event itself.
              _tmpContact.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursorIndexOfAddress1 != -1) {
              _tmpContact.address1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            if (_cursorIndexOfAddress2 != -1) {
              _tmpContact.address2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            if (_cursorIndexOfCity != -1) {
              _tmpContact.city = _cursor.getString(_cursorIndexOfCity);
            }
            if (_cursorIndexOfZip != -1) {
              _tmpContact.zip = _cursor.getString(_cursorIndexOfZip);
            }
          } else {
            _tmpContact = null;
          }
          final AvatarLocation _tmpLocation;
          // mode also counts toward creating a location. A row with only mode set gives an
          // AvatarLocation with null type and coordinates.
          if (((_cursorIndexOfType != -1) && !_cursor.isNull(_cursorIndexOfType)) || ((_cursorIndexOfLatitude != -1) && !_cursor.isNull(_cursorIndexOfLatitude)) || ((_cursorIndexOfLongitude != -1) && !_cursor.isNull(_cursorIndexOfLongitude)) || ((_cursorIndexOfMode != -1) && !_cursor.isNull(_cursorIndexOfMode))) {
            _tmpLocation = new AvatarLocation();
            if (_cursorIndexOfType != -1) {
              _tmpLocation.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursorIndexOfLatitude != -1) {
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLocation.latitude = null;
              } else {
                _tmpLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
            }
            if (_cursorIndexOfLongitude != -1) {
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLocation.longitude = null;
              } else {
                _tmpLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
            }
            if (_cursorIndexOfMode != -1) {
              // mode is read with getInt and has no null case of its own.
              _tmpLocation.mode = _cursor.getInt(_cursorIndexOfMode);
            }
          } else {
            _tmpLocation = null;
          }
          final AvatarPrivacy _tmpPrivacy;
          // If all five privacy columns are missing or NULL, privacy is null. Otherwise each flag
          // is set on its own.
          if ((((_cursorIndexOfLocationPrivate == -1) || _cursor.isNull(_cursorIndexOfLocationPrivate)) && ((_cursorIndexOfAvatarPrivate == -1) || _cursor.isNull(_cursorIndexOfAvatarPrivate)) && ((_cursorIndexOfBroadcastReceive == -1) || _cursor.isNull(_cursorIndexOfBroadcastReceive)) && ((_cursorIndexOfNumberPrivate == -1) || _cursor.isNull(_cursorIndexOfNumberPrivate)) && ((_cursorIndexOfMediaPrivate == -1) || _cursor.isNull(_cursorIndexOfMediaPrivate)))) {
            _tmpPrivacy = null;
          } else {
            _tmpPrivacy = new AvatarPrivacy();
            if (_cursorIndexOfLocationPrivate != -1) {
              // An Integer rather than an int keeps NULL distinct from 0 until the flag is turned
              // into a Boolean.
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfLocationPrivate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfLocationPrivate);
              }
              // Three states: NULL stays null, 0 becomes false, and any other value becomes true.
              // Keeping a Boolean object means an unset flag is never read as false.
              _tmpPrivacy.locationPrivate = _tmp == null ? null : _tmp != 0;
            }
            if (_cursorIndexOfAvatarPrivate != -1) {
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfAvatarPrivate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfAvatarPrivate);
              }
              _tmpPrivacy.avatarPrivate = _tmp_1 == null ? null : _tmp_1 != 0;
            }
            if (_cursorIndexOfBroadcastReceive != -1) {
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBroadcastReceive)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfBroadcastReceive);
              }
              _tmpPrivacy.broadcastReceive = _tmp_2 == null ? null : _tmp_2 != 0;
            }
            if (_cursorIndexOfNumberPrivate != -1) {
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfNumberPrivate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfNumberPrivate);
              }
              _tmpPrivacy.numberPrivate = _tmp_3 == null ? null : _tmp_3 != 0;
            }
            if (_cursorIndexOfMediaPrivate != -1) {
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfMediaPrivate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfMediaPrivate);
              }
              _tmpPrivacy.mediaPrivate = _tmp_4 == null ? null : _tmp_4 != 0;
            }
          }
          final AvatarEntity _item_1;
          _item_1 = new AvatarEntity();
          // avatarId equals the list key, because rows are selected by avatar_id.
          if (_cursorIndexOfAvatarId != -1) {
            _item_1.avatarId = _cursor.getString(_cursorIndexOfAvatarId);
          }
          if (_cursorIndexOfUserId != -1) {
            _item_1.userId = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_cursorIndexOfName != -1) {
            _item_1.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursorIndexOfCategory != -1) {
            _item_1.category = _cursor.getString(_cursorIndexOfCategory);
          }
          if (_cursorIndexOfAvatarType != -1) {
            _item_1.avatarType = _cursor.getString(_cursorIndexOfAvatarType);
          }
          if (_cursorIndexOfKeyword != -1) {
            _item_1.keyword = _cursor.getString(_cursorIndexOfKeyword);
          }
          if (_cursorIndexOfDescription != -1) {
            _item_1.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursorIndexOfRating != -1) {
            // A NULL rating stays null rather than becoming 0. The same applies to review_count
            // below.
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _item_1.rating = null;
            } else {
              // rating and review_count are read with getInt into boxed fields, so a stored value
              // comes back as an Integer.
              _item_1.rating = _cursor.getInt(_cursorIndexOfRating);
            }
          }
          if (_cursorIndexOfReviewCount != -1) {
            if (_cursor.isNull(_cursorIndexOfReviewCount)) {
              _item_1.reviewCount = null;
            } else {
              _item_1.reviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            }
          }
          if (_cursorIndexOfDefaultPic != -1) {
            _item_1.defaultPic = _cursor.getString(_cursorIndexOfDefaultPic);
          }
          if (_cursorIndexOfDefaultThumb != -1) {
            _item_1.defaultThumb = _cursor.getString(_cursorIndexOfDefaultThumb);
          }
          // profileAvatar is read without a NULL check, unlike the privacy flags. Any non-zero
          // value makes it true.
          if (_cursorIndexOfProfileAvatar != -1) {
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfProfileAvatar);
            _item_1.profileAvatar = _tmp_5 != 0;
          }
          // contact, location and privacy are attached after the plain fields, and each may be
          // null under the rules above.
          _item_1.contact = _tmpContact;
          _item_1.location = _tmpLocation;
          _item_1.privacy = _tmpPrivacy;
          // Appended to the caller's list under this avatar_id. Calling again with the same lists
          // adds the avatars a second time.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
