/*
 * Room DAO for PostEntity rows, adding nothing beyond what BaseDao declares.
 */
package app.post.dao;

import androidx.room.Dao;

import app.data.repository.BaseDao;
import post.entity.PostEntity;

@Dao
public abstract class PostDao implements BaseDao<PostEntity> {
}
