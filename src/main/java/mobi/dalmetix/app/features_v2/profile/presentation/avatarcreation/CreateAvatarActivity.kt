/*
 * Runs the screen where a user fills in a new avatar for the people or business tab. onCreate
 * binds the views, sets hints and titles from the tab extra, attaches tag and category
 * suggestions, registers field validations and only then attaches the presenter. The presenter and
 * the dialogs call back through the view methods below, which often route straight back into the
 * presenter cast to CreateAvatarPresenterImpl. Phone verification goes out with request code 200,
 * and a RESULT_OK for that code is what triggers the creation call. The picked media and the
 * chosen address, kept as the location field's tag, outlive recreation through matching save and
 * restore bundle keys.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.textfield.TextInputEditText

import app.avatar.search.AvatarSearchService
import app.avatar.ui.AddressPickerDialog
import app.avatar.ui.BackClickListener
import app.avatar.ui.CreateAvatarView
import app.avatar.ui.StoragePermissionClickListener
import app.avatar.ui.SubmitClickListener
import app.chat.ChatNotifier
import app.feedback.dialog.FeedbackChatGroup
import app.image.crop.ImageCropper
import app.image.MediaImageLoader
import app.log.Logger
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.suggestions.prefix.PrefixSuggester
import app.suggestions.prefix.SpaceTokenizer
import app.suggestions.prefix.SuggestionAdapter
import app.suggestions.wiring.SuggestionsView
import app.ui.dialog.TwoButtonAlertDialog
import app.ui.mediaupload.MediaUploadDialog
import app.util.AppUtils
import app.validation.form.FormValidator

import de.hdodenhof.circleimageview.CircleImageView

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment
import mobi.dalmetix.app.features_v2.avatarcreation.presentation.categoryautocomplete.InstantAutoCompleteTextView
import mobi.dalmetix.app.features_v2.avatarcreation.presentation.categoryautocomplete.AvatarCategoryAutoCompleteAdapter
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity

import net.rimoto.intlphoneinput.IntlPhoneInput

/**
 * Implements the address, category, two-button dialog and OTP contact-type listener interfaces, so
 * each of those dialogs calls back into this activity directly.
 */
class CreateAvatarActivity : PermissionsBaseActivity(), CreateAvatarView, AddressPickerDialog.AddressSelectListener, AvatarCategoryAutoCompleteAdapter.OnCategorySelectedListener, TwoButtonAlertDialog.ResultListener, OtpDialogFragment.ContactTypeListener {

    /**
     * These bound views are assigned by ButterKnife.bind in onCreate, and touching one before that
     * throws because it is lateinit.
     */
    @BindView(R.id.auto_complete_description) internal lateinit var avatarDescription: AppCompatMultiAutoCompleteTextView
    @BindView(R.id.text_input_avatar_location) internal lateinit var avatarLocation: TextInputEditText
    @BindView(R.id.auto_complete_edit_text_view_category) internal lateinit var avatarCategory: AutoCompleteTextView
    @BindView(R.id.text_input_avatar_name) internal lateinit var avatarName: TextInputEditText
    @BindView(R.id.phone_input) internal lateinit var avatarPhone: IntlPhoneInput
    @BindView(R.id.image_view_pic_upload) internal lateinit var avatarPicView: CircleImageView
    @BindView(R.id.scroll_view_create_avatar_settings) internal lateinit var createAvatarSettingsScrollView: ScrollView

    /**
     * onCreate reads searchManager, avatarTagAutoCompletePresenter, validationManager and
     * presenter, so these must be assigned before it runs past the bind call, or the lateinit read
     * throws.
     */
    internal lateinit var mediaPlayerFactory: MediaPlayerFactory
    internal lateinit var validationManager: FormValidator
    internal lateinit var searchManager: AvatarSearchService
    internal lateinit var imageCropper: ImageCropper
    internal lateinit var chatInterface: ChatNotifier

