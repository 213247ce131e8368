/*
 * Declares the Room DAO for AdditionalInfoEntity, with every operation inherited from BaseDao.
 */
package app.data.local.dao;

import androidx.room.Dao;

import app.additionalinfo.entity.AdditionalInfoEntity;
import app.data.repository.BaseDao;

@Dao
public abstract class AdditionalInfoDao implements BaseDao<AdditionalInfoEntity> {
}
