/*
 * Runs the startup screen, which opens the next screen: social login, home, onboarding or profile
 * setup. It forwards the incoming intent data so deep links reach the target. onCreate attaches
 * the presenter and loads preferences. After 1.5 seconds it starts observing the current user with
 * SplashObserver, which drives these view methods. The onboarding result returns through
 * onActivityResult, which stores a flag and then opens social login or just closes.
 */
package mobi.dalmetix.app.features_v2.splashscreen.presentation

import android.util.Log

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.links.DeepLinkChecker
import app.login.facebook.FacebookLogin
import app.signin.SignInHelper
import app.client.main.features.splash.presentation.SplashObserver
import app.client.main.features.splash.presentation.SplashView
import com.applozic.mobicomkit.Applozic
import javax.inject.Inject
import app.chat.ChatLogoutHandler
import app.chat.ChatManager
import app.log.Logger
import lib.common.utils.prefs.PrefsUtil
import com.facebook.login.LoginManager
import lib.ui.extensions.views.observePreferences
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync.ProfileSetupActivity
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity
import mobi.dalmetix.app.features_v3.onboarding.presentation.OnBoardingActivity

class SplashActivity : DaggerBaseActivity(), SplashView {

    @Inject
    lateinit var presenter: SplashContract.Presenter

    /**
     * The handler is created on the thread that builds the activity, so the delayed observation
     * below runs on that thread's looper.
     */
    private val handler = Handler()


    override val layoutId: Int
        get() = 144

    /**
     * intent.data is passed on so a deep link opened at launch is not lost.
     */
    override fun openSocialLogin() {
        SocialLoginActivity.start(this,intent.data)
    }

    override fun hasDeepLink(): Boolean {
        return DeepLinkChecker.check(this,intent)
    }

    override fun openHome() {
        startActivity(Intent(this, NewHomePageActivity::class.java))
    }

    /**
     * Request code 100 must match the branch in onActivityResult.
     */
    override fun openOnboarding(showBack: Boolean, main: Boolean) {
        OnBoardingActivity.start(this,
                100,intent.data)
    }

    override fun openProfileSetup() {
        ProfileSetupActivity.start(this,
                1,intent.data)
    }

    override fun close() {
        finish()
    }

    /**
     * Signs out of Facebook and Google sign-in, logs the chat user out through Applozic and
     * cancels this app's notifications. It does not close the screen.
     */
    override fun logout() {
        val facebookLogin = FacebookLogin()
        LoginManager.getInstance().logOut()
        val googleSignInClient = SignInHelper().createSignInClient(this)
        googleSignInClient.signOut()
        val chatManager = ChatManager.getInstance(this)
        Applozic.logoutUser(chatManager.context, ChatLogoutHandler(chatManager))
        val notificationManager = getSystemService(
                NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("onActivityResult " + requestCode + " Result " + resultCode, Log.ERROR)
        when (requestCode) {

            // RESULT_OK from onboarding is saved under pref_4 before routing. Either way the
            // splash closes, so going back from social login does not return here.
            100 -> {
                val showBack = resultCode == RESULT_OK
                (presenter as SplashPresenterImpl).preferenceHelper.saveBoolean("pref_4", showBack)
                if(showBack) {
                    (presenter as SplashPresenterImpl).view.openSocialLogin()
                    (presenter as SplashPresenterImpl).view.close()
                } else {
                    (presenter as SplashPresenterImpl).view.close()
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // PrefsUtil must be initialised with a context before its sharedPreferences is read on the
        // next line.
        PrefsUtil.getInstance(this)
        PrefsUtil.sharedPreferences.observePreferences("all")

        // Waits 1500 ms, then observes the current user with the presenter's lifecycleOwner. Each
        // change goes to SplashObserver.
        handler.postDelayed( {
            (presenter as SplashPresenterImpl).dbAccessManager.observeCurrentUser().observe((presenter as SplashPresenterImpl).lifecycleOwner, SplashObserver(presenter as SplashPresenterImpl))
        }, 1500)
    }

}
