/*
 * Serves avatar categories by reading the locally stored users and passing the first user's id, if
 * there is one, to the cloud source. New categories are written only to the disk store.
 */
package app.category.data

import app.category.domain.AvatarRepository
import app.data.dao.CategoryStore
import app.data.dao.EntityDao
import app.data.cloud.CategoryRepository
import rx.Observable
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.User

class AvatarCategoryRepository(
    private val avatarCategoryDiskDao: CategoryStore,
    private val avatarCategoryCloudDao: CategoryRepository,
    private val userDiskDao: EntityDao<User>
): AvatarRepository {
    override fun getCategories(location: Location, radius: Double, avatarType: String, count: Int): Observable<List<Category>> {
        // Each emission of the stored user list starts one cloud request. When there are no users,
        // userId stays null and is still passed on.
        return userDiskDao.all.flatMap { users: List<User> ->
            var userId: String? = null
            if (users.isNotEmpty()) {
                userId = users[0].userId
            }
            avatarCategoryCloudDao.getCategories(userId, location, radius, avatarType, count)
        }
    }

    override fun saveCategory(category: String, iconUrl: String?) {
        val newCategory = Category(category)
        newCategory.iconUrl = iconUrl
        avatarCategoryDiskDao.insert(newCategory)
    }
}
