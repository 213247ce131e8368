package app.avatar.usecase

import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.User

/**
 * The signed-in user's profile as the avatar screens read it: name, picture and primary phone.
 * The picture travels in the user's language field, as UserRepository maps it.
 */
class UserProfile(val userId: String?) {
    var profilePicture: String? = null
    var firstName: String? = null
    var countryCode: String? = null
    var phoneNumber: String? = null
    var phoneType: String? = null
    /** The name offered for a new avatar: the user's first name. */
    val brand: String? get() = firstName

    fun toUserDisk(avatarId: String? = null): User {
        val user = User()
        user.userId = userId
        user.firstName = firstName
        user.language = profilePicture
        if (avatarId != null) {
            user.activeAvatarId = avatarId
        }
        if (phoneNumber != null) {
            user.phone = Phone(Phone.TYPE_PRIMARY, countryCode, phoneNumber!!.toLong(), phoneType)
        }
        return user
    }
}
