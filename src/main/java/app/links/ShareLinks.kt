/*
 * Builds share links for avatars, posts, causes, searches and communities. Each builder starts
 * from the same fixed base and appends a path taken from a formatted string resource. Most
 * builders then add the community parameter from communityIdParam. When useDynamic is true, the
 * finished link is wrapped by the share_dynamic_link resource. The functions keep no state and
 * read only the context's resources.
 */
package app.links

import android.content.Context
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab

class ShareLinks {

    companion object {
        fun avatarShareUrl(context: Context,
                           avatar: Avatar,
                           communityId: String? = null,
                           useDynamic: Boolean = false): String {
            // The path is appended before the community parameter, so with a null communityId the
            // result is just the base plus the path.
            var result = StringBuilder("http://share.example").apply {
                append(context.getString(R.string.url_path_share_avatar, avatar.shareId))
                append(communityIdParam(context, communityId))
            }.toString()
            // Wrapping happens after the whole link is built, so the dynamic resource gets the
            // link, including any community parameter, as its format argument.
            if (useDynamic) {
                result = context.getString(R.string.share_dynamic_link, result)
            }
            return result
        }

        fun postShareUrl(context: Context,
                         post: Post,
                         communityId: String? = null,
                         useDynamic: Boolean = false): String {
            var result = StringBuilder("http://share.example").apply {
                append(context.getString(R.string.url_path_share_post, post.shareId))
                append(communityIdParam(context, communityId))
            }.toString()
            if (useDynamic) {
                result = context.getString(R.string.share_dynamic_link, result)
            }
            return result
        }

        fun causeShareUrl(context: Context,
                          cause: Cause,
                          useDynamic: Boolean = false): String {
            var result = StringBuilder("http://share.example").apply {
                append(context.getString(R.string.url_path_share_cause, cause.shareId))
                // A cause never carries a community, so the appended parameter here is always
                // empty.
                append(communityIdParam(context, null))
            }.toString()
            if (useDynamic) {
                result = context.getString(R.string.share_dynamic_link, result)
            }
            return result
        }

        fun searchShareUrl(context: Context,
                           category: Category,
                           tab: Tab,
                           communityId: String? = null,
                           useDynamic: Boolean = false): String {
            var result = StringBuilder("http://share.example").apply {
                // The search path is formatted from two values, the category name and the tab
                // path, instead of a share id.
                append(context.getString(R.string.url_path_search, category.name, tab.path))
                append(communityIdParam(context, communityId))
            }.toString()
            if (useDynamic) {
                result = context.getString(R.string.share_dynamic_link, result)
            }
            return result
        }

        fun communityShareUrl(context: Context,
                              communityId: String?,
                              useDynamic: Boolean = false): String {
            var result = StringBuilder("http://share.example").apply {
                // The community id is itself the path argument, and no community parameter is
                // appended; a null id is passed to the formatter unchanged.
                append(context.getString(R.string.url_path_share_community, communityId))
            }.toString()
            if (useDynamic) {
                result = context.getString(R.string.share_dynamic_link, result)
            }
            return result
        }

        /**
         * Yields the formatted parameter, or an empty string for a null id, so callers can append
         * the result without checking it.
         */
        fun communityIdParam(context: Context, communityId: String?): String {
            return communityId?.let {
                context.getString(R.string.url_param_community_id, it)
            } ?: ""
        }
    }
}
