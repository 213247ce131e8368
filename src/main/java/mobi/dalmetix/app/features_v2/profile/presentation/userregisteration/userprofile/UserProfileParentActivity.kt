/*
 * Hosts the sign-up steps that follow once a profile arrives. start posts the profile as a sticky
 * event and opens the screen. After onCreate attaches the presenter and registers with the event
 * bus, onProfileEvent stores the profile as the presenter's pendingProfile and picks the route. A
 * profile with a phone goes to the OTP fragment, and verification then logs in by phone; a profile
 * without one goes straight to social login. The fragments report back through the listener
 * methods, the presenter drives the screen through the view methods, and cancel, resend and back
 * all clear the profile.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile

import app.chat.ChatContextHolder
import app.chat.ChatLogoutLogger

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import app.status.codes.ErrorCode
import app.ui.permission.BaseFragment
import app.login.facebook.FacebookLogin
import app.signin.SignInHelper
import app.ui.signup.otp.MediaPermissionHandler
import app.base.main.features.profile.presentation.registration.userprofile.ProfileRegistrationCallback
import app.base.main.features.profile.presentation.registration.userprofile.UserProfileParentView

import butterknife.ButterKnife

import com.applozic.mobicomkit.Applozic

import android.widget.ProgressBar
import javax.inject.Inject

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync.ProfileSetupActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.facebook.login.LoginManager

class UserProfileParentActivity : PermissionsBaseActivity(), UserProfileParentView, OTPFragment.OTPFragmentListener,
    UserProfileFragment.UserProfileFragmentListener {

    companion object {
        /**
         * The profile is not put in the intent; it reaches the activity only as a sticky event,
         * which is posted here before the activity can register.
         */
        fun start(context: Context, profile: Profile, numberType: String?, uri: Uri?) {
            val intent = Intent(context, UserProfileParentActivity::class.java)
            intent.putExtra("number_type", numberType)
            intent.data = uri
            EventBus.getDefault().postSticky(ProfileEvent(profile))
            context.startActivity(intent)
        }
    }

    /**
     * Injected by dagger-android in super.onCreate; attachView needs it.
     */
    @Inject
    lateinit var presenter: UserProfileParentContract.Presenter

    override fun openProfileSetup() {
        ProfileSetupActivity.start(this, 2, intent.data)
    }

    /**
     * Signs out of every service the user may be logged into: Facebook, the sign-in client and the
     * Applozic chat session. It also removes every notification this app has shown.
     */
    override fun logout() {
        FacebookLogin()
        LoginManager.getInstance().logOut()
        SignInHelper().createSignInClient(this).signOut()
        val chatContextHolder = ChatContextHolder.getInstance(this)
        Applozic.logoutUser(chatContextHolder.context, ChatLogoutLogger(chatContextHolder))
        val notificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    override fun showError(error: ErrorCode) {
        Toast.makeText(this, error.messageResId, Toast.LENGTH_LONG).show()
    }

    override fun close() {
        finish()
    }

    override fun showProgress() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun showOtpFragment(phoneNumber: String) {
        // The phone number and the number type from the starting intent go to the fragment as
        // arguments; add puts it on top of whatever is already in the container.
        val fragment = OTPFragment()
        val bundle = Bundle()
        bundle.putString("phone_number", phoneNumber)
        bundle.putString("number_type", intent.getStringExtra("number_type"))
        fragment.arguments = bundle
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fragment_container, fragment).commit()
    }

    override fun showProfileFragment(profile: Profile) {
        try {
            val fragment = UserProfileFragment()
            fragment.profile = profile
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // replace drops the OTP step. commitAllowingStateLoss lets the switch happen even
            // after the activity's state was saved, but the change is lost if the activity is then
            // restored; any exception is printed and the screen stays as it was.
            fragmentTransaction.replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCancelled() {
        presenter.clearProfile()
    }

    override fun onResendRequested() {
        presenter.clearProfile()
    }

    override fun onProfileSubmitted(name: String, media: Media?) {
        val presenterImpl = presenter as UserProfileParentPresenterImpl
        val profile = presenterImpl.savedProfile
        // Without a saved profile the submission is ignored. Otherwise the name is set on the
        // profile, and the media goes to MediaPermissionHandler along with the storage permission
        // request.
        if (profile != null) {
            profile.name = name
            // Empty media is treated as no media selected
            val selectedMedia = if (media == null || media.isEmpty()) null else media
            presenterImpl.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", MediaPermissionHandler(presenterImpl, selectedMedia))
        }
    }

    override fun showStoragePermissionDialog() {
        // Only the positive button acts, opening this app's page in system settings; the negative
        // button just closes the dialog.
        val listener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", getPackageName(), null)
                intent.setData(uri)
                startActivityForResult(intent, 0)
            }
        }
        
        AlertDialog.Builder(this)
            .setMessage("We need storage permission to set up your profile")
            .setPositiveButton("TAKE TO SETTINGS", listener)
            .setNegativeButton("CANCEL", listener)
            .show()
    }

    override fun onOtpVerified() {
        val presenterImpl = presenter as UserProfileParentPresenterImpl
        // pendingProfile must have been set by onProfileEvent before the OTP step finishes, or
        // this throws.
        val profile = presenterImpl.pendingProfile!!
        presenterImpl.view.showProgress()
        presenterImpl.profileManager.login(profile, "phone", ProfileRegistrationCallback(presenterImpl))
    }

    override fun onBackPressed() {
        // Stops at the first fragment that handles the back press
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BaseFragment && fragment.isBackHandled()) {
                break
            }
        }
        // The profile is cleared after every back press, whether or not a fragment handled it.
        presenter.clearProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile_parent)
        ButterKnife.bind(this)
        // attachView runs before register because registering delivers the sticky ProfileEvent at
        // once, and onProfileEvent reaches the view through the presenter.
        presenter.attachView(this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering stops delivery, but the sticky event stays on the bus for the next
        // registration.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onProfileEvent(profileEvent: ProfileEvent) {
        val presenterImpl = presenter as UserProfileParentPresenterImpl
        val profile = profileEvent.profile
        presenterImpl.pendingProfile = profile
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) is OTPFragment) {
            // The sticky event comes again when the screen is recreated (rotation): the OTP step
            // that the fragment manager restored only needs the profile back.
        } else if (profile.phone != null) {
            // The OTP step gets the country code and number joined; for example, "+1" and 5551234
            // become "+15551234".
            presenterImpl.view.showOtpFragment(presenterImpl.pendingProfile!!.phone!!.countryCode + presenterImpl.pendingProfile!!.phone!!.number.toString())
        } else {
            presenterImpl.view.showProgress()
            // Without a phone, the profile is logged in as social, and progress is shown first.
            presenterImpl.profileManager.login(profile, "social", ProfileRegistrationCallback(presenterImpl))
        }
    }

    /**
     * Carries the profile from start to onProfileEvent.
     */
    data class ProfileEvent(val profile: Profile)
}
