package mobi.dalmetix.app.domain.models

import java.io.Serializable

/**
 * A post on a wall: a story, a spotlight or a promotion, written as an avatar, a cause or an
 * event. postType is "text" or the media type ("image", ...).
 */
class Post(var postType: String?, var section: Section, var entity: Entity) : Serializable {

    /** Where a post is shown; value is the wire and database name. */
    enum class Section(@JvmField val value: String) {
        STORY("story"),
        SPOTLIGHT("spotlight"),
        PROMOTION("promotion")
    }

    /** Who wrote a post; value is the wire and database name, type the entity type of the API. */
    enum class Entity(@JvmField val value: String, @JvmField val type: String) {
        AVATAR("avatar", "avatar"),
        CAUSE("cause", "cause"),
        EVENT("event", "event");

        companion object {
            /** Unknown or null values are taken as AVATAR. */
            @JvmStatic
            fun fromValue(value: String?): Entity = values().firstOrNull { it.value == value } ?: AVATAR
        }
    }

    var id: String? = null
    var creatorUserId: String? = null
    var creatorName: String? = null
    var creatorCategory: String? = null
    var creatorPic: Media? = null
    var entityId: String? = null
    var communityId: String? = null
    var community: String? = null
    var communities: MutableList<String> = ArrayList()
    var category: String? = null
    var message: String? = null
    var mediaId: String? = null
    var mediaList: MutableList<Media> = ArrayList()
    var startDate: String? = null
    var endDate: String? = null
    var location: Location? = null
    var contactInfo: ContactInfo? = null
    var addressTag: String? = null
    var backgroundColor: String? = null
    var textStyle: Int? = null
    var views: Int = 0
    var likes: Int = 0
    var likeStatus: Boolean = false
    var comments: Int = 0
    var shareId: String? = null

    fun addMedia(media: Media) {
        mediaList.add(media)
    }

    override fun equals(other: Any?): Boolean = this === other || other is Post && id != null && id == other.id

    override fun hashCode(): Int = id?.hashCode() ?: 0
}
