/*
 * An Android screen for editing an existing avatar's category, name, description, location, phone,
 * picture and availability. onCreate inflates the layout, binds views with ButterKnife, wires
 * autocomplete adapters and form validation rules, and only then attaches the presenter. The
 * presenter fills the form through the EditAvatarView callbacks. Several callbacks cast the
 * presenter to EditAvatarPresenterImpl to reach its view, avatar, numberType, analytics and update
 * use case. Phone verification runs in order: the OTP dialog reports a contact type, setName
 * launches the OTP screen with request code 200, and onActivityResult saves the avatar only if
 * that screen returns RESULT_OK. The chosen picture and location survive activity recreation
 * through the instance-state bundle.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar

import android.util.Log

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.github.aakira.expandablelayout.ExpandableRelativeLayout
import com.google.android.material.textfield.TextInputEditText

import de.hdodenhof.circleimageview.CircleImageView

import mobi.dalmetix.app.R
import app.ViewIds
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.avatar.search.AvatarSearchService
import app.validation.form.FormValidator
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.features.imageslider.presentation.ImageSliderActivity
import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment
import mobi.dalmetix.app.features_v2.avatarcreation.presentation.categoryautocomplete.InstantAutoCompleteTextView
import mobi.dalmetix.app.features_v2.avatarcreation.presentation.categoryautocomplete.AvatarCategoryAutoCompleteAdapter
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.AvailabilityTimeViewHolder
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.ContactDetailsViewHolder
import app.image.crop.ImageCropper
import app.image.MediaImageLoader
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.ui.dialog.TwoButtonAlertDialog
import app.profile.editavatar.ui.EditAvatarBackClickListener
import app.profile.editavatar.ui.EditAvatarView
import app.ui.media.adapter.MediaAdapter
import app.avatar.ui.AddressPickerDialog
import app.avatar.ui.AvailabilityExpandRunnable
import app.suggestions.wiring.SuggestionsView
import app.suggestions.prefix.SuggestionAdapter
import app.suggestions.prefix.PrefixSuggester
import app.suggestions.prefix.SpaceTokenizer

import net.rimoto.intlphoneinput.IntlPhoneInput

import app.ui.mediaupload.MediaUploadDialog
import app.chat.ChatNotifier
import app.log.Logger
import util.view.text.font.ToolbarTypeface

/**
 * The activity passes itself as the listener to the address picker, the category adapter, the
 * media adapter, the two-button dialog and the OTP dialog, so their results come back to the
 * override methods below.
 */
class EditAvatarActivity : PermissionsBaseActivity(), EditAvatarView, AddressPickerDialog.AddressSelectListener,AvatarCategoryAutoCompleteAdapter.OnCategorySelectedListener, MediaAdapter.MediaClickListener, TwoButtonAlertDialog.ResultListener, OtpDialogFragment.ContactTypeListener {

    @BindView(R.id.auto_complete_edit_text_view_category)
    lateinit var avatarCategory: AutoCompleteTextView

    @BindView(R.id.multi_auto_complete_edit_text_view_tag_or_description)
    lateinit var avatarDescription: AppCompatMultiAutoCompleteTextView

    @BindView(R.id.text_input_edit_text_avatar_location)
    lateinit var avatarLocation: TextInputEditText

    @BindView(R.id.text_input_avatar_name)
    lateinit var avatarName: TextInputEditText

    @BindView(R.id.phone_input_avatar_phone)
    lateinit var avatarPhone: IntlPhoneInput

    @BindView(R.id.image_view_pic_upload)
    lateinit var avatarPicView: CircleImageView

    @BindView(R.id.scrool_view_create_avatar_settings)
    lateinit var createAvatarSettingsScrollView: ScrollView

    /**
     * These lateinit collaborators are not assigned in this class. They must be set before
     * onCreate, which reads searchManager, avatarTagAutoCompletePresenter, validationManager,
     * mediaPlayerFactory and presenter. Several callbacks cast presenter to
     * EditAvatarPresenterImpl, so any other implementation fails there with a ClassCastException.
     */
    lateinit var presenter: EditAvatarContract.Presenter
    lateinit var mediaPlayerFactory: MediaPlayerFactory
    lateinit var validationManager: FormValidator
    lateinit var searchManager: AvatarSearchService

