/*
 * Shows a bottom-sheet profile menu with the user's name, picture and an optional app-update
 * entry, all filled in by its presenter through the BottomSheetMenuView callbacks. Dependencies
 * are injected in onCreate, and the presenter is attached once the view exists. When the user
 * accepts the feedback dialog, a logout message goes to a support chat group and the presenter's
 * profile manager logs the user out. Text from the text-input dialog is also sent to support.
 * Views are looked up through the extension properties at the end of the file.
 */
package mobi.dalmetix.app.features_v3.home.presentation

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import butterknife.ButterKnife
import com.applozic.mobicomkit.Applozic
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.features_v2.custom.TextInputDialogFragment
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity
import app.chat.ChatLogoutHandler
import app.chat.ChatManager
import app.chat.ChatNotifier
import dagger.android.support.AndroidSupportInjection
import app.login.facebook.FacebookLogin
import app.signin.SignInHelper
import app.analytics.AnalyticsTracker
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.mobile.core.main.util.prefs.PreferenceHelper
import shared.app.core.features.feedback.FeedbackDepartments
import app.feedback.dialog.FeedbackDialog
import shared.app.core.features.home.menu.AccountDeleteCallback
import shared.app.core.features.home.menu.BottomSheetMenuView
import app.image.MediaImageLoader
import com.facebook.login.LoginManager

// FIXME dupes
class BottomSheetMenuFragment : BottomSheetDialogFragment(), BottomSheetMenuView, FeedbackDialog.FeedbackListener, TextInputDialogFragment.Listener {

    @Inject
    lateinit var presenter: BottomSheetMenuContract.Presenter

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory
    @Inject
    lateinit var chatInterface: ChatNotifier
    @Inject
    lateinit var profileStore: PreferenceHelper
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Gives the sheet its own dialog style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so every later lifecycle callback sees them
        // set.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Android only accepts requestFeature before content is added to the window, so it has to
        // happen here, before the layout is inflated and set.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return inflater.inflate(R.layout.layout_bottom_sheet_profile, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached only once the view exists, because the show* callbacks read
        // widgets through requireView().
        ButterKnife.bind(this, view)
        presenter.attachView(this)
    }

    override fun showProfileName(name: String) {
        text_view_profile_name.text = name
    }

    override fun showAppUpdateMenu() {
        layout_menu_app_update.visibility = View.VISIBLE
    }

    /**
     * A null media leaves the picture as it is. Otherwise the loader from the factory must be a
     * MediaImageLoader, and default_media is used as its placeholder.
     */
    override fun showProfilePicture(media: Media?) {
        if (media != null) {
            (mediaPlayerFactory.create(media) as MediaImageLoader)
                .loadThumbnail(requireContext(), image_view_profile_pic,
                    R.drawable.default_media)
        }
    }

    /**
     * A declined dialog does nothing. On accept, the logout message is sent before the logout is
     * started, with "user_initiated" as the reason. The cast needs the injected presenter to be
     * BottomSheetMenuPresenterImpl.
     */
    override fun onSubmit(accept: Boolean, feedback: String) {
        if (accept) {
            val impl = presenter as BottomSheetMenuPresenterImpl
            impl.view.sendLogoutMessage(feedback)
            impl.profileManager.logout("user_initiated", AccountDeleteCallback(impl))
        }
    }


    /**
     * Intentionally does nothing.
     */
    override fun close() {
    }

    /**
     * Same sign-out sequence as the help screen, but using the host activity as context. The !!
     * throws if the fragment is no longer attached.
     */
    override fun logout() {
        val activity: Activity = activity!!

        FacebookLogin()
        LoginManager.getInstance().logOut()

        val googleSignInClient = SignInHelper().createSignInClient(activity)
        googleSignInClient.signOut()

        val chatManager = ChatManager.getInstance(activity)
        Applozic.logoutUser(chatManager.context, ChatLogoutHandler(chatManager))

        val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * Empty feedback sends only the logout message string to one pair of chat ids. Non-empty
     * feedback is appended as "Feedback: ..." on a new line and sent to another pair.
     */
    override fun sendLogoutMessage(feedback: String) {
        val appName = getString(R.string.logout_user_chat_message)
        if (feedback.isNotEmpty()) {
            val text = "$appName\nFeedback: $feedback"
            chatInterface.sendGroupMessage(text,
                    "58d7a59ec2971f28f7c9041a",
                    "59ba2b412cdb54be418b39cc",
                    "Feedback"
                    , "Business Support", FeedbackDepartments.businessSupport)
        }else {
            chatInterface.sendGroupMessage(appName,
                    "5c419b2a330c8d6f73b8b6bb",
                    "5c646fc4247544ae06874017",
                    "Feedback"
                    , "Business Support", FeedbackDepartments.businessSupport)
        }
    }

    override fun openSocialLogin(){
        // Throws if called while the fragment is detached.
        SocialLoginActivity.start(context!!)
    }

    /**
     * Only dialog code 1 is handled, and other codes are ignored. The message is sent even when
     * empty. For "hi" the text is "Write to us: ", a newline, then "hi".
     */
    override fun onTextSubmitted(dialogCode: Int, message: String) {
        if (dialogCode == 1) {
            val fullText = "Write to us: \n$message"
            chatInterface.sendGroupMessage(fullText,
                    "58d7a59ec2971f28f7c9041a",
                    "59ba2b412cdb54be418b39cc",
                    "Feedback"
                    , "Business Support", FeedbackDepartments.businessSupport)
        }
    }
}

/**
 * Each access runs findViewById again, and it throws IllegalStateException if the fragment has no
 * view.
 */
internal val BottomSheetMenuFragment.image_view_profile_pic: android.widget.ImageView get() = requireView().findViewById(R.id.image_view_profile_pic)
internal val BottomSheetMenuFragment.layout_menu_app_update: android.view.ViewGroup get() = requireView().findViewById(R.id.layout_menu_app_update)
internal val BottomSheetMenuFragment.text_view_profile_name: android.widget.TextView get() = requireView().findViewById(R.id.text_view_profile_name)
