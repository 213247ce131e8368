package app.client.main.features.splash.presentation

/**
 * The launcher screen. SplashObserver picks one of its routes from the stored user.
 */
interface SplashView {
    val layoutId: Int
    fun openSocialLogin()
    fun hasDeepLink(): Boolean
    fun openHome()
    fun openOnboarding(showBack: Boolean, main: Boolean)
    fun openProfileSetup()
    fun close()
    fun logout()
}
