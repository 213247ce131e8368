/*
 * Ties the cause details presenter to CauseDetailsView via BasePresenter.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation

import app.cause.details.CauseDetailsView

import mobi.dalmetix.app.core.base.BasePresenter

interface CauseContract {

    abstract class Presenter : BasePresenter<CauseDetailsView>()
}