    internal lateinit var presenter: CreateAvatarContract.Presenter
    internal lateinit var avatarTagAutoCompletePresenter: PrefixSuggester
    internal lateinit var avatarCategoryAutoCompletePresenter: SuggestionsView

    internal lateinit var contactDetailsViewHolder: ContactDetailsViewHolder
    /**
     * Last picked, cropped or restored picture, null until one exists; onSaveInstanceState writes
     * it out only when it is set.
     */
    internal var media: Media? = null
    @BindView(R.id.progress_bar_circular_loading_create_avatar) internal lateinit var progressBar: ProgressBar
    private lateinit var imagePicker: MediaUploadDialog
    internal lateinit var availabilityViewHolder: AvailabilityTimeViewHolder
    private lateinit var adapter: AvatarCategoryAutoCompleteAdapter
    /**
     * Starts as PEOPLE and is overwritten in onCreate from the tab_type extra.
     */
    internal var tabType: Tab = Tab.PEOPLE

    /**
     * Both start helpers put tab_type, but an intent without it yields null here and the cast to
     * non-null Tab throws.
     */
    override fun getCurrentTab(): Tab = intent.getSerializableExtra("tab_type") as Tab

    /**
     * Written only by startForResult; start leaves it out, so this is null for intents from that
     * path.
     */
    override fun getSelectedItems(): Array<String>? =
        intent.getStringArrayExtra("affiliated_categories")

    /**
     * Neither start helper writes a category extra, so intents built by them give null here.
     */
    override fun getAvatarName(): String? =
        intent.getStringExtra("category")

    /**
     * Only startForResult writes community_id.
     */
    override fun getAvatarId(): String? =
        intent.getStringExtra("community_id")

    /**
     * Only start writes avatar_id, from its avatarTitle argument.
     */
    override fun getAvatarTitle(): String? =
        intent.getStringExtra("avatar_id")

    /**
     * The chosen medium is stored on the presenter before showMessage runs, because
     * onActivityResult copies presenter.numberType onto the primary phone once the OTP screen
     * returns.
     */
    override fun onContactTypeChosen(otpMedium: String) {
        val presenter = presenter as CreateAvatarPresenterImpl
        presenter.numberType = otpMedium
        presenter.view.showMessage(otpMedium)
    }

