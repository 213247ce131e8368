/*
 * Declares the join requests presenter as a BasePresenter whose type argument is Any.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation

import mobi.dalmetix.app.core.base.BasePresenter

abstract class JoinRequestsContract {
    abstract class Presenter : BasePresenter<Any>()
}
