/*
 * Fetches a user's favorites from the cloud and stores each emitted list on disk before
 * subscribers receive it. Nothing is read back from disk.
 */
package app.avatar.repository

import app.data.dao.EntityDao
import rx.Observable
import mobi.dalmetix.app.domain.models.Favorite

class FavoriteRepository(
        private val favoriteDiskDao: EntityDao<Favorite>,
        private val favoriteCloudDao: app.data.cloud.FavoriteRepository
) : app.avatar.usecase.FavoriteRepository {

    override fun getFavorites(userId: String): Observable<List<Favorite>> {
        return favoriteCloudDao.getFavorites(userId).doOnNext(rx.functions.Action1<List<Favorite>> {
            favoriteDiskDao.insertAll(it)
        })
    }
}
