/*
 * Implements that presenter with empty lifecycle hooks; the activity reads its analytics tracker
 * directly.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.customisation

import app.analytics.AnalyticsTracker

class CustomiseStoryPresenterImpl constructor(val analytics: AnalyticsTracker) : CustomiseStoryContract.Presenter() {

    override fun onCreated() {

    }

    override fun onDestroyed() {

    }

}
