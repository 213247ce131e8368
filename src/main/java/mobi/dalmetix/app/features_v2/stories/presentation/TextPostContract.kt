/*
 * Declares the abstract presenter type for the text-post screen, bound to TextPostView.
 */
package mobi.dalmetix.app.features_v2.stories.presentation

import app.stories.textpost.TextPostView
import mobi.dalmetix.app.core.base.BasePresenter

class TextPostContract {

    abstract class Presenter : BasePresenter<TextPostView>()

}
