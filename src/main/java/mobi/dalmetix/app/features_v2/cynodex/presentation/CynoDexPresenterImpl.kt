/*
 * Holds the card set by the fragment's launch-event handler, which reads it back to fill the view;
 * its lifecycle hooks do no work.
 */
package mobi.dalmetix.app.features_v2.cynodex.presentation

import app.media.service.MediaService
import app.metrics.MetricsRepository
import javax.inject.Inject
import mobi.dalmetix.app.domain.models.CynoDex

class CynoDexPresenterImpl @Inject constructor(mediaManager: MediaService,
                                                    val metricsManager: MetricsRepository)
    : CynoDexContract.Presenter() {

    /**
     * Reading this before the fragment's handler sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cynoDex: CynoDex

    override fun onCreated() {
        // nothing here
    }

    override fun onDestroyed() {
    }
}
