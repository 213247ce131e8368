/*
 * Keeps the user profile on disk and converts between the stored User and UserProfile through the
 * nested mappers. Reads come only from disk. updateProfile sends the user to the cloud and stores
 * whatever the cloud returns, while saveProfile and clearProfile touch only the disk.
 */
package app.avatar.repository

import app.avatar.usecase.UserProfile
import app.avatar.usecase.UserProfileRepository
import app.data.dao.EntityDao
import app.data.cloud.CrudRepository
import rx.Completable
import rx.functions.Func1
import rx.Observable
import mobi.dalmetix.app.domain.models.User

class UserRepository(
        private val userDiskDao: EntityDao<User>,
        private val userCloudDao: CrudRepository<User>) : UserProfileRepository {

    /**
     * Writes synchronously on the caller's thread, building the stored user with the given
     * avatarId.
     */
    override fun saveProfile(userProfile: UserProfile, avatarId: String) {
        val user = userProfile.toUserDisk(avatarId)
        userDiskDao.update(user)
    }

    override fun clearProfile(): Completable {
        // Nothing is deleted until the Completable is subscribed.
        return Completable.fromAction { userDiskDao.deleteAll() }
    }

    override fun getProfile(): Observable<UserProfile> {
        // With no stored users, FirstUserMapper yields null, and UserDiskProfileMapper passes that
        // null on instead of building a profile.
        return userDiskDao.getAll().map(UserRepository.FirstUserMapper).map(UserDiskProfileMapper)
    }

    override fun updateProfile(userProfile: UserProfile): Observable<UserProfile> {
        // The disk copy is the User the cloud emits, not the local input, so any fields filled in
        // by the cloud are kept.
        return userCloudDao.add(userProfile.toUserDisk()).doOnNext(rx.functions.Action1<User> { userDiskDao.insert(it) }).map(UserProfileMapper)
    }


    object UserProfileMapper : Func1<User, UserProfile> {

        override fun call(t: User?): UserProfile? {

            if (t == null) return null

            val userProfile = UserProfile(t.userId)
            userProfile.profilePicture = t.language
            userProfile.firstName = t.firstName

            val phone = t.phone

            if (null != phone) {
                userProfile.countryCode = phone.countryCode
                // The number is stored as its string form; all three phone fields stay unset when
                // the user has no phone.
                userProfile.phoneNumber = phone.number.toString()
                userProfile.phoneType = phone.numberType
            }

            return userProfile
        }
    }

    /**
     * This mapping is identical to UserProfileMapper, but it is applied to users read from disk
     * rather than returned by the cloud.
     */
    object UserDiskProfileMapper : Func1<User, UserProfile> {

        override fun call(t: User?): UserProfile? {

            if (t == null) return null

            val userProfile = UserProfile(t.userId)
            userProfile.profilePicture = t.language
            userProfile.firstName = t.firstName

            val phone = t.phone

            if (null != phone) {
                userProfile.countryCode = phone.countryCode
                userProfile.phoneNumber = phone.number.toString()
                userProfile.phoneType = phone.numberType
            }

            return userProfile
        }
    }

    object FirstUserMapper : Func1<List<User>, User> {

        /**
         * An empty list yields null instead of an error.
         */
        override fun call(users: List<User>): User? {

            if (users.size > 0) {
                return users[0]
            }
            return null
        }
    }
}
