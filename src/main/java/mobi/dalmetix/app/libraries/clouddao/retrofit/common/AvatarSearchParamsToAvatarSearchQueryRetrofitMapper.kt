package mobi.dalmetix.app.libraries.clouddao.retrofit.common

import app.mapping.Mapper
import mobi.dalmetix.app.domain.models.AvatarSearchParams
import mobi.dalmetix.app.domain.models.AvatarType

class AvatarSearchParamsToAvatarSearchQueryRetrofitMapper :
    Mapper<AvatarSearchParams, AvatarSearchQueryRetrofit>() {
    override fun map(from: AvatarSearchParams): AvatarSearchQueryRetrofit {
        val avatarSearchQuery = AvatarSearchQueryRetrofit()

        // Free text wins over a name, a name over a category (text, else the category field)
        avatarSearchQuery.setSearchText(
            from.query ?: from.name ?: from.text ?: from.category
            )
        // The type checks name first, then text and category; it stays null when none is set, even
        // if query supplied the text.
        avatarSearchQuery.setSearchType(
            if (from.name != null) "name" else if (from.text != null || from.category != null) "category" else null
        )

        // Null when the params carry no avatar type.
        avatarSearchQuery.setAvatarType(from.avatarType?.value)
        return avatarSearchQuery
    }
}
