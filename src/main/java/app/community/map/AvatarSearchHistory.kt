/*
 * Keeps a stack of AvatarSearchParams and derives a label for the newest one, picking a single
 * field by a fixed priority: text, then name, then category, then avatarType.
 */
package app.community.map

import mobi.dalmetix.app.domain.models.AvatarSearchParams
import java.util.Stack

class AvatarSearchHistory(val listener: SearchListener) {

    var searchStack = Stack<AvatarSearchParams>()

    /**
     * Returns null for an empty stack or when all four fields are null. Params with text "a" and
     * name "b" give "a", since the text check runs first. With only category and avatarType set,
     * the category wins.
     */
    fun currentLabel(): String? {
        var result: String? = null
        if (searchStack.isNotEmpty()) {
            val params = searchStack.peek()
            result = when {
                hasNameOnly(params) -> params.text
                hasTagOnly(params) -> params.name
                hasTypeOnly(params) -> params.category
                hasCategoryOnly(params) -> params.avatarType?.value
                else -> null
            }
        }
        return result
    }

    fun hasNameOnly(params: AvatarSearchParams): Boolean =
        params.text != null

    fun hasTagOnly(params: AvatarSearchParams): Boolean =
        params.name != null

    fun hasTypeOnly(params: AvatarSearchParams): Boolean =
        !hasNameOnly(params) && !hasTagOnly(params) && params.category != null

    fun hasCategoryOnly(params: AvatarSearchParams): Boolean =
        !hasNameOnly(params) && !hasTagOnly(params) && !hasTypeOnly(params)
            && params.avatarType != null

    interface SearchListener {
        fun onSearch(params: AvatarSearchParams)
    }
}
