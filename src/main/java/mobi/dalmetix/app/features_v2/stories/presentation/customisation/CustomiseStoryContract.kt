/*
 * Declares the customise-story presenter type, a BasePresenter bound to CustomiseStoryView.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.customisation

import app.main.common.features.stories.presentation.customisation.CustomiseStoryView
import mobi.dalmetix.app.core.base.BasePresenter

class CustomiseStoryContract {
    abstract class Presenter: BasePresenter<CustomiseStoryView>()
}
