package mobi.dalmetix.app.ui.profile.presentation.setup

/** The "setting up profile" screen (ProfileSetupActivity) as its presenter drives it. */
interface ProfileSetupView {
    fun registerMediaSyncReceiver()
    fun isSyncRequested(): Boolean
    fun showSetupResult(success: Boolean)
    fun openHomeScreen()
    fun openLoginScreen()
    fun close()
}
