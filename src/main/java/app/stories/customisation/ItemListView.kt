package app.stories.customisation

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.User

/**
 * The story posting screen (PostStoryActivity) as PostStoryPresenterImpl sees it: the post being
 * finished, the community and circle pickers, the "post as" avatars and topics, and the outcome.
 */
interface ItemListView {
    /** The community the post goes to; null until one is chosen. */
    var community: Community?
    /** The address picked for the post, or null. */
    val postLocation: Address?
    val caption: String
    val placeTag: String?

    fun bindPost(post: Post)
    fun showCommunityFields(post: Post)
    fun setSelectedCommunity(community: Community?)
    fun updateCircleFieldVisibility()
    fun updateLocationSuggestions(location: Location)
    fun setPostLocation(address: Address)
    fun showAddressPicker()

    fun setUser(user: User)
    fun setSelectedMedia(media: Media?)
    /** The cards (avatars, causes, events) the user may post as. */
    fun setLannoBex(lannoBex: List<CynoDex>)
    fun showTopics()
    fun setTopics(categories: List<String>)
    fun showJoinDialog(communityId: String, restrictedCategories: Map<String, List<String>>)

    fun showProgress()
    fun hideProgress()
    fun enablePostButton()
    fun disablePostButton()
    fun showSuccess(success: SuccessCode)
    fun showError(error: ErrorCode)
    fun setPostResult(success: Boolean)
    fun close()
}
