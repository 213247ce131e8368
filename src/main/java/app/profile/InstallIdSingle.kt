package app.profile

import java.util.UUID
import java.util.concurrent.Callable

/**
 * The id of this installation (pref_18), made and stored on first use; login sends it.
 */
class InstallIdSingle(private val task: ProfileSwitchTask) : Callable<String> {
    override fun call(): String {
        var installId = task.preferenceHelper.getString("pref_18", "")
        if (installId.isNullOrEmpty()) {
            installId = UUID.randomUUID().toString()
            task.preferenceHelper.putString("pref_18", installId)
        }
        return installId
    }
}
