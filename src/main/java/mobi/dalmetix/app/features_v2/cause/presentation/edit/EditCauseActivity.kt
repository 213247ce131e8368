/*
 * Edits an existing cause through an injected presenter, which fills the form and shows media,
 * progress and dialogs by calling this activity's view methods. onCreate binds the views,
 * registers FormValidator rules and attaches the presenter last. User choices come back through
 * listener callbacks: address picks, category picks, organisation suggestions, media taps and the
 * OTP contact type. These write into form fields or into fields of the presenter, cast to
 * EditCausePresenterImpl. Phone verification runs in a fixed chain: navigateBackFromEdit, then
 * onContactTypeChosen, then OTPScreenActivity with request code 200, then onActivityResult, which
 * saves the cause. The chosen media and location survive recreation through matching save and
 * restore bundle keys.
 */
package mobi.dalmetix.app.features_v2.cause.presentation.edit

import app.log.AppLog
import android.util.Log

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.Toast

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

import butterknife.BindView
import butterknife.ButterKnife

import com.github.aakira.expandablelayout.ExpandableRelativeLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import app.image.MediaImageLoader
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.cause.repository.CauseRepository
import app.validation.form.FormValidator
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.features.imageslider.presentation.ImageSliderActivity
import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment
import mobi.dalmetix.app.features_v2.cause.presentation.BottomSheetCauseCreateFragment
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.AvailabilityTimeViewHolder
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.ContactDetailsViewHolder
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.image.crop.ImageCropper
import app.location.search.LocationSearchAdapter
import app.causes.edit.EditCauseView
import app.avatar.ui.AddressPickerDialog
import app.avatar.ui.AvailabilityCollapseRunnable
import app.ui.media.adapter.MediaAdapter
import app.ui.mediaupload.MediaUploadDialog
import app.suggestions.prefix.SpaceTokenizer

import net.rimoto.intlphoneinput.IntlPhoneInput

/**
 * Implements the presenter's view contract together with the callback interfaces of the address
 * picker, category bottom sheet, location suggestions, media list and OTP dialog, so each of those
 * components reports straight back to this activity.
 */
