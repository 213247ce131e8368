/*
 * Runs the create-cause screen: it binds the form fields, registers validation rules on them and
 * hands itself to an injected presenter as the CreateCauseView. The presenter drives the screen
 * back through the view methods below, which open dialogs and bottom sheets, set field text,
 * toggle the finish button and progress bar, and start other activities. Several callbacks
 * (address picker, category sheet, OTP dialog) cast the presenter to CreateCausePresenterImpl and
 * forward to it. The activity launches OTP verification with request code 200, and a RESULT_OK for
 * that code triggers the cause upload from onActivityResult. Picked media and the chosen address
 * are written to and read back from the instance-state Bundle under matching keys.
 */
package mobi.dalmetix.app.features_v2.cause.presentation.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.ViewIds
import app.avatar.ui.AddressPickerDialog
import app.cause.repository.CauseRepository
import app.causes.create.CreateCauseView
import app.image.crop.ImageCropper
import app.image.MediaImageLoader
import app.location.search.LocationSearchAdapter
import app.log.Logger
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.suggestions.prefix.SpaceTokenizer
import app.ui.mediaupload.MediaUploadDialog
import app.util.AppUtils
import app.validation.form.FormValidator

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment
import mobi.dalmetix.app.features_v2.cause.presentation.BottomSheetCauseCreateFragment
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.AvailabilityTimeViewHolder
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.ContactDetailsViewHolder

import net.rimoto.intlphoneinput.IntlPhoneInput

/**
 * Acts as the presenter's view and as the listener for the address picker, category bottom sheet,
 * location suggestions and OTP contact-type dialog. Each listener callback that forwards to the
 * presenter casts it to CreateCausePresenterImpl, so the injected presenter must be that class.
 */
class CreateCauseActivity : PermissionsBaseActivity(), CreateCauseView, AddressPickerDialog.AddressSelectListener, BottomSheetCauseCreateFragment.CategorySelectionListener, LocationSearchAdapter.ItemClickListener, OtpDialogFragment.ContactTypeListener {
    /**
     * Writes the clicked suggestion into the organization field and moves the cursor to its end.
     * placeId is a non-null String, so the let block always runs.
     */
    override fun onItemClick(placeId: String) {
        placeId?.let {
            avatarOrganizationName.setText(it)
            avatarOrganizationName.setSelection(it.length)
        }
    }

    /**
     * Forwards the chosen OTP medium to the presenter.
     */
    override fun onContactTypeChosen(otpMedium: String) = (presenter as CreateCausePresenterImpl).onContactTypeChosen(otpMedium)

    /**
     * Returns the "community_id" extra, or "" when the cause is created outside a community (the
     * start() helper below sets none).
     */
    override fun getCauseTitle(): String = intent.getStringExtra("community_id").orEmpty()

    override fun setCategories(categoriesString: String) {
        findViewById<TextInputEditText>(ViewIds.text_input_avatar_category).setText(categoriesString)
    }

    override fun showLoading() {
      // Precondition: showBottomSheet or showMessageResId has already run. bottomSheetDialogFragment
      // is lateinit, so calling this before either of them throws.
      bottomSheetDialogFragment.dismiss()
    }

