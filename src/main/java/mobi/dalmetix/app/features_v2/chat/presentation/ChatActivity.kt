/*
 * Shows the chat SDK's quick conversation list as the chat tab and opens a single conversation
 * when a row is tapped. onCreate builds the list fragment, a ConversationUIService and a
 * MobiComKitBroadcastReceiver. The receiver is registered in onResume and unregistered in onPause,
 * so it hears local broadcasts only while the screen is in the foreground. onResume also starts
 * ApplozicMqttIntentService with a subscribe flag, and onStop starts it again with the stored user
 * and device key strings. Message callbacks are passed through to the ConversationUIService, while
 * the toolbar callbacks have empty bodies.
 */
package mobi.dalmetix.app.features_v2.chat.presentation

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import butterknife.ButterKnife
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference
import com.applozic.mobicomkit.api.conversation.ApplozicMqttIntentService
import com.applozic.mobicomkit.api.conversation.Message
import com.applozic.mobicomkit.api.people.UserIntentService
import com.applozic.mobicomkit.broadcast.BroadcastService
import com.applozic.mobicomkit.uiwidgets.conversation.ConversationUIService
import com.applozic.mobicomkit.uiwidgets.conversation.MessageCommunicator
import com.applozic.mobicomkit.uiwidgets.conversation.MobiComKitBroadcastReceiver
import com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity
import com.applozic.mobicomkit.uiwidgets.conversation.activity.MobiComKitActivityInterface
import com.applozic.mobicomkit.uiwidgets.conversation.fragment.ConversationFragment
import com.applozic.mobicomkit.uiwidgets.conversation.fragment.MobiComQuickConversationFragment
import com.applozic.mobicomkit.uiwidgets.uilistener.CustomToolbarListener
import com.applozic.mobicommons.people.channel.Channel
import com.applozic.mobicommons.people.contact.Contact
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.analytics.AnalyticsTracker
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.log.Logger
import lib.common.util.network.NetworkUtils
import util.view.text.font.ToolbarFontUtils
import app.injection.component.AppComponent
import mobi.dalmetix.app.IamHereApplication
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BaseActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity

/**
 * Implements the SDK's message, activity and toolbar callback interfaces so the embedded list
 * fragment can report taps, message changes and retries back to this screen.
 */
