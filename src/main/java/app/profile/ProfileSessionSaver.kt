/*
 * Saves the switched-to profile's id through the owning switch task's preference helper, and also
 * its session id when session info is present.
 */
package app.profile

import rx.functions.Action1
import mobi.dalmetix.app.domain.models.Profile

class ProfileSessionSaver(private val owner: ProfileSwitchStep) : Action1<Profile> {

    override fun call(profile: Profile) {
        val task = owner.task
        task.preferenceHelper.setString("applozic_user_id", profile.id)
        val sessionInfo = profile.sessionInfo
        if (sessionInfo != null) {
            // A missing or non-string session_id makes this cast throw.
            val sessionId = sessionInfo["session_id"] as String
            task.preferenceHelper.setString("pref_17", sessionId)
        }
    }
}
