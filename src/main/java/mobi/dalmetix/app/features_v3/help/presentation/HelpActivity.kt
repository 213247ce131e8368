/*
 * Shows the help screen. Its delete-account button opens a feedback dialog, and if the user
 * accepts, the typed feedback is sent to a support chat group and the profile manager is asked to
 * delete the user. The activity attaches itself as the view of the injected presenter. onSubmit
 * reaches into HelpPresenterImpl directly for both the view and the profile manager.
 */
package mobi.dalmetix.app.features_v3.help.presentation

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import com.applozic.mobicomkit.Applozic
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity
import app.chat.ChatLogoutHandler
import app.chat.ChatManager
import app.chat.ChatNotifier
import util.view.text.font.ToolbarFontUtils
import app.login.facebook.FacebookLogin
import app.signin.SignInHelper
import app.status.codes.SuccessCode
import shared.app.core.features.feedback.FeedbackDepartments
import app.feedback.dialog.FeedbackDialog
import shared.app.core.features.help.view.HelpAccountDeleteCallback
import shared.app.core.features.help.view.HelpView
import com.facebook.login.LoginManager

class HelpActivity : PermissionsBaseActivity(), HelpView, FeedbackDialog.FeedbackListener {

    @Inject
    lateinit var presenter: HelpContract.Presenter

    @Inject
    lateinit var chatInterface: ChatNotifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        ButterKnife.bind(this)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        ToolbarFontUtils.applyFont(toolbar, "fonts/Muli-Bold.ttf")

        // The toolbar's back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The presenter is attached before the delete button is wired, so it already has its view
        // when onSubmit goes through it.
        presenter.attachView(this)
        // Deleting the account asks for feedback first; the dialog answers through onSubmit.
        findViewById<View>(R.id.delete_account).setOnClickListener {
            FeedbackDialog.show(this, getString(R.string.delete_account), getString(R.string.msg_delete_profile_confirmation), this)
        }
    }


    /**
     * Hands the injected presenter to the base activity.
     */
    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * A declined dialog does nothing. On accept, the feedback is sent first and the deletion is
     * requested second. The cast throws ClassCastException if the injected presenter is any other
     * Presenter subclass.
     */
    override fun onSubmit(accept: Boolean, feedback: String) {
        if (accept) {
            val impl = presenter as HelpPresenterImpl
            impl.view.sendFeedbackMessage(feedback)
            impl.profileManager.deleteUser(HelpAccountDeleteCallback(impl))
        }
    }

    override fun showSuccess(success: SuccessCode) {
        Toast.makeText(this, getString(success.messageResId), Toast.LENGTH_LONG).show()
    }


    /**
     * Signs out of Facebook, Google Sign-In and the chat service, then cancels the notifications
     * this app has posted, so none from the old session stay in the tray.
     */
    override fun logout() {

        FacebookLogin()
        LoginManager.getInstance().logOut()

        val googleSignInClient = SignInHelper().createSignInClient(this)
        googleSignInClient.signOut()

        val chatManager = ChatManager.getInstance(this)
        Applozic.logoutUser(chatManager.context, ChatLogoutHandler(chatManager))

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * Empty feedback sends only the bare message string, to one pair of chat ids. Other feedback
     * gets a feedback line and goes to a different pair. For feedback "too slow" the text is the
     * message string, a newline, then "Feedback: too slow".
     */
    override fun sendFeedbackMessage(feedback: String) {
        val appName = getString(R.string.delete_user_chat_message)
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
        SocialLoginActivity.start(this)
    }

}
