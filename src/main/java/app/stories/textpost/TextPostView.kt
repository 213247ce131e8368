package app.stories.textpost

import mobi.dalmetix.app.domain.models.Post

/**
 * The text post screen as its presenter and binding see it.
 */
interface TextPostView {
    fun clearEditFocus()

    fun hideKeyboard()

    fun toggleBoldText()

    fun updateBackground()

    fun openPostStory(post: Post)
}