    lateinit var imageCropper: ImageCropper

    lateinit var chatInterface: ChatNotifier

    lateinit var avatarTagAutoCompletePresenter: PrefixSuggester
    lateinit var avatarCategoryAutoCompletePresenter: SuggestionsView

    internal lateinit var contactDetailsViewHolder: ContactDetailsViewHolder
    /**
     * Holds the currently chosen profile picture. It is set by selectMedia, rebuilt in
     * onRestoreInstanceState, written out in onSaveInstanceState and returned by getSelectedMedia.
     */
    internal var media: mobi.dalmetix.app.domain.models.Media? = null

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    private lateinit var imagePicker: MediaUploadDialog
    /**
     * Holds the last list handed to setMedia. onMediaClicked casts it to a non-null list, so it
     * must be set before any photo is tapped.
     */
    private var mediaList: ArrayList<Media>? = null
    internal lateinit var availabilityTimeViewHolder: AvailabilityTimeViewHolder
    private lateinit var adapter: AvatarCategoryAutoCompleteAdapter
    private lateinit var photoAdapter: MediaAdapter
    /**
     * This default is replaced in onCreate by the required "avatar_type" intent extra.
     */
    private var avatarType: AvatarType = AvatarType.AVATAR_TYPE_PEOPLE

    /**
     * The OTP dialog opened by showGallery calls this method. The contact type is stored on the
     * presenter first, because onActivityResult applies it to the primary phone after
     * verification. Only then does setName start the OTP screen.
     */
    override fun onContactTypeChosen(contactType: String) {
        (presenter as EditAvatarPresenterImpl).let {
            it.numberType = contactType
            it.view.setName(contactType)
        }
    }

    override fun getSelectedMedia(): Media? {
        return media
    }

    override fun selectMedia(media: mobi.dalmetix.app.domain.models.Media) {
        this.media = media
        // Loads the picture into the view found by id, using default_contact as the placeholder.
        // The remove button then becomes visible so the picture can be cleared.
        MediaImageLoader(media).loadAttachment(applicationContext, findViewById<CircleImageView>(ViewIds.image_view_pic_upload), R.drawable.default_contact)
        findViewById<ImageView>(ViewIds.remove_profile_pic_button).visibility = View.VISIBLE
    }

    /**
     * Only the first availability entry decides the layout, so the avatar must carry at least one.
     * If its day is "All", the any-day radio button is checked and the custom panel collapses. Any
     * other value checks the custom button and binds the seven day rows.
     */
    override fun setAvatar(avatar: Avatar) {
        Logger.log("AvailabilitiesAre: ${avatar.availabilities[0].startTime},${avatar.availabilities[0].endTime}", Log.ERROR)
        val avatarAvailability = avatar.availabilities[0]
        if (avatarAvailability.day == "All") {
            availabilityTimeViewHolder.setupRadioButtons()
            availabilityTimeViewHolder.avatar = avatar
            availabilityTimeViewHolder.view.findViewById<RadioButton>(ViewIds.radio_button_avatar_creation_anyday).isChecked = true
            availabilityTimeViewHolder.view.findViewById<ExpandableRelativeLayout>(ViewIds.expandable_relative_layout_custom_view).collapse()
        } else {
            availabilityTimeViewHolder.setupRadioButtons()
            availabilityTimeViewHolder.avatar = avatar
            availabilityTimeViewHolder.view.findViewById<RadioButton>(ViewIds.radio_button_avatar_creation_custom).isChecked = true
            // The panel expands one second later on the current thread's looper. The isExpanded
            // value logged just below therefore shows the state before that expansion.
            Handler().postDelayed(AvailabilityExpandRunnable(availabilityTimeViewHolder),1000)
            val expandableLayout = availabilityTimeViewHolder.view.findViewById<ExpandableRelativeLayout>(ViewIds.expandable_relative_layout_custom_view)
            Logger.log("ExpandState: " + expandableLayout.isExpanded, Log.ERROR)
            availabilityTimeViewHolder.apply {
                // Each day passes its own fixed index and false to bindDayViews. The indices are
                // not in calendar order (Friday 0, Monday 1), so move a row only together with its
                // index.
                bindDayViews(CircleMondayImageView, MondayStartTimeTextView, MondayEndTimeTextView, MondayToTextView, 1, false)
                bindDayViews(CircleTuesdayImageView, TuesdayStartTimeTextView, TuesdayEndTimeTextView, TuesdayToTextView, 5, false)
                bindDayViews(CircleWednesdayImageView, WednesdayStartTimeTextView, WednesdayEndTimeTextView, WednesdayToTextView, 6, false)
                bindDayViews(CircleThursdayImageView, ThursdayStartTimeTextView, ThursdayEndTimeTextView, ThursdayToTextView, 4, false)
                bindDayViews(CircleFridayImageView, FridayStartTimeTextView, FridayEndTimeTextView, FridayToTextView, 0, false)
                bindDayViews(CircleSaturdayImageView, SaturdayStartTimeTextView, SaturdayEndTimeTextView, SaturdayToTextView, 2, false)
                bindDayViews(CircleSundayImageView, SundayStartTimeTextView, SundayEndTimeTextView, SundayToTextView, 3, false)
            }
        }
    }

