/*
 * Declares the Room DAO contract for NotificationEntity rows, on top of BaseDao.
 */
package app.notification.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;

import app.data.repository.BaseDao;
import notification.entity.NotificationEntity;

@Dao
public abstract class NotificationDao implements BaseDao<NotificationEntity> {
  @Override
  @Delete
  public abstract void delete(@NonNull NotificationEntity notification);

  /**
   * onConflict 1 is Room's REPLACE strategy. So update acts as an insert: a new id creates a row,
   * and an existing id has its whole row replaced.
   */
  @Override
  @Insert(onConflict = 1)
  public abstract void update(@NonNull NotificationEntity notification);

  @Override
  @Insert(onConflict = 1)
  public abstract void insert(@NonNull NotificationEntity notification);
}
