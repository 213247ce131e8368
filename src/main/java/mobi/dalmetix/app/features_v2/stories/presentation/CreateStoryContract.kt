/*
 * Declares the story-creation presenter as a BasePresenter over CreateStoryView that adds no
 * members.
 */
package mobi.dalmetix.app.features_v2.stories.presentation

import app.shared.common.features.stories.view.CreateStoryView

import mobi.dalmetix.app.core.base.BasePresenter

abstract class CreateStoryContract {
    abstract class Presenter : BasePresenter<CreateStoryView>()
}
