package mobi.dalmetix.app.libraries.diskdao.room.user.dao;

import androidx.room.Dao;

import app.dao.room.EntityDao;

/**
 * Room access to the `user` table (the signed-in user); implemented by app.dao.room.UserDaoImpl.
 */
@Dao
public abstract class UserDao extends EntityDao {
}
