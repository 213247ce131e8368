/*
 * Converts a network search suggestion into the domain one through its constructor, so the order
 * of text, type, avatar type and radius must match that constructor.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common

import app.mapping.Mapper
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion

class AvatarSearchSuggestionRetrofitToAvatarSearchSuggestionMapper :
    Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion>() {
        override fun map(from: AvatarSearchSuggestionRetrofit): AvatarSearchSuggestion {
            return AvatarSearchSuggestion(from.getSearchText(), from.getSearchType(), from.getAvatarType(), from.getRadius())
        }
}