    /**
     * Marks the result as RESULT_OK and hands back the launching intent as data, but does not
     * finish the activity.
     */
    override fun hideLoading() {
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Starts the square image crop. Its result arrives in onActivityResult under a code other than
     * 200 and is passed to imageCropper.onCropResult.
     */
    override fun requestStoragePermission() {
        imageCropper.startCropAsSquare(this)
    }

    /**
     * Writes the given text into the avatar type field.
     */
    override fun showPermissionRationale(categoriesString: String) {
        val avatarType = findViewById<TextInputEditText>(ViewIds.text_input_avatar_type)
        avatarType.setText(categoriesString)
    }

    /**
     * Opens the details screen for the created cause with this screen's community_id extra and -1
     * as the last argument. Both the cause and its causeId must be non-null, or the !! throws.
     */
    override fun showCause(avatar: Cause?) {
        CauseDetailsActivity.startWithCommunity(this, avatar!!.causeId!!, intent.getStringExtra("community_id"), -1)
    }

    /**
     * Runs the base back-press handling directly.
     */
    override fun close() {
        super.onBackPressed()
    }

    override fun setTitle(title: String) = super.setTitle(title)

    override fun showMessage(noInternet: String) = Toast.makeText(this, noInternet, Toast.LENGTH_LONG).show()

    /**
     * Each call replaces bottomSheetDialogFragment, so showLoading dismisses only the most recent
     * sheet. The categories extra is null when the intent carries none, for example after start().
     */
    override fun showBottomSheet(launchMode: Int) {
        bottomSheetDialogFragment = BottomSheetCauseCreateFragment()
        val args = Bundle()
        args.putInt("bottom_sheet_launch_mode", launchMode)
        args.putStringArray("categories", intent.getStringArrayExtra("categories"))
        bottomSheetDialogFragment.arguments = args
        bottomSheetDialogFragment.show(supportFragmentManager, "bottom_sheet")
    }

    /**
     * Fills the phone input and drops its focus.
     */
    override fun setDescription(number: String) {
        avatarPhone.setNumber(number)
        avatarPhone.clearFocus()
    }

    /**
     * Opens the address picker with live and saved locations turned off. Because listener is this
     * activity, a pick comes back through onAddressSelected.
     */
    override fun hideKeyboard() {
        val addressPickerDialog = AddressPickerDialog()
        val args = Bundle()
        args.putString("address_type", "Banglore")
        args.putBoolean("enable_live_location", false)
        args.putBoolean("enable_saved_locations", false)
        addressPickerDialog.listener = this
        addressPickerDialog.arguments = args
        addressPickerDialog.show(supportFragmentManager, "bottom_sheet")
    }

    /**
     * Toggles the advanced settings panel: GONE becomes VISIBLE with the arrow turned 180 degrees,
     * and any other visibility becomes GONE with the arrow reset. An INVISIBLE panel therefore
     * collapses instead of opening.
     */
    override fun showUnsavedChangesDialog() {
        val view = findViewById<View>(ViewIds.visible_view_child_advanced_settings)
        if (view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
            val arrowImage = findViewById<ImageView>(ViewIds.image_view_advanced_settings)
            arrowImage.rotation = 180f
        } else {
            view.visibility = View.GONE
            val arrowImage = findViewById<ImageView>(ViewIds.image_view_advanced_settings)
            arrowImage.rotation = 0f
        }
    }

    /**
     * Shows the OTP dialog for the number currently entered. getPhoneNumberString throws if the
     * input has no parsed number.
     */
    override fun navigateBack() {
        val phoneNumber =  getPhoneNumberString(avatarPhone)
        val otpDialogFragment = OtpDialogFragment.newInstance(phoneNumber)
        otpDialogFragment.show(supportFragmentManager, "otp_view")
    }

    /**
     * Supplies location suggestions through the LocationSearchAdapter built in onCreate.
     */
    @Inject
    lateinit var causeManager: CauseRepository

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 200 is the request code openOtpScreen passes when it starts the OTP screen.
        if (requestCode == 200) {
            // Records whether the last OTP verification returned RESULT_OK, even when it failed.
            resultOk = (resultCode == Activity.RESULT_OK)
            val createCausePresenterImpl = presenter as CreateCausePresenterImpl
            if (resultCode == Activity.RESULT_OK) {
                // Goes through the presenter's view reference: the first call shows the progress
                // bar and the second disables the finish button before the upload starts.
                createCausePresenterImpl.view.pickImage()
                createCausePresenterImpl.view.showValidationError()
                // Uploads the cause the presenter is holding, with its media. pendingCause must
                // already be set by the presenter, or the !! throws.
                createCausePresenterImpl.causeManager.createCause(
                        createCausePresenterImpl.pendingCause!!,
                        createCausePresenterImpl.media,
                        createCausePresenterImpl.CreateCauseCallback())
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Any other request code reaches this branch only on RESULT_OK and goes to the cropper
            // first. Results the cropper does not claim (null path) go to super. Failed results
            // for these codes are not passed to super at all; an exception is shown as an error.
            try {
                // The cropper returns a path only for a result it owns, and that path then goes to
                // the presenter as the cropped image.
                val path = imageCropper.onCropResult(requestCode, resultCode, data)
                if (path != null)
                    presenter.onImageCropped(path)
                else
                    super.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure while handling the crop result is shown as the DEFAULT error toast.
                showPickedImage(ErrorCode.DEFAULT)
            }

        }
    }

    @Inject
    lateinit var validationManager: FormValidator
    @BindView(R.id.text_input_avatar_name)
    lateinit var avatarName: TextInputEditText
    @BindView(R.id.text_input_organization_name)
    lateinit var avatarOrganizationName: AppCompatMultiAutoCompleteTextView
    @BindView(R.id.image_view_pic_upload)
    lateinit var avatarPicView: CircleImageView
    @BindView(R.id.text_intent_avatar_about)
    lateinit var avatarAbout: TextInputEditText
    @BindView(R.id.text_input_description)
    lateinit var avatarPhone: IntlPhoneInput
    @BindView(R.id.text_input_avatar_location)
    lateinit var avatarLocation: TextInputEditText
    @BindView(R.id.edit_text_giving_tuesday_url)
    lateinit var givingTuesdayUrl: TextInputLayout
    @BindView(R.id.edit_text_guide_star_profile_url)
    lateinit var guideStarProfileUrl: TextInputLayout
    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory
    /**
     * Holds the most recently shown media so onSaveInstanceState can write it out.
     */
    private var media: Media? = null
    /**
     * Must be a CreateCausePresenterImpl, since onActivityResult and the listener callbacks cast
     * it.
     */
    @Inject
    internal lateinit var presenter: CreateCauseContract.Presenter

    /**
     * Assigned only by showBottomSheet and showMessageResId.
     */
    private lateinit var bottomSheetDialogFragment: BottomSheetCauseCreateFragment
    lateinit var availabilityTimeViewHolder: AvailabilityTimeViewHolder
    lateinit var contactDetailsViewHolder: ContactDetailsViewHolder
    lateinit var imagePicker: MediaUploadDialog
    @Inject
    lateinit var imageCropper: ImageCropper
    /**
     * Set only in the request-code-200 branch of onActivityResult.
     */
    var resultOk: Boolean = false

    /**
     * Disables the finish button, which showNoInternet enables again.
     */
    override fun showValidationError() {
        findViewById<TextView>(ViewIds.button_finish).isEnabled = false
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun showNoInternet() {
        findViewById<TextView>(ViewIds.button_finish).isEnabled = true
    }

    override fun showPickedImage(error: ErrorCode) {
        Toast.makeText(this, error.messageResId, Toast.LENGTH_LONG).show()
    }

    /**
     * Same as showBottomSheet, except that no categories array goes to the sheet.
     */
    override fun showMessageResId(launchMode: Int) {
        bottomSheetDialogFragment = BottomSheetCauseCreateFragment()
        val args = Bundle()
        args.putInt("bottom_sheet_launch_mode", launchMode)
        bottomSheetDialogFragment.arguments = args
        bottomSheetDialogFragment.show(supportFragmentManager, "bottom_sheet")
    }

    override fun showPickedVideo(success: SuccessCode) {
        Toast.makeText(this, success.messageResId, Toast.LENGTH_LONG).show()
    }

    /**
     * The Address is kept in the field's tag, and onSaveInstanceState reads it from there. Its
     * latitude and longitude must be non-null for that save to succeed.
     */
    override fun setAddress(address: Address) {
        avatarLocation.setText(address.formattedAddress)
        avatarLocation.error = null
        avatarLocation.tag = address
    }

    /**
     * Stores the media for state saving and loads it into the upload circle, using default_contact
     * as the placeholder.
     */
    override fun showMedia(media: Media) {
        this.media = media
        MediaImageLoader(media).loadAttachment(applicationContext, findViewById<CircleImageView>(ViewIds.image_view_pic_upload), R.drawable.default_contact)
    }

    /**
     * Address picks from the dialog opened in hideKeyboard go to the presenter.
     */
    override fun onAddressSelected(address: Address) {
        (presenter as CreateCausePresenterImpl).onAddressSelected(address)
    }

    /**
     * Shows the progress bar, and showSuccess hides it again.
     */
    override fun pickImage() {
        progressBar.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Starts the screen with no extras, so getCauseTitle returns "" and the category sheet
         * gets no categories.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CreateCauseActivity::class.java))
        }
    }

    override fun onCategoriesSelected(primaryCategories: List<Category>, secondaryCategories: List<Category>) {
        (presenter as CreateCausePresenterImpl).onCategoriesSelected(primaryCategories, secondaryCategories)
    }

    override fun showSuccess() {
        progressBar.visibility = View.GONE
    }

    /**
     * Launches OTP verification with request code 200, so its result is handled by the first
     * branch of onActivityResult.
     */
    override fun openOtpScreen(otpMedium: String) {
        OTPScreenActivity.start(this, getPhoneNumberString(avatarPhone), otpMedium, 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_cause)
        ButterKnife.bind(this)

        // imagePicker is assigned again further down, and that second instance is the one that
        // stays in the field.
        imagePicker = MediaUploadDialog(this)
        val availabilityTimeViewHolder = findViewById<View>(ViewIds.avatar_settings_advanced_availability)
        this.availabilityTimeViewHolder = AvailabilityTimeViewHolder(this, availabilityTimeViewHolder)
        val contactDetailsViewHolder = findViewById<RelativeLayout>(ViewIds.layout_create_avatar_settings_contact_details)
        this.contactDetailsViewHolder = ContactDetailsViewHolder(this, contactDetailsViewHolder, validationManager)


        // The adapter calls back onItemClick on this activity when a suggestion is chosen.
        val adapter = LocationSearchAdapter(this, causeManager, this)
        avatarOrganizationName.setAdapter(adapter)
        // AutoCompleteTextView applies a threshold of 1 for any value at or below zero.
        // SpaceTokenizer makes suggestions work on each space-separated token rather than on the
        // whole text.
        avatarOrganizationName.setThreshold(0)
        avatarOrganizationName.setTokenizer(SpaceTokenizer())

        imagePicker = MediaUploadDialog(this)
        // "[^#]+" is a run of characters other than '#'. The (?m) pattern needs a non-whitespace
        // character after optional leading whitespace at a line start. How each pattern is applied
        // to the field is up to FormValidator.
        validationManager.addValidation(this, R.id.text_input_avatar_name, "[^#]+", R.string.err_hash_character_validation)
        validationManager.addValidation(this, R.id.text_input_avatar_name, "(?m)^\\s*\\S+[\\s\\S]*\$", R.string.err_validate_avatar_name)
        validationManager.addValidation(this, R.id.text_input_avatar_category, "(?m)^\\s*\\S+[\\s\\S]*\$", R.string.err_validate_avatar_category)
        validationManager.addValidation(this, R.id.text_input_avatar_type, "(?m)^\\s*\\S+[\\s\\S]*\$", R.string.err_validate_avatar_type)
        validationManager.addValidation(this, R.id.text_input_organization_name, "(?m)^\\s*\\S+[\\s\\S]*\$", R.string.err_validate_organisation_name)
        validationManager.addValidation(this, R.id.auto_complete_edit_text_view_category, "[^#]+", R.string.err_hash_character_validation)
        validationManager.addValidation(this, R.id.auto_complete_edit_text_view_category, "(?m)^\\s*\\S+[\\s\\S]*\$", R.string.err_validate_avatar_category)
        // The phone and location fields get their own rule types instead of regex patterns.
        validationManager.addPhoneRule(avatarPhone, R.string.err_validate_avatar_number)
        validationManager.addEditTextRule(avatarLocation, R.string.err_validate_avatar_location)
        this.contactDetailsViewHolder.addValidations()

        // Attaching comes after binding and validation setup, so any view call the presenter makes
        // afterwards finds the lateinit fields set.
        presenter.attachView(this)

    }

    /**
     * Strips characters at or below code 32 (space and control characters) from both ends. For "
     * ab ", start moves from 0 to 2 and end moves from 4 to 3, giving "ab".
     */
    fun getTrimmedText(editText: EditText?): String {
        lateinit var trimmedText: String
        if (editText != null) {
            // delete spaces from beginning and end
            var start = 0
            // For empty text end is -1, so the loop does not run and the result is "".
            var end = editText.text.toString().length - 1
            var flag = false
            while (start <= end) {
                // flag is false while scanning forward from start and true while scanning back
                // from end. The same comparison serves both directions.
                val finalSpace = editText.text.toString()[if (!flag) start else end] <= 32.toChar()
                if (!flag) {
                    if (!finalSpace) {
                        flag = true
                    } else {
                        ++start
                    }
                } else {
                    if (!finalSpace) {
                        break
                    }
                    --end
                }
            }
            // For text of only spaces, start passes end (2 and 1 for "  "), so subSequence(2, 2)
            // yields "".
            trimmedText = editText.text.toString().subSequence(start, end + 1).toString()
        }
        return trimmedText
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Logger.log("onRestoreInstanceState " + savedInstanceState, Log.ERROR)
        super.onRestoreInstanceState(savedInstanceState)
        // These keys must match the ones written in onSaveInstanceState. Media is rebuilt only
        // when all three of them are present.
        val name: String? = savedInstanceState.getString("media_name", null)
        val mimeType: String? = savedInstanceState.getString("media_mime_type", null)
        val origFileUri: String? = savedInstanceState.getString("media_orig_file_uri", null)

        val media: Media? =
                if (name != null && mimeType != null && origFileUri != null) {
                    Media(name, mimeType, origFileUri).also { media ->
                        media.thumbnailUrl = savedInstanceState.getString("media_cache_file_uri")
                        media.baseUrl = savedInstanceState.getString("media_http_uri_prefix")
                        media.uploadedUrl = savedInstanceState.getString("media_attachment_id")
                    }
                } else {
                    null
                }

        this.media = media

        media?.let {
            // Both casts require the factory to return a MediaImageLoader for this media, or a
            // ClassCastException is thrown.
            val mediaImageLoader = mediaPlayerFactory.createPlayer(it) as OpenableMediaPlayer
            (mediaImageLoader as MediaImageLoader).loadAttachment(this@CreateCauseActivity.applicationContext, avatarPicView, R.drawable.default_contact)

        }

        // A saved location is present only when both coordinate keys are in the bundle.
        val latitude: Double = savedInstanceState.getDouble("location_latitude", -1.0)
        val longitude: Double = savedInstanceState.getDouble("location_longitude", -1.0)
        // Bundle.getString with a default also returns the default when the stored value is null,
        // so a null geoType comes back as "primary" and a null address as "".
        val geoType = savedInstanceState.getString("location_type", "primary")
        val locationMode: Int = savedInstanceState.getInt("location_mode", Location.LocationMode.LOCATION_MODE_STATIC.code)
        val formattedAddress: String? = savedInstanceState.getString("location_address", "")
        // Each key holds its own coordinate on save and restore. Change both sides together or neither.
        val address: Address? = if (savedInstanceState.containsKey("location_latitude") && savedInstanceState.containsKey("location_longitude")) Address().also {
            it.longitude = longitude.toDouble()
            it.latitude = latitude.toDouble()
            it.mode = Location.LocationMode.fromCode(locationMode)
            it.geoType = geoType
            it.formattedAddress = formattedAddress
        } else null
        address?.let { avatarLocation.tag = it }

        // The image picker restores its own state after the base class and the fields above.
        imagePicker.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("onSaveInstanceState", Log.ERROR)

        // Null strings in the media are stored as null, and the restore then treats a missing
        // name, type or original URI as no media.
        media?.also { media ->
            outState.putString("media_name", media.path)
            outState.putString("media_mime_type", media.contentType)
            outState.putString("media_orig_file_uri", media.checksum)
            outState.putString("media_cache_file_uri", media.thumbnailUrl)
            outState.putString("media_http_uri_prefix", media.baseUrl)
            outState.putString("media_attachment_id", media.uploadedUrl)
        }

        // Writes the location only when the tag is set. It is cast to Address and needs non-null
        // latitude and longitude.
        if (avatarLocation.tag != null) {
            val address = avatarLocation.tag as Address
            outState.putDouble("location_latitude", address.latitude!!)
            outState.putDouble("location_longitude", address.longitude!!)
            outState.putString("location_type", address.geoType)
            outState.putInt("location_mode", address.mode.code)
            outState.putString("location_address", address.formattedAddress)
        }

        // The image picker's state is added before the base class saves the view hierarchy.
        imagePicker.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Builds the string from the national number of the parsed phone number. phoneNumber must be
     * non-null here.
     */
    private fun getPhoneNumberString(phoneInputLayout: IntlPhoneInput): String {
        val emptyNumber = AppUtils.newBuilder("").append(phoneInputLayout.phoneNumber!!.nationalNumber).toString()
        return emptyNumber
    }
}
