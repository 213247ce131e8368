package app.profile

import java.util.concurrent.Callable

/**
 * The session id stored at login (pref_17), read when the logout starts.
 */
class SessionIdCallable(private val useCase: LogoutUseCase) : Callable<String> {
    override fun call(): String {
        return useCase.preferenceHelper.getString("pref_17", "")
    }
}
