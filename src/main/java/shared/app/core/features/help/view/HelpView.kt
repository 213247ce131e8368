package shared.app.core.features.help.view

import app.status.codes.SuccessCode

/** The help screen (HelpActivity): feedback to the support chat, account deletion, back to login. */
interface HelpView {
    fun sendFeedbackMessage(feedback: String)
    fun showSuccess(success: SuccessCode)
    fun logout()
    fun openSocialLogin()
}
