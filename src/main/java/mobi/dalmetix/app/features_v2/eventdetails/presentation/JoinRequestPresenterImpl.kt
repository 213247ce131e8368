/*
 * Presenter for the join requests screen whose lifecycle hooks do nothing.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation

class JoinRequestPresenterImpl :
    JoinRequestsContract.Presenter() {

    override fun onCreated() {

    }

    override fun onDestroyed() {

    }

}