    /**
     * Only marks the result as RESULT_OK with the launch intent; the screen stays open.
     */
    override fun hideLoading() {
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Gets its call from AddressPickerDialog, because onSubmitClicked sets this activity as the
     * listener. An address with text is shown; one without is logged as an analytics event, where
     * address.address is null so the "address" prop becomes an empty string, and a null
     * locationMode or type throws at the non-null assertion.
     */
    override fun onAddressSelected(address: Address) {
        val presenter = presenter as CreateAvatarPresenterImpl
        if (address.address != null) {
            presenter.view.showAddress(address)
        } else {
            val props = HashMap<String, String>()
            props.put("address", address.address.orEmpty())
            AppUtils.putDouble(address.latitude, props, "latitude")
            AppUtils.putDouble(address.longitude, props, "longitude")
            props.put("location_mode", address.locationMode!!.toString())
            props.put("type", address.type!!.toString())
            presenter.analytics.logEvent("Invalid Address Select", props)
        }
    }

    /**
     * The caller sees RESULT_OK with save_status true in a fresh intent, not the launch intent
     * used by hideLoading.
     */
    override fun close() {
        val resultIntent = Intent()
        resultIntent.putExtra("save_status", true)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Clearing focus after setting the number keeps the phone field from holding the cursor once
     * it is filled.
     */
    override fun showTitle(phone: String) {
        avatarPhone.number = phone
        avatarPhone.clearFocus()
    }

    override fun showSubtitle(category: String) {
        avatarCategory.setText(category)
    }

    /**
     * Opens the detail screen for the newly created avatar, passing its id and type together with
     * this screen's community id.
     */
    override fun updateAvatar(avatar: Avatar) {
        // The community_id extra is written only by startForResult; a card made outside a community opens with none.
        AvatarDetailsActivity.launchCommunity(this, avatar.avatarId, getAvatarId(), avatar.avatarType, -1, null)
    }

    override fun showHint(name: String) {
        avatarName.setText(name)
    }

    /**
     * Builds the picker as a bottom sheet with live and saved locations off; the chosen address
     * returns through onAddressSelected.
     */
    override fun onSubmitClicked() {
        val addressPickerDialog = AddressPickerDialog()
        val bundle = Bundle()
        bundle.putString("address_type", "Banglore")
        bundle.putBoolean("enable_live_location", false)
        bundle.putBoolean("enable_saved_locations", false)
        addressPickerDialog.listener = this
        addressPickerDialog.setArguments(bundle)
        addressPickerDialog.show(supportFragmentManager, "bottom_sheet")
    }

    /**
     * Starts a square crop of the picture; the cropped file comes back through onActivityResult on
     * its non-200 branch.
     */
    override fun showProgress() {
        imageCropper.startCropAsSquare(this)
    }

    /**
     * Answers the dialog opened by showAvatarType. A positive answer posts the new-category
     * request message through showSuccess with the presenter's community id, then shows a toast. A
     * negative answer scrolls back to the category field and focuses it so the user can pick
     * another.
     */
    override fun onResult(positiveResult: Boolean) {
        if (positiveResult) {
            val presenter = this.presenter as CreateAvatarPresenterImpl
            presenter.view.showSuccess(presenter.community?.id)
            presenter.view.showSuccessToast(SuccessCode.NEW_CATEGORY_CREATION_REQUEST_SUCCESS)
        } else {
            scrollToCategory()
            findViewById<InstantAutoCompleteTextView>(R.id.auto_complete_edit_text_view_category).requestFocus()
        }
    }

    /**
     * Shows the OTP dialog for this number; the contact type picked there returns through
     * onContactTypeChosen.
     */
    override fun showWarning(phone: String) {
        OtpDialogFragment.newInstance(phone).show(supportFragmentManager, "otp_view")

    }

    /**
     * The message names the typed category, the tab and the given id, or the word "this" when the
     * id is null, and is sent as a group chat message to the feedback group.
     */
    override fun showSuccess(avatarId: String?) {
        val message = getString(R.string.new_category_request_message, avatarCategory.text, tabType, avatarId ?: "this")
        chatInterface.sendGroupMessage(message, "58d7a59ec2971f28f7c9041a", "59ba2b412cdb54be418b39cc", "Feedback", "Business Support", FeedbackChatGroup.groupId)
    }

    /**
     * Request code 200 is the one showMessage passes to the OTP screen. Every other request that
     * returns RESULT_OK is treated as a crop result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 200) {
            val presenter = presenter as CreateAvatarPresenterImpl
            val success = resultCode == Activity.RESULT_OK
            // Runs only when verification succeeded and the presenter holds an avatar. The
            // progress bar is shown and the finish button disabled before creation starts.
            if (success && presenter.avatar != null) {
                presenter.view.clearForm()
                presenter.view.showEmpty()
                // Takes the first primary phone, so an avatar with no primary phone throws here.
                // The stored numberType is copied onto it before the use case receives the avatar.
                val primaryPhone = presenter.avatar.getPhonesByType(Phone.TYPE_PRIMARY)[0]
                primaryPhone.numberType = presenter.numberType
                presenter.avatarCreationUseCase.execute(presenter.avatar, presenter.media, presenter.AvatarCreationObserver())
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Any failure while reading the crop result is logged and turned into the default
            // error toast rather than ending the screen.
            try {
                val cropResultFile = imageCropper.onCropResult(requestCode, resultCode, data)
                val presenter = presenter as CreateAvatarPresenterImpl
                presenter.view.showMedia(Media("", "image/*", cropResultFile))
            } catch (ioe: Exception) {
                ioe.printStackTrace()
                showErrorToast(ErrorCode.DEFAULT)
            }

        }
    }

    /**
     * The order matters: the layout must be set before ButterKnife.bind, and presenter.attachView
     * comes last so that its callbacks find the views, view holders and validations ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_create_avatar)
        ButterKnife.bind(this)

        // Tag suggestions start after two typed characters, and the space tokenizer makes each
        // space-separated word its own query.
        val adapter = SuggestionAdapter(this, searchManager, avatarTagAutoCompletePresenter)
        avatarDescription.setAdapter(adapter)
        avatarDescription.setThreshold(2)
        avatarDescription.setTokenizer(SpaceTokenizer())

        // Tabs other than BUSINESS and PEOPLE keep the layout's hints and title.
        tabType = intent.getSerializableExtra("tab_type") as Tab
        when (tabType) {
            Tab.BUSINESS -> {
                avatarName.setHint(R.string.businessName)
                avatarCategory.setHint(R.string.businessCategory)
                avatarDescription.setHint(R.string.business_description)
            }
            Tab.PEOPLE -> {
                avatarName.setHint(R.string.avatarName)
                avatarCategory.setHint(R.string.avatarCategory)
                findViewById<TextView>(R.id.text_view_avatar_phone_info).visibility = View.VISIBLE
                avatarDescription.setHint(R.string.avatar_description)
            }
            else -> {}
        }

        // The contact holder gets the same validator, so the rules it adds at the end of onCreate
        // join the ones registered here.
        availabilityViewHolder = AvailabilityTimeViewHolder(this, findViewById<View>(R.id.avatar_settings_advanced_availability))
        contactDetailsViewHolder = ContactDetailsViewHolder(this, findViewById<RelativeLayout>(R.id.layout_create_avatar_settings_contact_details), validationManager)

        when (tabType) {
            Tab.BUSINESS -> {
                findViewById<TextView>(R.id.text_view_create_avatar).text = resources.getString(R.string.title_create_new_business_avatar)
                findViewById<TextView>(R.id.text_view_advanced_settings).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.image_view_advanced_settings).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text_view_advanced_settings).isEnabled = true
            }
            Tab.PEOPLE -> findViewById<TextView>(R.id.text_view_create_avatar).text = resources.getString(R.string.title_create_new_avatar)
            else -> {}
        }

        findViewById<ImageView>(R.id.image_view_back_button).setOnClickListener(BackClickListener(this))
        findViewById<CircleImageView>(R.id.image_view_pic_upload).setOnClickListener(StoragePermissionClickListener(this))
        findViewById<TextInputEditText>(R.id.text_input_avatar_location).setOnClickListener(SubmitClickListener(this))

        // On focus the category field shows a small inline hint and forces the keyboard up; on
        // losing focus the hint is cleared.
        avatarCategory.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    getAvatarCategoryView().hint = Html.fromHtml("<small>Choose your Category or create your own</small>")
                    toggleKeyboard(true)
                } else {
                    getAvatarCategoryView().hint = ""
                }
            }
        }

        // Any touch opens the dropdown, and returning false lets the field go on with its normal
        // touch handling, such as placing the cursor.
        avatarCategory.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                getAvatarCategoryView().showDropDown()
                return false
            }
        })

        imagePicker = MediaUploadDialog(this)

        // Each text field gets two patterns: "[^#]+" describes text with no '#' character, and the
        // multiline pattern describes text holding at least one non-whitespace character. For
        // example, "Cafe#1" is outside the first pattern and "   " is outside the second.
        validationManager.addValidation(this, R.id.text_input_avatar_name, "[^#]+", R.string.err_hash_character_validation)
        validationManager.addValidation(this, R.id.text_input_avatar_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_avatar_name)

        validationManager.addValidation(this, R.id.auto_complete_edit_text_view_category, "[^#]+", R.string.err_hash_character_validation)
        validationManager.addValidation(this, R.id.auto_complete_edit_text_view_category, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_avatar_category)

        // The phone and location fields get rules of their own instead of patterns; the location
        // text is filled only through showAddress.
        validationManager.addPhoneRule(avatarPhone, R.string.err_validate_avatar_number)
        validationManager.addEditTextRule(avatarLocation, R.string.err_validate_avatar_location)
        contactDetailsViewHolder.addValidations()

        presenter.attachView(this)
    }

    /**
     * The presenter is released before the activity's own teardown.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Reads back the keys written by onSaveInstanceState. The media is rebuilt only when its name,
     * type and checksum strings were all saved, and then the other three URLs are added.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Logger.log("onRestoreInstanceState $savedInstanceState", Log.ERROR)
        super.onRestoreInstanceState(savedInstanceState)

        val mediaPath = savedInstanceState.getString("media_name", null)
        val mediaMimeType = savedInstanceState.getString("media_mime_type", null)
        val mediaCheckSum = savedInstanceState.getString("media_orig_file_uri", null)
        val media = if (mediaPath != null && mediaMimeType != null && mediaCheckSum != null) Media(mediaPath, mediaMimeType, mediaCheckSum) else null
        if (media != null) {
            media.thumbnailUrl = savedInstanceState.getString("media_cache_file_uri")
            media.baseUrl = savedInstanceState.getString("media_http_uri_prefix")
            media.uploadedUrl = savedInstanceState.getString("media_attachment_id")
        }
        this.media = media
        if (media != null) {
            // The factory result is cast to OpenableMediaPlayer, so any other player type throws
            // ClassCastException here.
            val mediaPlayer = mediaPlayerFactory.create(media) as OpenableMediaPlayer
            mediaPlayer.loadAttachment(applicationContext, avatarPicView, R.drawable.default_contact)
        }

        // The address is rebuilt only when both coordinates were saved.
        val latitude = savedInstanceState.getDouble("location_latitude", -1.0)
        val longitude = savedInstanceState.getDouble("location_longitude", -1.0)
        // The defaults "primary", static mode and an empty address apply only when those keys are
        // missing, while the coordinates decide whether an Address is built at all.
        val addressType = savedInstanceState.getString("location_type", "primary")
        val locationMode = savedInstanceState.getInt("location_mode", Location.LocationMode.LOCATION_MODE_STATIC.code)
        val formattedAddress = savedInstanceState.getString("location_address", "")
        val address = if (savedInstanceState.containsKey("location_latitude") && savedInstanceState.containsKey("location_longitude")) {
            val address = Address()
            address.latitude = latitude
            address.longitude = longitude
            address.type = addressType
            address.locationMode = Location.LocationMode.fromCode(locationMode)
            address.address = formattedAddress
            address
        } else {
            null
        }
        if (address != null) {
            // The tag is the one place the chosen Address lives; onSaveInstanceState reads it
            // back.
            avatarLocation.tag = address
        }
        // The image picker dialog restores its own keys from the same bundle.
        imagePicker.restoreState(savedInstanceState)
    }

    /**
     * Saves under the keys onRestoreInstanceState reads. Nothing is written for media or location
     * when they are absent, which is what makes the restore side return null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("onSaveInstanceState", Log.ERROR)
        val media = media
        if (media != null) {
            outState.putString("media_name", media.path)
            outState.putString("media_mime_type", media.contentType)
            outState.putString("media_orig_file_uri", media.checksum)
            outState.putString("media_cache_file_uri", media.thumbnailUrl)
            outState.putString("media_http_uri_prefix", media.baseUrl)
            outState.putString("media_attachment_id", media.uploadedUrl)
        }
        if (avatarLocation.tag != null) {
            // The tag is expected to be an Address. A null latitude, longitude or locationMode
            // throws at the non-null assertions.
            val address = avatarLocation.tag as Address
            outState.putDouble("location_latitude", address.latitude!!)
            outState.putDouble("location_longitude", address.longitude!!)
            outState.putString("location_type", address.type)
            outState.putInt("location_mode", address.locationMode!!.code)
            outState.putString("location_address", address.address)
        }
        imagePicker.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Called by the category adapter. The caret is moved to the end of the chosen text, and a null
     * category throws when its length is read.
     */
    override fun onCategorySelected(category: String?) {
        avatarCategory.setText(category)
        avatarCategory.dismissDropDown()
        avatarCategory.setSelection(category!!.length)
    }

    /**
     * With true, the keyboard is forced up using the token of the currently focused view, which
     * throws if nothing has focus. With false, it is hidden from the category field's window.
     */
    fun toggleKeyboard(status: Boolean) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (status) {
            avatarCategory.requestLayout()
            imm.toggleSoftInputFromWindow(currentFocus!!.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
        } else
            imm.hideSoftInputFromWindow(avatarCategory.windowToken, 0)
    }

    /**
     * Toggles the advanced settings panel: opening it turns the arrow 180 degrees and closing it
     * turns it back to 0.
     */
    override fun showRetry() {
        if (findViewById<View>(R.id.visible_view_child_advanced_settings).visibility == View.GONE) {
            findViewById<View>(R.id.visible_view_child_advanced_settings).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.image_view_advanced_settings).rotation = 180f
        } else {
            findViewById<View>(R.id.visible_view_child_advanced_settings).visibility = View.GONE
            findViewById<ImageView>(R.id.image_view_advanced_settings).rotation = 0f
        }
    }

    /**
     * Replaces the category adapter with one built over the given categories. AutoCompleteTextView
     * treats a threshold of 0 as 1, so suggestions filter from the first typed character, while
     * the touch listener opens the full list without typing.
     */
    override fun showPhotos(avatarCategories: Array<String>) {
        adapter = AvatarCategoryAutoCompleteAdapter(this, avatarCategoryAutoCompletePresenter, this, avatarCategories)
        avatarCategory.setAdapter(adapter)
        avatarCategory.setThreshold(0)
    }

    /**
     * Storing the media before loading it is what lets onSaveInstanceState keep the picture across
     * recreation.
     */
    override fun showMedia(media: Media) {
        this.media = media
        MediaImageLoader(media).loadAttachment(applicationContext, findViewById<CircleImageView>(R.id.image_view_pic_upload), R.drawable.default_contact)
    }

    /**
     * Shows the progress bar, which showError hides again.
     */
    override fun clearForm() {
        progressBar.visibility = View.VISIBLE
    }

    /**
     * A people avatar gets the people-category wording and any other type gets the business
     * wording. The user's answer comes back through onResult.
     */
    override fun showAvatarType(avatarName: String, avatarType: AvatarType) {
        val message: String
        if (avatarType == AvatarType.AVATAR_TYPE_PEOPLE) {
            message = getString(R.string.message_new_avatar_category, avatarName)
        } else {
            message = getString(R.string.message_new_business_category, avatarName)
        }
        val dialogTitle = getString(R.string.title_new_category_creation)
        val leftButtonText = getString(R.string.custom_dialog_button_write_to_us)
        val rightButtonText = getString(R.string.custom_dialog_button_change_category)
        TwoButtonAlertDialog.show(supportFragmentManager, dialogTitle, message, leftButtonText, rightButtonText, this)
    }

    override fun showError() {
        progressBar.visibility = View.GONE
    }

    /**
     * Joins "+" and the country code with the national digits, so country code 1 and national
     * number 5550100 give "+15550100". Request code 200 matches the branch in onActivityResult.
     */
    override fun showMessage(otpMedium: String) {
        OTPScreenActivity.start(this, getPhoneCountryCode(avatarPhone) + getPhoneNumberDigits(avatarPhone), otpMedium, 200)
    }

    override fun showSuccessToast(message: SuccessCode) {
        Toast.makeText(applicationContext, getString(message.messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showErrorToast(message: ErrorCode) {
        Toast.makeText(applicationContext, getString(message.messageResId), Toast.LENGTH_LONG).show()
    }

    /**
     * Exposes the presenter to the base activity as a BasePresenter.
     */
    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Disables the finish button; onActivityResult calls this just before creation starts, and
     * enableFinishButton turns it back on.
     */
    override fun showEmpty() {
        findViewById<TextView>(R.id.button_finish).isEnabled = false
    }

    override fun enableFinishButton() {
        findViewById<TextView>(R.id.button_finish).isEnabled = true
    }

    fun getAvatarCategoryView(): AutoCompleteTextView {
        return avatarCategory
    }

    /**
     * Animates scrollY to the category field's top offset over 700 ms.
     */
    fun scrollToCategory() {
        ObjectAnimator.ofInt(createAvatarSettingsScrollView, "scrollY", avatarCategory.top).setDuration(700).start()
    }

    /**
     * Sets the text, clears any validation error left from an earlier empty value, and stores the
     * Address as the tag for save and restore.
     */
    override fun showAddress(address: Address) {
        avatarLocation.setText(address.address)
        avatarLocation.error = null
        avatarLocation.tag = address
    }

    /**
     * A null avatar throws at the assertion. The category field is filled from gender and the
     * description from bio.
     */
    override fun showAvatar(avatar: Avatar?) {
        avatarCategory.setText(avatar!!.gender)
        avatarName.setText(avatar.nickname)
        avatarDescription.setText(avatar.bio)
    }

    /**
     * phoneNumber must already be parsed, or the assertion throws; only the national digits are
     * returned, with no prefix.
     */
    fun getPhoneNumberDigits(inputPhoneNumber: IntlPhoneInput): String {
        return AppUtils.newBuilder("").append(inputPhoneNumber.phoneNumber!!.nationalNumber).toString()
    }

    fun getPhoneCountryCode(inputPhoneNumber: IntlPhoneInput): String {
        return AppUtils.newBuilder("+").append(inputPhoneNumber.phoneNumber!!.countryCode).toString()
    }

    /**
     * Trims characters up to and including ' ' from both ends by moving start forward, then end
     * backward. For "  ab ", end starts at 4, start moves to 2, end drops to 3 and the result is
     * "ab". Blank or empty text gives "", while a null EditText leaves trimmedText unassigned and
     * reading it throws.
     */
    fun getTrimmedText(text: EditText?): String {
        lateinit var trimmedText: String
        if (text != null) {
            var end = text.text.toString().length - 1
            var start: Int
            var startFound = false
            start = 0
            while (start <= end) {
                val cc = text.text.toString()[if (startFound == false) start else end]
                val startCondition = cc <= ' '
                if (startFound == false) {
                    if (startCondition == false)
                        startFound = true
                    else
                        start++
                } else {
                    if (startCondition == true)
                        end--
                    else
                        break
                }
            }
            trimmedText = text.text.toString().substring(start, end + 1)
        }
        return trimmedText
    }

    companion object {
        /**
         * Launches without a result and without a community id, so getAvatarId returns null on
         * this path.
         */
        fun start(context: Context, tabType: Tab, avatarTitle: String?) {
            val intent = Intent()
            intent.setClass(context, CreateAvatarActivity::class.java)
            intent.putExtra("tab_type", tabType)
            intent.putExtra("avatar_id", avatarTitle)
            context.startActivity(intent)
        }
        /**
         * Launches only when requestCode is non-null, and then context must be an Activity or the
         * cast throws; with a null requestCode nothing starts.
         */
        fun startForResult(context: Context, tabType: Tab, avatarCommunityId: String?,
                           avatarCategories: Array<String>?, requestCode: Int?) {
            val intent = Intent()
            intent.setClass(context, CreateAvatarActivity::class.java)
            intent.putExtra("tab_type", tabType)
            intent.putExtra("community_id", avatarCommunityId)
            intent.putExtra("affiliated_categories", avatarCategories)
            if (requestCode != null) {
                (context as android.app.Activity).startActivityForResult(intent, requestCode)
            }
        }
    }

}