    /**
     * Returns RESULT_OK with save_status set to true to a caller that started this screen for a
     * result, then closes the screen.
     */
    override fun close() {
        val resultIntent = Intent()
        resultIntent.putExtra("save_status",true)
        setResult(RESULT_OK,resultIntent)
        finish()
    }

    /**
     * Puts the given string into the phone input and drops its focus.
     */
    override fun setImage(phone: String) {
        avatarPhone.setNumber(phone)
        avatarPhone.clearFocus()
    }

    override fun showCamera() {
        // Starts the crop flow. Its result comes back through onActivityResult under a request
        // code other than 200.
        imageCropper.startCropToFile(this, getString(R.string.save))
    }

    /**
     * Handles the dialog shown by setAvatarImage. A positive answer opens the feedback chat
     * through showPermissionDenied. Any other answer scrolls back to the category field and
     * focuses it so a different category can be chosen.
     */
    override fun onResult(positive: Boolean) {
        if (positive) {
            (presenter as EditAvatarPresenterImpl).view.showPermissionDenied()
        } else {
            scrollToCategory()
            findViewById<InstantAutoCompleteTextView>(ViewIds.auto_complete_edit_text_view_category).requestFocus()
        }
    }

    /**
     * true forces the soft keyboard open using the window token of the focused view, so some view
     * must hold focus or currentFocus!! throws. false hides the keyboard through the category
     * field's window token.
     */
    fun toggleKeyboard(focus: Boolean) {
        if(focus){
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            avatarCategory.requestLayout()
            inputMethodManager.toggleSoftInputFromWindow(currentFocus!!.applicationWindowToken,
                    InputMethodManager.SHOW_FORCED, 0)
        } else {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(avatarCategory.windowToken, 0)
        }
    }

    override fun showGallery() {
        // Passes only the national part of the entered number. The chosen contact type returns
        // through onContactTypeChosen.
        val otpDialog = OtpDialogFragment.newInstance(getPhoneNumberText(avatarPhone))
        otpDialog.show(supportFragmentManager, "otp_view")
    }

