package app.profile

import java.util.concurrent.Callable

/**
 * Makes the app's folder ("iah", which logout deletes) for the profile being signed in.
 */
class CreateInstallDirCallable(private val task: ProfileSwitchTask) : Callable<Any> {
    override fun call(): Any {
        return task.fileUtil.createFolder("iah")
    }
}
