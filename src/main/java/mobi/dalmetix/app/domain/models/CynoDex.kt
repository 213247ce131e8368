/*
 * Holds one card's data as mutable fields, most of them nullable or lateinit and filled in after
 * the card is built from its id. The nested CommunicationInfo compares all four of its fields,
 * unlike the card itself. getPhonesByType filters the phone list by an exact type match.
 */
package mobi.dalmetix.app.domain.models

/**
 * Cards compare and hash by cynoDexId only, so two cards with different fields can still be
 * equal.
 */
class CynoDex(
    id: String
) {
    var title: String? = null
    /**
     * name, category and location are lateinit, so reading any of them before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String
    lateinit var category: String
    var tags: List<String>? = null
    @JvmField var avatarId: String? = null
    @JvmField var tab: Tab? = null
    lateinit var location: Location
    var contactInfo: ContactInfo? = null
    var website: String? = null
    @JvmField var email: String? = null
    @JvmField var media: Media? = null
    var hidden: Boolean = false
    var verified: Boolean = false
    var sortIndex: Int = -1
    var rating: Double = 0.0
    @JvmField var viewCount: Int = 0
    @JvmField var description: String? = null
    var phones: List<Phone>? = null
    @JvmField var communicationInfo: CommunicationInfo? = null
    var shared: Boolean = false
    @JvmField var extra: Any? = null
    var cynoDexId: String? = id
    var memberType: Int? = null

    class CommunicationInfo(
        val communicationId: String,
        val avatarId: String,
        val avatarName: String,
        val category: String
    ) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is CommunicationInfo
                && communicationId == other.communicationId && avatarId == other.avatarId && avatarName == other.avatarName
                && category == other.category
        }

        override fun hashCode(): Int {
            // Folds the four field hashes together with the usual multiply-by-31 scheme over the
            // same fields equals checks, so equal infos always hash alike.
            var hash = communicationId.hashCode()
            hash = 31 * hash + avatarId.hashCode()
            hash = 31 * hash + avatarName.hashCode()
            hash = 31 * hash + category.hashCode()
            return hash
        }

        override fun toString(): String {
            return "CommunicationInfo(" +
                "communicationId=$communicationId, avatarId=$avatarId, " +
                "avatarName=$avatarName, category=$category)"
        }
    }

    fun getPhonesByType(type: String): List<Phone> {
        val phones = mutableListOf<Phone>()
        // A null phone list, or phones whose type is null, add nothing, so the result is then
        // empty; the match is exact and case-sensitive, and every call returns a new list.
        this.phones?.forEach { phone ->
            if (phone.type?.equals(type) == true) {
                phones.add(phone)
            }
        }
        return phones
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CynoDex && cynoDexId == other.cynoDexId
    }

    override fun hashCode(): Int {
        // A null cynoDexId hashes to 0 through Kotlin's nullable hashCode, and any two cards with
        // null ids count as equal.
        return this.cynoDexId.hashCode()
    }

    override fun toString(): String {
        return "CynoDex(" +
            "id=$cynoDexId)"
    }
}
