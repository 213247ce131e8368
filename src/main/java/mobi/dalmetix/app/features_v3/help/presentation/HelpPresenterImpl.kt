/*
 * Presenter for the help screen with empty lifecycle hooks. It exists to expose profileManager,
 * which HelpActivity uses directly for account deletion.
 */
package mobi.dalmetix.app.features_v3.help.presentation

import javax.inject.Inject
import app.profile.ProfileManager

class HelpPresenterImpl @Inject constructor(
        val profileManager: ProfileManager
): HelpContract.Presenter() {

    override fun onCreated() {

    }

    override fun onDestroyed() {
    }
}