class ChatActivity : BaseActivity(), MessageCommunicator,
    MobiComKitActivityInterface, CustomToolbarListener {


    lateinit var preferenceHelper: PreferenceHelper;

    lateinit var userSession: AnalyticsTracker;

    /**
     * Counts calls to retry since the activity was created; nothing here resets it, and
     * getRetryCount reads it back.
     */
    private var retryCount: Int = 0
    var conversationUIService: ConversationUIService? = null
    var quickConversationFragment: MobiComQuickConversationFragment? = null
    /**
     * Set in onCreate and must stay non-null afterwards, because onResume and onPause use it with
     * !! to register and unregister.
     */
    var broadcastReceiver: MobiComKitBroadcastReceiver? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)

        val component = (application as IamHereApplication).appComponent as AppComponent

        component.getAvatarConfig()

        component.getPreferenceHelper()

        preferenceHelper = component.getPreferenceHelper()
        userSession = (application as IamHereApplication).analyticsTracker

        ButterKnife.bind(this)


        chat_icon_text.setTextColor(resources.getColor(R.color.black_2_0))
        chat_icon_text.setTypeface(chat_icon_text.typeface, Typeface.BOLD)
        chat_icon.setImageResource(R.drawable.ic_chat_icon_selected)





        setSupportActionBar(toolbar)

        // The toolbar's up arrow goes through onBackPressed, so it follows the same task-root rule
        // as the system back key.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        ToolbarFontUtils.applyFont(toolbar, "fonts/Muli-Bold.ttf")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        quickConversationFragment = MobiComQuickConversationFragment()

        conversationUIService = ConversationUIService(this)
        broadcastReceiver = MobiComKitBroadcastReceiver(this)


        val intent = Intent(this, UserIntentService::class.java)
        intent.putExtra("USER_LAST_SEEN_AT_STATUS", true)
        startService(intent)
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.layout_child_activity,
            quickConversationFragment!!,
            "QuickConversationFragment"
        )
        // The pop runs immediately, before the transaction built above is committed, so the popped
        // entry is gone before the replace is added on top.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
        }
        transaction.addToBackStack("QuickConversationFragment")
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        // executePendingTransactions then runs it synchronously, so the fragment is attached
        // before onCreate returns.
        transaction.commitAllowingStateLoss()
        supportFragmentManager.executePendingTransactions()
    }

    override fun onPause() {
        val    localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(broadcastReceiver!!)
        super.onPause()
    }

    override fun addFragment(conversationFragment: ConversationFragment) {
    }

    /**
     * super.onBackPressed is not called, so back leaves the activity directly instead of popping
     * the fragment back stack built in onCreate.
     */
    override fun onBackPressed() {

        // As task root there is no earlier screen, so the home page is started with NEW_TASK and
        // CLEAR_TASK, which clears this task and makes the home page its root; otherwise finish
        // returns to the previous activity.
        if (isTaskRoot)
        {
            val intent = Intent(this, NewHomePageActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        else {
            finish()
        }
    }

    override fun onQuickConversationFragmentItemClick(
        view: View,
        person: Contact?,
        channel: Channel?,
        conversationId: Int?,
        searchString: String?
    ) {

        // The conversation id, search string and takeOrder are always set. The intent is started
        // only for a contact or a channel, with the contact winning if both are non-null; if both
        // are null, nothing happens.
        val intent = Intent(this, ConversationActivity::class.java)

        intent.putExtra("CONVERSATION_ID", conversationId)
        intent.putExtra("searchString", searchString)
        intent.putExtra("takeOrder", true)

        if (person != null) {
            intent.putExtra(
                "userId",
                person.getUserId()
            )
            intent.putExtra(
                "displayName",
                person.getDisplayName()
            )
            startActivity(intent)
        } else if (channel != null) {
            intent.putExtra(
                "groupId",
                channel.key.toInt()
            )
            intent.putExtra(
                "groupName",
                channel.getName()
            )
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()

        Logger.log("IsLoggedIn " + MobiComUserPreference.getInstance(this).isLoggedIn,
            Log.ERROR)

        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(broadcastReceiver!!, BroadcastService.getIntentFilter())
        val mqttIntentService = Intent(this, ApplozicMqttIntentService::class.java)
        mqttIntentService.putExtra("subscribe", true)
        startService(mqttIntentService)

        if (!NetworkUtils.isConnected(this)) {
            val response = getString(R.string.internet_connection_not_available)
            showErrorMessageView(response)
        }

        // The unread dot follows a stored boolean that is read fresh on every resume and counts as
        // false when absent, so changes made elsewhere show on return.
        if (preferenceHelper.getBoolean(
                "pref_8",
                false
            )
        ) {
            image_view_notification_unread_dot.setVisibility(View.VISIBLE);
        }
        else{
            image_view_notification_unread_dot.setVisibility(View.GONE);
        }

    }

    override fun onStop() {
        super.onStop()
        val mobiComUserPreference =
            MobiComUserPreference.getInstance(this)
        val deviceKeyString = mobiComUserPreference.deviceKeyString
        val userKeyString = mobiComUserPreference.suUserKeyString
        // Passes the device and user key strings from MobiComUserPreference to the same service
        // that onResume started with the subscribe flag.
        val mqttIntentService = Intent(this, ApplozicMqttIntentService::class.java)
        mqttIntentService.putExtra("userKeyString", userKeyString)
        mqttIntentService.putExtra("deviceKeyString", deviceKeyString)
        startService(mqttIntentService)
    }

    override fun hideSubtitleAndProfilePic() {
    }

    override fun setToolbarImage(person: Contact?, channel: Channel?) {
    }

    override fun setToolbarSubtitle(subtitle: String?) {
    }

    override fun setToolbarTitle(title: String?) {
    }

    override fun showErrorMessageView(errorMessage: String) {
    }

    override fun startContactActivityForResult() {
        // This and the next two callbacks forward to the ConversationUIService from onCreate; the
        // ?. makes them do nothing while it is null.
        conversationUIService?.startContactActivityForResult()
    }

    override fun updateLatestMessage(message: Message, number: String) {
        conversationUIService?.updateLatestMessage(message, number)
    }

    override fun removeConversation(message: Message, number: String) {
        conversationUIService?.removeConversation(message, number)
    }

    override fun retry() {
        retryCount++
    }

    fun launchHomePage(shouldShowPostPopup: Boolean) {
        val homePageIntent = Intent(this, NewHomePageActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing home page in the task, finishing the
        // activities above it and delivering this intent to that instance instead of creating a
        // new one.
        homePageIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        // The popup extras are added only when requested, and they name this class as the
        // launching activity.
        if (shouldShowPostPopup) {
            homePageIntent.putExtra(
                "should_show_post_popup", true
            )
            homePageIntent.putExtra(
                "post_popup_launch_activity",
                ChatActivity::class.java.name
            )
        }
        startActivity(homePageIntent)
    }

    override fun getRetryCount(): Int {
        return retryCount
    }


}

/**
 * These getters call findViewById on every access and cache nothing, so they only find views after
 * setContentView in onCreate.
 */
private val ChatActivity.chat_icon_text: TextView get() = findViewById(R.id.chat_icon_text)
private val ChatActivity.chat_icon: ImageView get() = findViewById(R.id.chat_icon)
private val ChatActivity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
private val ChatActivity.image_view_notification_unread_dot: ImageView get() = findViewById(R.id.image_view_notification_unread_dot)
