/*
 * Describes one saved search suggestion as text, search type, avatar type and an optional radius.
 * It implements Serializable, and its equality and hash cover exactly these four fields.
 */
package mobi.dalmetix.app.domain.models

import java.io.Serializable

data class AvatarSearchSuggestion(
    val searchText:String,
    val searchType: String,
    val avatarType: String,
    val radius: Double?): Serializable {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (other !is AvatarSearchSuggestion) return false
        return searchText == other.searchText && searchType == other.searchType
                && avatarType == other.avatarType && radius == other.radius
    }

    override fun hashCode(): Int {
        var result = searchText.hashCode()
        result = 31 * result + searchType.hashCode()
        result = 31 * result + avatarType.hashCode()
        // radius is the only nullable field here, so a missing radius adds 0 to the hash.
        result = 31 * result + (radius?.hashCode() ?: 0)
        return result
    }
}