    override fun showKeyboard() {
        // Opens the address picker as a bottom sheet with live location and saved locations
        // switched off. The chosen address comes back through onAddressSelected.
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
     * Request code 200 is the one setName passes to OTPScreenActivity.start. Any other code with
     * RESULT_OK is treated as an image-crop result, and failures there are shown as an error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 200) {
            (presenter as EditAvatarPresenterImpl).let {
                // Any result other than RESULT_OK leaves the avatar unsaved and changes nothing on
                // screen.
                val verificationSuccess = resultCode == RESULT_OK

                if (verificationSuccess) {
                    it.view.showLoading()
                    // The finish button is disabled before the update starts, so the user cannot
                    // send a second save while this one is running.
                    it.view.finishView()
                    // This takes the first primary phone, so the avatar must have one. That phone
                    // gets the contact type stored earlier by onContactTypeChosen before the
                    // update use case runs.
                    val phone = it.avatar.getPhonesByType(Phone.TYPE_PRIMARY)[0] as Phone
                    phone.setNumberType(it.numberType)
                    it.updateMyAvatarUseCase.execute(it.avatar, it.AvatarUpdateCallback())
                }
            }
        } else if (resultCode == RESULT_OK) {
            try {
                // Any failure while reading the crop result, including the cropper's own
                // exceptions, ends in the default error toast instead of a crash.
                val uri: String = imageCropper.onCropResult(requestCode, resultCode, data)
                presenter.onPermissionResult(uri)
            } catch (e: Exception) {
                e.printStackTrace()
                showError(ErrorCode.DEFAULT)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before ButterKnife.bind, and the bound views must exist
        // before the adapters and listeners below are attached to them.
        setContentView(R.layout.activity_edit_avatar)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        ButterKnife.bind(this@EditAvatarActivity)

        avatarDescription.setAdapter(SuggestionAdapter(this, searchManager, avatarTagAutoCompletePresenter))
        // Tag suggestions appear once the current token has two characters. SpaceTokenizer splits
        // on spaces, so each word in the description is completed separately.
        avatarDescription.threshold = 2
        avatarDescription.setTokenizer(SpaceTokenizer())
        // The "avatar_type" extra is required. If it is missing, the cast of null throws.
        avatarType = intent.getSerializableExtra("avatar_type") as AvatarType

        // Both view holders wrap sections of the layout that has just been inflated. The contact
        // holder shares validationManager so it can register its own rules further down.
        availabilityTimeViewHolder = AvailabilityTimeViewHolder(this, findViewById(ViewIds.avatar_settings_advanced_availability))
        contactDetailsViewHolder = ContactDetailsViewHolder(this,
                findViewById<View>(ViewIds.layout_create_avatar_settings_contact_details) as RelativeLayout,
                validationManager)
        // Branches on the enum's declaration order
        when(avatarType.ordinal){
            // Ordinal 0 hides the advanced settings and shows the phone info text. Ordinal 1 shows
            // the advanced settings. Any other ordinal leaves both views as they were inflated.
            0 ->{
                findViewById<View>(ViewIds.visible_view_child_advanced_settings).visibility = View.GONE
                findViewById<TextView>(ViewIds.text_view_avatar_phone_info).visibility = View.VISIBLE
            }
            1 -> findViewById<View>(ViewIds.visible_view_child_advanced_settings).visibility = View.VISIBLE
        }

        findViewById<Toolbar>(ViewIds.toolbar)
                .setNavigationOnClickListener(EditAvatarBackClickListener(this))

        ToolbarTypeface.setOnTextViews(findViewById<Toolbar>(ViewIds.toolbar),"fonts/Muli-Bold.ttf")

        // On focus, the category field shows a small HTML hint and forces the keyboard open. When
        // focus leaves, the hint is cleared.
        avatarCategory.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    val hint = "<small>Choose your Avatar or create your own</small>"
                    avatarCategory.hint = Html.fromHtml(hint)
                    toggleKeyboard(true)
                } else {
                    avatarCategory.hint = ""
                }
            }
        }

        // Every touch event shows the category dropdown. Returning false lets normal touch
        // handling, such as focus and cursor placement, still run.
        avatarCategory.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                avatarCategory.showDropDown()
                return false
            }
        })

        imagePicker = MediaUploadDialog(this)
        // The activity is the click listener here, so tapping a photo goes to onMediaClicked.
        photoAdapter = MediaAdapter(this, mediaPlayerFactory, this)
        findViewById<RecyclerView>(ViewIds.recycler_view_photo_album).adapter = photoAdapter

        // The name and category fields each get two regex rules. One is paired with the
        // hash-character error and the other needs a non-blank character, so "   " fails the blank
        // rule. The phone and location fields get their own rules, and the contact holder adds its
        // rules to the same validator.
        validationManager.let {
            it.addValidation(this, R.id.text_input_avatar_name, "[^#]+",
                    R.string.err_hash_character_validation)
            it.addValidation(this, R.id.text_input_avatar_name, "(?m)^\\s*\\S+[\\s\\S]*\$",
                    R.string.err_validate_avatar_name)
            it.addValidation(this, R.id.auto_complete_edit_text_view_category, "[^#]+",
                    R.string.err_hash_character_validation)
            it.addValidation(this, R.id.auto_complete_edit_text_view_category, "(?m)^\\s*\\S+[\\s\\S]*\$",
                    R.string.err_validate_avatar_category)
            it.addPhoneRule(this@EditAvatarActivity.avatarPhone, R.string.err_validate_avatar_number)
            it.addEditTextRule(avatarLocation, R.string.err_validate_avatar_location)
            contactDetailsViewHolder.addValidations()
        }
        // The presenter is attached last, so any view callback it triggers finds the views,
        // adapters and validators already in place.
        presenter!!.attachView(this)
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        presenter!!.onDestroy()
        super.onDestroy()
    }

    /**
     * The keys read here match those written by onSaveInstanceState. The media object is rebuilt
     * only when its name, mime type and checksum are all present. The thumbnail, base URL and
     * uploaded URL may be null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Logger.log("onRestoreInstanceState $savedInstanceState", Log.ERROR)
        super.onRestoreInstanceState(savedInstanceState)

        var media: mobi.dalmetix.app.domain.models.Media? = null
        val mediaPath = savedInstanceState.getString("media_name", null)
        val mediaContentType = savedInstanceState.getString("media_mime_type", null)
        val mediaChecksum = savedInstanceState.getString("media_orig_file_uri", null)
        if (mediaPath != null && mediaContentType != null &&
                mediaChecksum != null) {
            val tempMedia = mobi.dalmetix.app.domain.models.Media(mediaPath,
                    mediaContentType!!, mediaChecksum)
            tempMedia.thumbnailUrl = savedInstanceState.getString("media_cache_file_uri")
            tempMedia.baseUrl = savedInstanceState.getString("media_http_uri_prefix")
            tempMedia.uploadedUrl = savedInstanceState.getString("media_attachment_id") ?: null
            media = tempMedia
        }

        this.media = media

        if (media != null) {
            // The player made for restored media is cast to MediaImageLoader, so the factory must
            // return that type for this media or the cast throws.
            val player = mediaPlayerFactory.createPlayer(media) as OpenableMediaPlayer
            (player as MediaImageLoader).loadAttachment(applicationContext, avatarPicView, R.drawable.default_contact)
        }

        // An Address is rebuilt only when both coordinates were saved.
        val locationLatitude = savedInstanceState.getDouble("location_latitude", -1.0)
        // The -1.0 defaults never reach an Address, because one is built only when both keys
        // exist. If the mode key is missing, static mode is used, and the type defaults to
        // "primary".
        val locationLongitude = savedInstanceState.getDouble("location_longitude", -1.0)
        val locationType = savedInstanceState.getString("location_type", "primary")
        val locationModeCode = savedInstanceState.getInt("location_mode", Location.LocationMode.LOCATION_MODE_STATIC.code)
        val locationAddress = savedInstanceState.getString("location_address", "")

        var location: Address? = null
        if (savedInstanceState.containsKey("location_latitude") && savedInstanceState.containsKey("location_longitude")) {
            location = Address()
            location.let {
                it.latitude =  (locationLatitude)
                it.longitude =  (locationLongitude)
                it.mode =  (Location.LocationMode.fromCode(locationModeCode))
                it.address =  (locationAddress)
                it.type =  (locationType)
                location = it
            }
        }

        if (location != null) {
            // The field's tag holds the chosen Address. onSaveInstanceState reads it back from
            // there, and setAddress writes it.
            avatarLocation.tag = location
        }

        // The upload dialog restores its own saved keys from the same bundle.
        imagePicker.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("onSaveInstanceState", Log.ERROR)

        // The property is copied into a local value so the null check also smart-casts it for the
        // writes below.
        val media = media
        if (media != null) {
            outState.putString("media_name", media.path)
            outState.putString("media_mime_type", media.contentType)
            outState.putString("media_orig_file_uri", media.checksum)
            outState.putString("media_cache_file_uri", media.thumbnailUrl)
            outState.putString("media_http_uri_prefix", media.baseUrl)
            val mediaResponse =  media.uploadedUrl
            outState.putString("media_attachment_id", mediaResponse)
        }
        // The tag must be an Address with non-null latitude and longitude, as setAddress and the
        // restore path store. Otherwise the cast or the !! throws.
        if (avatarLocation.tag != null) {
            val location = avatarLocation.tag as Address
            outState.putDouble("location_latitude", location.latitude!!)
            outState.putDouble("location_longitude", location.longitude!!)
            outState.putString("location_type", location.type)
            outState.putInt("location_mode", location.mode.code)
            outState.putString("location_address", location.address)
        }

        imagePicker.saveState(outState)

        // The superclass saves view state after the custom keys have been added.
        super.onSaveInstanceState(outState)
    }

    /**
     * Sets the picked tag as the text, closes the dropdown and moves the cursor to the end. If tag
     * is null, the !! throws, after setText has already run.
     */
    override fun onCategorySelected(tag: String?) {
        avatarCategory.setText(tag)
        avatarCategory.dismissDropDown()
        avatarCategory.setSelection(tag!!.length)
    }

    override fun finishView() {

        // This is the only place the finish button is disabled. enableFinishButton turns it back
        // on.
        findViewById<TextView>(ViewIds.button_finish).isEnabled = false
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

     fun scrollToCategory() {
        // Animates the scroll view's scrollY to the category field's top offset over 700 ms.
        val animator = ObjectAnimator.ofInt(createAvatarSettingsScrollView, "scrollY",
                avatarCategory.top).setDuration(700)
        animator.start()
    }

    override fun getAvatarType(): AvatarType {
        // Reads the avatar type from the intent on every call instead of from the avatarType
        // field.
        return intent.getSerializableExtra("avatar_type") as AvatarType
    }

    override fun onMediaClicked(i: Int) {
        // Opens the image slider at index i over the whole list last passed to setMedia.
        ImageSliderActivity.start(this, mediaList as ArrayList<Media>, i, true)
    }

    override fun getImageUrl(): String? {
        // Returns the "avatar_id" extra, which start3 fills from its imageUrl argument.
        return intent.getStringExtra("avatar_id")
    }

    fun enableFinishButton() {
        findViewById<TextView>(ViewIds.button_finish).isEnabled = true
    }

    override fun showPermissionDenied() {
        // Opens a chat with fixed ids, the feedback title, an empty text and the people avatar
        // type value.
        chatInterface.launchChat("58d7a59ec2971f28f7c9041a", "59ba2b412cdb54be418b39cc", getString(R.string.title_feedback), "", AvatarType.AVATAR_TYPE_PEOPLE.value)
    }

    override fun saveAvatar(avatar: Avatar) {
        // Only the first phone of type "alternate" is shown. It is written as country code
        // followed by number, so a country code of 1 and a number of 5550100 give 15550100. Email
        // and website are filled only when contactInfo is present.
        val phones = avatar.getPhonesByType("alternate")
        if (!phones.isEmpty()) {
            val newNumberSplit = contactDetailsViewHolder.alternateNumberPhoneInput!!
            val builder = StringBuilder()
            val alternatePhoneNoSpace = phones[0] as Phone
            builder.append(alternatePhoneNoSpace.countryCode)
            builder.append((phones[0] as Phone).number)
            newNumberSplit.setNumber(builder.toString())
        }

        if (avatar.contactInfo != null) {
            contactDetailsViewHolder.emailTextInput!!.editText!!.setText(avatar.contactInfo.emailId)
            contactDetailsViewHolder.websiteTextInput!!.editText!!.setText(avatar.contactInfo.url)
        }
    }

    companion object {

        @JvmStatic
        fun start3(context: Context, avatarType: AvatarType, imageUrl: String?, name: String?) {
            val intent = Intent()
            intent.setClass(context, EditAvatarActivity::class.java)
            intent.putExtra("avatar_type", avatarType)
            intent.putExtra("community_id",name)
            intent.putExtra("avatar_id", imageUrl)
            context.startActivity(intent)
        }
    }

    override fun hideLoading() {
        // Hides the progress bar. showLoading is the matching call that shows it.
        progressBar.visibility = View.GONE
    }

    override fun hideKeyboard() {
        toggleKeyboard(false)
    }

    override fun showMessage(successCode: SuccessCode) {
        // Shows the long toast with applicationContext, so it does not depend on this activity's
        // window.
        Toast.makeText(applicationContext, getString(successCode.messageResId), Toast.LENGTH_LONG).show()
    }

    /**
     * media must be non-null. The list is kept for onMediaClicked, and the album scrolls back to
     * its first item.
     */
    override fun setMedia(media: ArrayList<Media>?) {
        mediaList = media
        photoAdapter.setMedias(media!!)
        findViewById<RecyclerView>(ViewIds.recycler_view_photo_album).smoothScrollToPosition(0)
    }

    override fun showError(errorCode: ErrorCode) {
        Toast.makeText(applicationContext, getString(errorCode.messageResId), Toast.LENGTH_LONG).show()
    }

    override fun setAvatarImage(tag: String,avatartype: AvatarType) {
        // The dialog text uses the people message only for AVATAR_TYPE_PEOPLE and the business
        // message for every other type. The answer comes back through onResult.
        var message: String
        if(avatartype == AvatarType.AVATAR_TYPE_PEOPLE)
            message = getString(R.string.message_new_avatar_category, tag)
        else
            message = getString(R.string.message_new_business_category, tag)

        TwoButtonAlertDialog.show(supportFragmentManager,getString(R.string.title_new_category_creation), message,
                getString(R.string.custom_dialog_button_write_to_us), getString(R.string.custom_dialog_button_change_category)
                , this)
    }

    override fun setTags(results: Array<String>) {
        // Each call builds a new adapter from the given results. A threshold of 0, together with
        // the touch listener, lets the dropdown open even when the field is empty.
        adapter = AvatarCategoryAutoCompleteAdapter(this, avatarCategoryAutoCompletePresenter, this, results)
        avatarCategory.setAdapter(adapter)
        avatarCategory.threshold = 0
    }

    override fun showLoading() {

        progressBar.visibility = View.VISIBLE
    }

    override fun setAddress(address: Address) {
        // Any earlier validation error is cleared, and the Address is kept in the tag so it
        // survives onSaveInstanceState.
        avatarLocation.setText(address.address)
        avatarLocation.error = null
        avatarLocation.tag = address
    }

    override fun setName(otpMedium: String) {
        // Request code 200 is what onActivityResult checks to recognise the OTP screen's result.
        OTPScreenActivity.start(this, getPhoneNumberText(avatarPhone), otpMedium, 200)
    }

    override fun onAddressSelected(address: Address) {
        (presenter as EditAvatarPresenterImpl).let {
            // An address with text is shown through the presenter's view. One without text is not
            // shown. Instead, its coordinates, mode and type are logged as an "Invalid Address
            // Select" event, with the address recorded as an empty string.
            if (address.address != null) {
                it.view.setAddress(address)
            }
            else {
                val map: HashMap<String, String> = HashMap()
                map.put("address", address.address ?: "")
                map.put("latitude", "${address.latitude}")
                map.put("longitude", "${address.longitude}")
                map.put("location_mode", address.mode.toString())
                map.put("type", address.type.toString())
                it.analytics.logEvent("Invalid Address Select", map)
            }
        }
    }

    override fun showAvatar(avatar: Avatar?) {
        // avatar must be non-null. Category, name and description are copied into their fields.
        avatarCategory.setText(avatar!!.category)
        avatarName.setText(avatar.name)
        avatarDescription.setText(avatar.description)
    }

    fun getTrimmedText(edittext : EditText?):String{
        lateinit var trimmedText: String
        if (edittext != null) {
            // Trims characters up to and including the space character from both ends, so "
            // Cafe\n" gives "Cafe". Callers must pass a non-null EditText.
            trimmedText = edittext.text.toString().trim { it <= ' ' }
        }
        return trimmedText
    }

    fun getPhoneNumberText(avatarPhone: IntlPhoneInput): String{
        var number: String = ""
        // Returns only the national number, without its country code. The input must already hold
        // a parsed phoneNumber, or the !! throws.
        number = StringBuilder().append(avatarPhone.phoneNumber!!.nationalNumber).toString()
        return number
    }

    override fun getName(): String? {
        // Returns the "community_id" extra, which start3 fills from its name argument.
        return intent.getStringExtra("community_id")
    }
}