class EditCauseActivity : PermissionsBaseActivity(),
        EditCauseView, AddressPickerDialog.AddressSelectListener,
        BottomSheetCauseCreateFragment.CategorySelectionListener, LocationSearchAdapter.ItemClickListener,
        MediaAdapter.MediaClickListener, OtpDialogFragment.ContactTypeListener {
    // Views of activity_edit_cause (in place of the Kotlin synthetic properties).
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    /**
     * Each of these getters runs findViewById on every access, so they return views only after
     * setContentView in onCreate has run.
     */
    private val avatar_settings_advanced_availability get() = findViewById<View>(R.id.avatar_settings_advanced_availability)
    private val layout_create_avatar_settings_contact_details get() = findViewById<View>(R.id.layout_create_avatar_settings_contact_details)
    private val recycler_view_photo_album get() = findViewById<RecyclerView>(R.id.recycler_view_photo_album)
    private val image_view_pic_upload get() = findViewById<ImageView>(R.id.image_view_pic_upload)
    private val remove_profile_pic_button get() = findViewById<View>(R.id.remove_profile_pic_button)
    private val text_input_avatar_type get() = findViewById<TextInputEditText>(R.id.text_input_avatar_type)
    private val text_input_avatar_category get() = findViewById<TextInputEditText>(R.id.text_input_avatar_category)

    @BindView(R.id.avatar_about)
    lateinit var avatarAbout: TextInputEditText

    @BindView(R.id.avatar_location)
    lateinit var avatarLocation: TextInputEditText

    @BindView(R.id.avatar_name)
    lateinit var avatarName: TextInputEditText

    @BindView(R.id.avatar_organization_name)
    lateinit var avatarOrganizationName: AppCompatMultiAutoCompleteTextView

    @BindView(R.id.avatar_phone)
    lateinit var avatarPhone: IntlPhoneInput

    @BindView(R.id.avatar_pic)
    lateinit var avatarPicView: CircleImageView

    @BindView(R.id.givingTuesday_url)
     lateinit var givingTuesdayUrl: TextInputLayout

    @BindView(R.id.guideStar_profile_url)
     lateinit var guideStarProfileUrl: TextInputLayout

    /**
     * Several callbacks below cast this to EditCausePresenterImpl, so any other implementation
     * injected here makes them throw ClassCastException.
     */
    @Inject
    internal lateinit var presenter: EditCauseContract.Presenter

    @Inject
    lateinit var imageCropper: ImageCropper

    @Inject
    lateinit var validationManager: FormValidator

    @Inject
    lateinit var causeManager: CauseRepository

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    /**
     * Holds only the most recently shown bottom sheet, because requestPermissions and
     * showEditMessageResId both replace it and showEditLoading dismisses whatever is stored here.
     */
    lateinit var bottomSheetDialogFragment: BottomSheetCauseCreateFragment

    lateinit var availabilityTimeViewHolder: AvailabilityTimeViewHolder

    lateinit var contactDetailsViewHolder: ContactDetailsViewHolder

    /**
     * Stays null until showMediaList runs, and onMediaClicked depends on that having happened
     * first.
     */
    var photos: ArrayList<Media>? = null

    @BindView(R.id.progressBar)
    lateinit var progressBar:ProgressBar

    @JvmField
    var media: Media? = null

    /**
     * Records whether the last OTP screen (request code 200) returned RESULT_OK.
     */
    var resultOk = false

    companion object {
        /**
         * Puts the two ids into the intent extras that getCauseId and getCategoryName read back
         * later.
         */
        fun start(context: Context, causeId: String, communityId: String) {
            val intent = Intent(context, EditCauseActivity::class.java)
            intent.putExtra("cause_id", causeId)
            intent.putExtra("community_id", communityId)
            context.startActivity(intent)
        }
    }

    internal lateinit var photoAdapter: MediaAdapter

    lateinit var imagePicker: MediaUploadDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before ButterKnife.bind and before any findViewById getter,
        // because both look views up in it.
        setContentView(R.layout.activity_edit_cause)
        ButterKnife.bind(this)

        imagePicker = MediaUploadDialog(this)

        // Both view holders wrap sub-layouts of the inflated screen, and the contact holder is
        // handed the same validator that the rules below register on.
        availabilityTimeViewHolder = AvailabilityTimeViewHolder(this,
                avatar_settings_advanced_availability)

        contactDetailsViewHolder = ContactDetailsViewHolder(this,
                layout_create_avatar_settings_contact_details,
                validationManager)

        photoAdapter = MediaAdapter(this, mediaPlayerFactory, this)
        recycler_view_photo_album.adapter = photoAdapter
        // The toolbar's back arrow goes through the presenter's view reference and ends in
        // close().
        toolbar.setNavigationOnClickListener {
            presenter.view.close()
        }

        util.view.text.font.ToolbarTypeface.setOnTextViews(toolbar, "fonts/Muli-Bold.ttf")

        // Organisation name suggestions come from LocationSearchAdapter, which is backed by the
        // cause repository; a chosen item comes back through onItemClick, and SpaceTokenizer
        // decides where each suggestion token starts.
        val locationSearchAdapter = LocationSearchAdapter(this, causeManager, this)
        avatarOrganizationName.setAdapter(locationSearchAdapter)
        avatarOrganizationName.threshold = 0
        avatarOrganizationName.setTokenizer(SpaceTokenizer())

        // Some fields get two rules each, a '#' rule and a non-blank rule. The non-blank pattern
        // needs at least one non-whitespace character, so "" and "   " fail while " Food" passes.
        validationManager.addValidation(this,
                R.id.text_input_avatar_name, "[^#]+", R.string.err_hash_character_validation)
        validationManager.addValidation(this,
                R.id.text_input_avatar_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_avatar_name)
        validationManager.addValidation(this,
                R.id.text_input_avatar_category, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_avatar_category)
        validationManager.addValidation(this,
                R.id.text_input_avatar_type, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_avatar_type)
        validationManager.addValidation(this,
                R.id.text_input_organization_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_organisation_name)
        validationManager.addValidation(this,
                R.id.auto_complete_edit_text_view_category, "[^#]+", R.string.err_hash_character_validation)
        validationManager.addValidation(this,
                R.id.auto_complete_edit_text_view_category, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_avatar_category)
        validationManager.addPhoneRule(avatarPhone, R.string.err_validate_avatar_number)
        validationManager.addEditTextRule(avatarLocation, R.string.err_validate_avatar_location)
        contactDetailsViewHolder.addValidations()

        // Attaching the presenter comes last so that every view, adapter and validation rule
        // exists before the presenter starts calling back into this view.
        presenter.attachView(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        AppLog.log("onRestoreInstanceState $savedInstanceState", Log.ERROR)
        super.onRestoreInstanceState(savedInstanceState)

        // A saved media is rebuilt only when all three of path, content type and checksum were
        // stored; the remaining three keys are optional and may come back null.
        val mediaOrigFileUri = savedInstanceState.getString("media_orig_file_uri", null)
        val mediaPathUri = savedInstanceState.getString("media_name", null)
        val mediaMimeUri = savedInstanceState.getString("media_mime_type", null)
        val media = if (mediaPathUri != null && mediaMimeUri != null && mediaOrigFileUri != null) {
            Media(mediaPathUri, mediaMimeUri, mediaOrigFileUri).apply {
                thumbnailUrl = savedInstanceState.getString("media_cache_file_uri")
                baseUrl = savedInstanceState.getString("media_http_uri_prefix")
                uploadedUrl = savedInstanceState.getString("media_attachment_id")
            }
        } else null
        this.media = media
        // The player from mediaPlayerFactory is cast to OpenableMediaPlayer, so a factory that
        // returns any other player type throws here.
        if (media != null) {
            (mediaPlayerFactory.player(media) as OpenableMediaPlayer).loadAttachment(applicationContext, avatarPicView,
                    R.drawable.default_contact)
            remove_profile_pic_button.visibility = View.VISIBLE
        }

        // The -1.0 defaults are never used, because the containsKey check below builds no Address
        // unless both coordinates were saved.
        val latitude = savedInstanceState.getDouble("location_latitude", -1.0)
        val longitude = savedInstanceState.getDouble("location_longitude", -1.0)
        val geoType = savedInstanceState.getString("location_type", "primary")
        val modeCode = savedInstanceState.getInt("location_mode", Location.LocationMode.LOCATION_MODE_STATIC.code)
        val address = savedInstanceState.getString("location_address", "")
        // A location is restored only when both coordinates were saved; negative values are valid.
        val location = if (savedInstanceState.containsKey("location_latitude") &&
                savedInstanceState.containsKey("location_longitude")) {
            Address().apply {
                this.longitude = longitude
                this.latitude = latitude
                this.geoType = geoType
                this.mode = Location.LocationMode.fromCode(modeCode)
                this.formattedAddress = address
            }
        } else null

        if (location != null) {
            // The Address goes back into the location field's tag, the same place setEditAddress
            // stores it, so a later save finds it again.
            avatarLocation.tag = location
        }
        // Must mirror imagePicker.saveState in onSaveInstanceState so that an image pick in
        // progress survives recreation.
        imagePicker.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        AppLog.log("onSaveInstanceState", Log.ERROR)

        // The keys written here must match those read in onRestoreInstanceState: media_name holds
        // the path, media_mime_type the content type and media_orig_file_uri the checksum.
        val media = media
        if (media != null) {
            outState.putString("media_name", media.path)
            outState.putString("media_mime_type", media.contentType)
            outState.putString("media_orig_file_uri", media.checksum)
            outState.putString("media_cache_file_uri", media.thumbnailUrl)
            outState.putString("media_http_uri_prefix", media.baseUrl)
            outState.putString("media_attachment_id", media.uploadedUrl)
        }

        // A non-null tag is expected to be an Address with both coordinates set, otherwise the
        // cast or the !! throws.
        if (avatarLocation.tag != null) {
            val location = avatarLocation.tag as Address
            val latitude = location.latitude!!
            val longitude = location.longitude!!
            outState.putDouble("location_latitude", latitude)
            outState.putDouble("location_longitude", longitude)
            outState.putString("location_type", location.geoType)
            outState.putInt("location_mode", location.mode.code)
            outState.putString("location_address", location.formattedAddress)
        }
        imagePicker.saveState(outState)
        // The custom keys are written before the base call stores the rest of the state into the
        // same bundle.
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 200 is the request code handed to OTPScreenActivity
        if (requestCode == 200) {
            // On RESULT_OK the progress bar is shown, the first "primary" phone of the loaded
            // cause gets the contact medium stored by onContactTypeChosen, and the cause is saved
            // through the repository. This needs a loaded cause with at least one primary phone,
            // or the !! or the [0] index throws.
            resultOk = (resultCode == RESULT_OK)
            val editCausePresenterImplementation=presenter as EditCausePresenterImpl
            if (resultCode == RESULT_OK) {
                editCausePresenterImplementation.view.pickEditImage()
                val alternateNumberList = editCausePresenterImplementation.cause!!.findPhonesByType("primary")
                alternateNumberList[0].numberType= editCausePresenterImplementation.numberType
                editCausePresenterImplementation.causeManager.updateCause(editCausePresenterImplementation.causeId,
                        editCausePresenterImplementation.cause!!,
                        null, editCausePresenterImplementation.UpdateCallback())
            }
        } else if (resultCode == RESULT_OK) {
            // Any other request code is handled only on RESULT_OK and goes first to the image
            // cropper; a non-null crop result is handed to presenter.loadCause, a null one falls
            // through to the base class, and non-OK results for these codes are dropped without
            // reaching the base class.
            try {
                val result = imageCropper.onCropResult(requestCode, resultCode, data)
                if (result != null) {
                    presenter.loadCause(result)
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception while reading the crop result becomes a toast with the DEFAULT
                // error message instead of ending the activity.
                showEditPickedImage(ErrorCode.DEFAULT)
            }
        }
    }

    override fun showCause(cause: Cause) {
        // When additionalInfo is null, both URL fields keep whatever text they already had.
        val additionalInformation= cause.additionalInfo
        if(additionalInformation!=null) {
            givingTuesdayUrl.editText!!.setText(additionalInformation.givingTuesdayUrl)
            guideStarProfileUrl.editText!!.setText(additionalInformation.guideStarUrl)
        }
    }

    override fun showCauseDetails(cause: Cause) {
        // Both the log line and the branch below read availabilities[0], so this needs at least
        // one availability entry.
        AppLog.log("AvailabilitiesAre: "+cause.availabilities!![0].openTime+","+
                cause.availabilities[0].enabled, Log.ERROR)
        availabilityTimeViewHolder.setupRadioButtons()
        availabilityTimeViewHolder.cause=cause
        val availability=cause.availabilities
        // A first entry whose day is "All" selects the any-day option and collapses the custom
        // panel; any other day selects the custom option and fills the per-day rows.
        if(availability[0].day=="All") {
            availabilityTimeViewHolder.view.findViewById<RadioButton>(R.id.radio_button_avatar_creation_anyday).isChecked=true
            availabilityTimeViewHolder.view.findViewById<ExpandableRelativeLayout>(R.id.expandable_relative_layout_custom_view).collapse()
        }
        else{
            availabilityTimeViewHolder.view.findViewById<RadioButton>(R.id.radio_button_avatar_creation_custom
            ).isChecked=true
            // Schedules an AvailabilityCollapseRunnable 1000 ms later on a Handler tied to the
            // calling thread's looper.
            Handler().postDelayed(AvailabilityCollapseRunnable(availabilityTimeViewHolder),1000)
            val customView = availabilityTimeViewHolder.view.
                    findViewById<ExpandableRelativeLayout>(R.id.expandable_relative_layout_custom_view)
            AppLog.log("ExpandState: "+customView.isExpanded, Log.ERROR)
            // The index argument runs from 0 for Monday to 6 for Sunday, and every day is bound
            // with the same true flag.
            availabilityTimeViewHolder.bindDayViews(availabilityTimeViewHolder.CircleMondayImageView,
                    availabilityTimeViewHolder.MondayStartTimeTextView,
                    availabilityTimeViewHolder.MondayEndTimeTextView,
                    availabilityTimeViewHolder.MondayToTextView, 0, true)
            availabilityTimeViewHolder.bindDayViews(availabilityTimeViewHolder.CircleTuesdayImageView,
                    availabilityTimeViewHolder.TuesdayStartTimeTextView,
                    availabilityTimeViewHolder.TuesdayEndTimeTextView,
                    availabilityTimeViewHolder.TuesdayToTextView, 1, true)
            availabilityTimeViewHolder.bindDayViews(availabilityTimeViewHolder.CircleWednesdayImageView,
                    availabilityTimeViewHolder.WednesdayStartTimeTextView,
                    availabilityTimeViewHolder.WednesdayEndTimeTextView,
                    availabilityTimeViewHolder.WednesdayToTextView, 2, true)
            availabilityTimeViewHolder.bindDayViews(availabilityTimeViewHolder.CircleThursdayImageView,
                    availabilityTimeViewHolder.ThursdayStartTimeTextView,
                    availabilityTimeViewHolder.ThursdayEndTimeTextView,
                    availabilityTimeViewHolder.ThursdayToTextView, 3, true)
            availabilityTimeViewHolder.bindDayViews(availabilityTimeViewHolder.CircleFridayImageView,
                    availabilityTimeViewHolder.FridayStartTimeTextView,
                    availabilityTimeViewHolder.FridayEndTimeTextView,
                    availabilityTimeViewHolder.FridayToTextView, 4, true)
            availabilityTimeViewHolder.bindDayViews(availabilityTimeViewHolder.CircleSaturdayImageView,
                    availabilityTimeViewHolder.SaturdayStartTimeTextView,
                    availabilityTimeViewHolder.SaturdayEndTimeTextView,
                    availabilityTimeViewHolder.SaturdayToTextView, 5, true)
            availabilityTimeViewHolder.bindDayViews(availabilityTimeViewHolder.CircleSundayImageView,
                    availabilityTimeViewHolder.SundayStartTimeTextView,
                    availabilityTimeViewHolder.SundayEndTimeTextView,
                    availabilityTimeViewHolder.SundayToTextView, 6, true)
        }
    }

    override fun showCauseMedia(cause: Cause) {
        // Only the first "alternate" phone is shown; its country code and number are joined as
        // strings and passed to the alternate phone input as one number.
        val alternateNumberList = cause.findPhonesByType("alternate")
        if(!alternateNumberList.isEmpty()) {
            contactDetailsViewHolder.alternateNumberPhoneInput!!.setNumber(alternateNumberList.get(0).countryCode+
                    alternateNumberList.get(0).number.toString())
        }

        // Email and website come from contactInfo, and when that is null both fields are left as
        // they were.
        val additionalInfo = cause.contactInfo
        if(additionalInfo != null) {
            contactDetailsViewHolder.emailTextInput!!.editText!!.setText(additionalInfo.emailId)
            contactDetailsViewHolder.websiteTextInput!!.editText!!.setText(additionalInfo.url)
        }
    }

    override fun onItemClick(s: String) {
        if (s != null) {
            // Puts the chosen suggestion into the organisation field and moves the cursor to its
            // end, so a 5-character suggestion leaves the cursor at position 5.
            avatarOrganizationName.setText(s)
            avatarOrganizationName.setSelection(s.length)
        }
    }

    override fun requestPermissions(mediaType: Int, categories: Array<String>) {
        // Opens a new category bottom sheet in the given launch mode with the category names to
        // offer; its picks come back through onCategoriesSelected.
        bottomSheetDialogFragment = BottomSheetCauseCreateFragment()
        val args = Bundle()
        args.putInt("bottom_sheet_launch_mode", mediaType)
        args.putStringArray("categories", categories)
        bottomSheetDialogFragment.arguments = args
        bottomSheetDialogFragment.show(supportFragmentManager, "bottom_sheet")
    }

    override fun requestEditStoragePermission() {
        // Starts the cropper in square mode, and its result comes back through onActivityResult as
        // a request code other than 200.
        imageCropper.startCropAsSquare(this)
    }

    override fun setEditAddress(address: Address) {
        // Shows the formatted address, clears any validation error and keeps the whole Address in
        // the tag, which onSaveInstanceState persists.
        avatarLocation.setText(address.formattedAddress)
        avatarLocation.error = null
        avatarLocation.tag = address
    }

    override fun onAddressSelected(address: Address) {
        val editCausePresenterImplementation = presenter as EditCausePresenterImpl
        // Only an address with formattedAddress filled in reaches the form. Otherwise an "Invalid
        // Address Select" analytics event is logged, in which the "address" entry is always ""
        // because formattedAddress is null on that branch.
        if (address.formattedAddress != null) {
            editCausePresenterImplementation.view.setEditAddress(address)
        } else {
            val event = HashMap<String, String>()
            event["address"] = address.formattedAddress ?: ""
            event["latitude"] = address.latitude.toString()
            event["longitude"] = address.longitude.toString()
            event["location_mode"] = address.mode.toString()
            event["type"] = address.geoType.toString()

            editCausePresenterImplementation.analytics.logEvent("Invalid Address Select", event)
        }
    }

    override fun hideEditKeyboard() {
        // Opens the address picker with live location and saved locations turned off, and sets
        // this activity as its listener so the pick arrives in onAddressSelected.
        val addressPicker = AddressPickerDialog()
        val args = Bundle()
        args.putString("address_type", "Banglore")
        args.putBoolean("enable_live_location", false)
        args.putBoolean("enable_saved_locations", false)
        addressPicker.listener = this
        addressPicker.arguments = args
        addressPicker.show(supportFragmentManager, "bottom_sheet")
    }

    override fun setPickedImage(error: ErrorCode) {
        // The message comes from the error code's string resource and is shown with the
        // application context.
        Toast.makeText(applicationContext, this.getString(error.messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showEditPickedImage(error: ErrorCode) {
        Toast.makeText(this, error.messageResId, Toast.LENGTH_LONG).show()
    }

    override fun setPickedVideo(success: SuccessCode) {
        Toast.makeText(applicationContext, this.getString(success.messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showEditPickedVideo(success: SuccessCode) {
        Toast.makeText(this, success.messageResId, Toast.LENGTH_LONG).show()
    }

    override fun showMediaList(medias: ArrayList<Media>?) {
        // A null list throws at the !!; otherwise the adapter gets the new list and the album
        // scrolls back to its first item.
        photos = medias
        photoAdapter.setMedias(photos!!)
        recycler_view_photo_album.smoothScrollToPosition(0)
    }

    override fun showEditMessage(otpMedium: String) {
        // Passes only the national part of the phone number, and request code 200 is the value
        // onActivityResult checks to detect the OTP return.
        OTPScreenActivity.start(this, getPhoneNumberText(avatarPhone), otpMedium, 200)
    }

    override fun showEditMessageResId(messageId: Int) {
        // Opens a new bottom sheet whose launch mode is the given id, with no category list, and
        // replaces the stored sheet.
        bottomSheetDialogFragment = BottomSheetCauseCreateFragment()
        val args = Bundle()
        args.putInt("bottom_sheet_launch_mode", messageId)
        bottomSheetDialogFragment.arguments = args
        bottomSheetDialogFragment.show(supportFragmentManager, "bottom_sheet")
    }

    override fun navigateBackFromEdit() {
        // Opens the OTP dialog for the current national number; the chosen contact type comes back
        // through onContactTypeChosen.
        OtpDialogFragment.newInstance(getPhoneNumberText(avatarPhone)).show(supportFragmentManager, "otp_view")
    }

    override fun close() {
        // Calls the base back handling directly, which finishes this screen by default.
        super.onBackPressed()
    }

    override fun showEditLoading() {
        // Throws UninitializedPropertyAccessException if no bottom sheet has been shown yet,
        // because the field is lateinit.
        bottomSheetDialogFragment.dismiss()
    }

    override fun pickEditImage() {
        progressBar.visibility = View.VISIBLE
    }

    override fun showEditSuccess() {
        progressBar.visibility = View.GONE
    }

    override fun showEditMedia(media: Media) {
        // Stores the media for getMedia and state saving, loads it into the upload image view with
        // a default placeholder and shows the remove button.
        this.media = media
        MediaImageLoader(media).
                loadAttachment(applicationContext,
                image_view_pic_upload,
                R.drawable.default_contact)
        val removeProfilePicButton = remove_profile_pic_button
        removeProfilePicButton.visibility = View.VISIBLE
    }

    override fun getCauseId(): String? {
        // Both ids are read from the launching intent each time, so they stay null if the activity
        // was started without the extras that start() puts in.
        return intent.getStringExtra("community_id")
    }

    override fun getCategoryName(): String? {
        return intent.getStringExtra("cause_id")
    }

    override fun getMedia(): Media? = media

    override fun setDescriptionText(subCategories: String) {
        // Writes the joined category text that onCategoriesSelected builds for cause kind 1.
        text_input_avatar_type.setText(subCategories)
    }

    override fun showErrorMessage(categories: String) {
        // Fills the category field; onCategoriesSelected passes the title joined with any tags.
        text_input_avatar_category.setText(categories)
    }

    override fun getPresenter(): BasePresenter<*>? {
        return presenter
    }

    override fun setPhoneNumber(text: String?) {
        // Writes the given text into the organisation name field.
        avatarOrganizationName.setText(text)
    }

    override fun setImageUrl(name: String) {
        // Writes the given text into the name field.
        avatarName.setText(name)
    }

    override fun setCategory(description:String){
        // Writes the given text into the about field.
        avatarAbout.setText(description)
    }

    override fun setEditCauseTitle(number: String) {
        // Sets the phone input to the given number and drops its focus.
        avatarPhone.setNumber(number)
        avatarPhone.clearFocus()
    }

    fun getPhoneNumberText(input: IntlPhoneInput): String {
        // Needs a phone number the input could parse, or the !! throws; only the national number
        // is returned, as decimal text with no country code.
        val phoneNumber = input.phoneNumber
        return StringBuilder().append(phoneNumber!!.nationalNumber).toString()
    }

    fun getTrimmedText(text: EditText?): String {
        lateinit var trimmedText: String
        if (text != null) {
            // Trims every character up to and including the space, so control characters at both
            // ends are removed along with spaces.
            trimmedText = text.text.toString().trim { it <= ' ' }
        }
        return trimmedText
    }

    override fun onMediaClicked(position: Int) {
        // Opens the slider on the list last given to showMediaList, starting at the tapped
        // position.
        ImageSliderActivity.start(this, photos as ArrayList<Media>, position, true)
    }

    override fun onContactTypeChosen(otpMedium: String) {
        val editCausePresenter = presenter as EditCausePresenterImpl
        // The medium is stored on the presenter before the OTP screen starts, because
        // onActivityResult later copies it into the primary phone's number type.
        editCausePresenter.numberType=otpMedium
        editCausePresenter.view.showEditMessage(otpMedium)
    }

    override fun onCategoriesSelected(primaryCategories: List<Category>, secondaryCategories: List<Category>) {
        val editCausePresenter  = presenter as EditCausePresenterImpl
        // Cause kind 1 keeps the primary category names; kind 0 takes the first primary name as
        // the title, or "" when there is none, and takes the secondary names as tags. Any other
        // kind changes nothing here.
        val causeKind=editCausePresenter.causeKind
        if(causeKind== 1) {
            editCausePresenter.categories = editCausePresenter.categoryNames(primaryCategories)
        }
        else if(causeKind==0){
            val str=if (primaryCategories.isNotEmpty()) primaryCategories[0].name else ""
            editCausePresenter.causeTitle=str
            editCausePresenter.tags = editCausePresenter.categoryNames(secondaryCategories)
        }

        if(editCausePresenter.causeKind== 0 && editCausePresenter.causeTitle.isNotEmpty() &&
                editCausePresenter.causeTitle!="")  {
            // The prefix is added only with tags: title "Food" with tags [a, b] gives
            // "Food,a,b", and with no tags gives "Food".
            editCausePresenter.view.showErrorMessage(editCausePresenter.causeTitle+(if (editCausePresenter.tags.isEmpty()) "" else editCausePresenter.tags.joinToString(separator = ",", prefix = ",")))
            editCausePresenter.view.showEditLoading()
        }
        else if(editCausePresenter.causeKind==1){
            // For kind 1 the category names are joined with commas, so [A, B] shows "A,B", and an
            // empty selection shows "" but still closes the sheet.
            editCausePresenter.view.setDescriptionText(editCausePresenter.categories.joinToString(separator = ","))
            editCausePresenter.view.showEditLoading()
        }
        else{
            // Reached for kind 0 with no primary category and for any kind other than 0 or 1; it
            // shows an error toast and leaves the sheet open.
            editCausePresenter.view.showEditPickedImage(ErrorCode.AVATAR_PRIMARY_CATEGORY_SELECT)
        }
    }
}
