/*
 * Edits the user's name, phone and profile picture, with the activity as the view of a presenter
 * that it casts to UserProfileEditPresenterImpl. For phone verification, onContactTypeChosen
 * stores the chosen medium in the presenter's cachedText and opens OTPScreenActivity with request
 * code 200. A matching OK result then sets the phone on currentProfile and saves it. Any other
 * result code is sent to ImageCropper, and the cropped image is shown through setProfilePic. The
 * selected media and cachedText survive recreation through the instance-state bundle. Validation
 * rules are rebuilt each time the social login status changes.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.usercreation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.textfield.TextInputEditText

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import mobi.dalmetix.app.R
import app.ViewIds
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.validation.form.FormValidator
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity
import app.image.crop.ImageCropper
import app.ui.dialog.SimpleAlertDialog
import mobi.dalmetix.app.ui.profile.presentation.edit.ProfileEditView
import mobi.dalmetix.app.ui.profile.presentation.edit.ToolbarNavigationListener
import app.links.BundleReader
import app.links.BundleWriter
import app.links.DeepLinkChecker

import net.rimoto.intlphoneinput.IntlPhoneInput

class UserProfileEditActivity : PermissionsBaseActivity(), ProfileEditView, OtpDialogFragment.ContactTypeListener {

    @BindView(R.id.edit_text_user_phone)
    lateinit var phoneInput: IntlPhoneInput

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory
    /**
     * Not injected. It is created in setupValidation, so it is only usable once onCreate has run.
     */
    lateinit var validationManager: FormValidator
    @Inject
    lateinit var imageCropper: ImageCropper

    @Inject
    lateinit var presenter: UserProfileEditContract.Presenter
    /**
     * Holds the last picture passed to setProfilePic, including null, and getCurrentMedia returns
     * it.
     */
    private var currentMedia: Media? = null
    private var socialLoginType: String? = null

    companion object {
        /**
         * launchHomeOnSuccess is read back by close. The uri becomes the intent data offered to
         * DeepLinkChecker.
         */
        fun start(context: Context, launchHomeOnSuccess: Boolean = false, uri: Uri? = null) {
            val intent = Intent()
            intent.setClass(context, UserProfileEditActivity::class.java)
            intent.putExtra("launch_home_on_success", launchHomeOnSuccess)
            intent.data = uri;
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_creation)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        // Non-null here because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(ToolbarNavigationListener(this))
        // Must run before setupValidation, which reads the @BindView phoneInput. Reading it
        // unbound throws UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        setupValidation()
        // A touch on the root hides the keyboard. It consumes the touch only when some view holds
        // focus.
        findViewById<CoordinatorLayout>(ViewIds.root_layout).setOnTouchListener { view, _ ->
            if (this@UserProfileEditActivity.currentFocus != null) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(this@UserProfileEditActivity.currentFocus!!.windowToken, 0)
                true
            } else
                false
        }
        presenter.attachView(this)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val reader = BundleReader(savedInstanceState)
        (presenter as UserProfileEditPresenterImpl).apply {
            // Keys must match those written in onSaveInstanceState, so the picture and the chosen
            // OTP medium return to the presenter.
            selectedMedia = reader.readMedia("currentProfilePic")
            cachedText = reader.bundle.getString("numberType")
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val writer = BundleWriter(outState)
        (presenter as UserProfileEditPresenterImpl).apply {
            writer.putMedia("currentProfilePic", selectedMedia)
            // The String cachedText is stored with putSerializable and read back with getString on
            // restore.
            writer.bundle.putSerializable("numberType", cachedText)
        }
    }

    fun setupValidation() {
        // A new FormValidator is built on every call, so running it again replaces the old rules
        // instead of adding duplicates.
        validationManager = FormValidator(this)
        // A name of only spaces cannot match, because \S+ needs at least one non-whitespace
        // character.
        validationManager.addValidation(this, R.id.edit_text_user_name, "(?m)^\\s*\\S+[\\s\\S]*\$", R.string.err_validate_avatar_name)
        if (socialLoginType == null) { // The phone number is only validated when not logged in through social login
            validationManager.addPhoneRule(phoneInput, R.string.err_validate_avatar_number)
        }
    }

    override fun showLoading() {
        findViewById<ProgressBar>(ViewIds.progress_bar_loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(ViewIds.progress_bar_loading).visibility = View.GONE
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun setUserName(name: String?) {
        findViewById<TextInputEditText>(ViewIds.edit_text_user_name).setText(name)
    }

    override fun getName(): String {
        return findViewById<TextInputEditText>(ViewIds.edit_text_user_name).text.toString()
    }

    override fun setPhoneNumber(countryCode: String?, phoneNumber: String?) {
        // The two parts are joined as plain text, e.g. "+1" and "5550100" become "+15550100".
        // Kotlin string concatenation turns a null part into the text "null".
        phoneInput.setNumber(countryCode + phoneNumber)
    }

    override fun getNationalNumber(): Long? {
        // Returns null while IntlPhoneInput holds no parsed number.
        return phoneInput.phoneNumber?.nationalNumber
    }

    override fun getCountryCode(): Int? {
        return phoneInput.phoneNumber?.countryCode
    }

    override fun showSocialLoginStatus(type: String?) {
        //set type of social login
        socialLoginType = type
        // A null type leaves the status view as it is, and the phone rule is added again below.
        type?.let {
            val textViewSocialLoginStatus = findViewById<TextView>(ViewIds.text_view_social_login_status)
            textViewSocialLoginStatus.visibility = View.VISIBLE
            when (type) {
                "facebook" -> {
                    findViewById<TextView>(ViewIds.text_view_social_login_status)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_facebook, 0, 0, 0)
                    findViewById<TextView>(ViewIds.text_view_social_login_status).text = getString(R.string.logged_with_facebook)
                    findViewById<TextView>(ViewIds.text_view_social_login_status).setTextColor(resources.getColor(R.color.facebook_login_button_text_color))

                }
                "google" -> {
                    findViewById<TextView>(ViewIds.text_view_social_login_status)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_google_icon, 0, 0, 0)
                    findViewById<TextView>(ViewIds.text_view_social_login_status).text = getString(R.string.logged_with_google)
                    findViewById<TextView>(ViewIds.text_view_social_login_status).setTextColor(resources.getColor(R.color.google_login_button_text_color))
                }
                else -> findViewById<TextView>(ViewIds.text_view_social_login_status).visibility = View.GONE
            }
        }
        // Rebuilds the rules so the phone rule follows the new socialLoginType.
        setupValidation()
    }

    override fun close() {
        val intent = intent
        // A deep link handled by DeepLinkChecker takes priority, and home is not started.
        if (DeepLinkChecker.handle(this, intent)) {
            finish()
            return
        }

        // Home is opened only when start was called with launchHomeOnSuccess true. Either way this
        // screen finishes.
        if (intent.getBooleanExtra("launch_home_on_success", false)) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            finish()
        }
    }

    override fun setProfilePic(media: Media?) {
        currentMedia = media
        // A null media clears currentMedia but leaves the shown image and the remove button as
        // they were.
        if (media != null) {
            (mediaPlayerFactory.create(media) as OpenableMediaPlayer).loadAttachment(this, findViewById<View>(ViewIds.image_view_user_profile_pic) as CircleImageView, R.drawable.default_contact)
            findViewById<ImageView>(ViewIds.remove_profile_pic_text).visibility = View.VISIBLE
        }
    }

    override fun getCurrentMedia(): Media? {
        return currentMedia
    }

    override fun openImagePicker() {
        imageCropper.startCrop(this)
    }

    override fun showUpdateResult(status: SuccessCode) {
        Toast.makeText(this, status.messageResId, Toast.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 200 is the request code that openOtpScreen passes to OTPScreenActivity.
        if (requestCode == 200) {
            val impl = presenter as UserProfileEditPresenterImpl
            if (resultCode == Activity.RESULT_OK) {
                // Throws if the presenter has no currentProfile or the phone input has no parsed
                // number.
                val profile = impl.currentProfile!!
                profile.otpMedium = impl.cachedText
                // Prefixes the country code with "+", e.g. 44 becomes "+44".
                val number = "+" + impl.view.getCountryCode()
                profile.phone = Phone("primary", number, impl.view.getNationalNumber()!!)
                impl.saveProfile(profile)
            } else {
                // On a cancelled or failed OTP only the loader shown by onContactTypeChosen is
                // hidden. The profile is not saved.
                impl.view.hideLoading()
            }
            return
        }
        // Results with any other request code go to the cropper. On a crop error the picture stays
        // as it was and the user is told.
        if (resultCode == Activity.RESULT_OK) {
            try {
                // A crop error lands in the catch below, with the picture unchanged.
                val result = imageCropper.onCropResult(requestCode, resultCode, data)
                val media = Media("", "image/*", result)
                presenter.view.setProfilePic(media)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, R.string.default_error_message, Toast.LENGTH_LONG).show()
            }

        }
    }

    override fun showOtpDialog(unVerifiedPhone: String) {
        // The chosen medium comes back through onContactTypeChosen, which this activity implements
        // as OtpDialogFragment.ContactTypeListener.
        OtpDialogFragment.newInstance(unVerifiedPhone).show(supportFragmentManager, "otp_view")
    }

    override fun onContactTypeChosen(selectedMedium: String) {
        val impl = presenter as UserProfileEditPresenterImpl
        impl.view.showLoading()
        // Stored before leaving, so the 200 result handler can copy it into profile.otpMedium. It
        // is also kept across recreation in the "numberType" key.
        impl.cachedText = selectedMedium
        val view = impl.view
        view.openOtpScreen(view.getNationalNumber().toString(), selectedMedium)
    }

    override fun showStoragePermissionRationale() {
        // Confirming the rationale dialog finishes this screen rather than asking for the
        // permission again.
        SimpleAlertDialog.show(supportFragmentManager, "Permissions", "We need Storage permission to continue. Please enable it from App Settings", object : SimpleAlertDialog.OnConfirmListener {
            override fun onConfirm() {
                finish()
            }
        })
    }

    override fun openOtpScreen(unverifiedPhone: String, selectedOtpMedium: String) {
        OTPScreenActivity.start(this, unverifiedPhone, selectedOtpMedium, 200)
    }

    /**
     * Enables the next button, which disableNextButton turns back off.
     */
    override fun enableNextButton() {
        findViewById<TextView>(ViewIds.text_view_next).isEnabled = true
    }

    override fun disableNextButton() {
        findViewById<TextView>(ViewIds.text_view_next).isEnabled = false
    }
}
