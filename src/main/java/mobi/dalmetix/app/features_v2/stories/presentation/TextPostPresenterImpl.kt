/*
 * Concrete presenter with empty lifecycle callbacks, so the screen's behavior lives in the
 * activity.
 */
package mobi.dalmetix.app.features_v2.stories.presentation

class TextPostPresenterImpl : TextPostContract.Presenter() {

    override fun onCreated() {
    }

    override fun onDestroyed() {
    }

}
