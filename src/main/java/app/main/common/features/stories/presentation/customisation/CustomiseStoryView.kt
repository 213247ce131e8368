package app.main.common.features.stories.presentation.customisation

import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post

/**
 * The story customisation screen as its presenter sees it: the picked media, the post location and
 * the way on to the post screen.
 */
interface CustomiseStoryView {
    fun setSelectedMedia(media: Media)

    fun showAddressSheet()

    fun openPostStory(post: Post)

    fun setPostLocation(address: Address)

    fun goBack()
}
