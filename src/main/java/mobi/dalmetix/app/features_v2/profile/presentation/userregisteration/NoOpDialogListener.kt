package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import app.ui.dialog.SimpleAlertDialog

/**
 * Holds no state, so each dialog gets a fresh instance.
 */
class NoOpDialogListener : SimpleAlertDialog.OnConfirmListener {
    override fun onConfirm() {
        // Confirming the re-login dialog only dismisses it
    }
}
