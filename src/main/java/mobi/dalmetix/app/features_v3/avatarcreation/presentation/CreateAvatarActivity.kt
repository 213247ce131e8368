/*
 * Runs the form that creates one or more avatars (people, business or cause) in the circles passed
 * to setCommunities. The chosen avatar type decides which fields show and which category map feeds
 * the SearchDialog. Picked categories live in selectedCategoriesMap and are mirrored as chips in
 * two rows, the dialog's and the activity's, both tagged with the community and category joined by
 * categorySeparator. createButtonClick checks the form and hands it to
 * CreateAvatarPresenterImpl.saveAvatar. The OTP screen result (request code 200) leads to
 * submitAvatars, and the progress of queued creations arrives over EventBus in
 * onAvatarCreationResult, shown in an AvatarCreationProgressView dialog. Picture and location
 * survive recreation through onSaveInstanceState and onRestoreInstanceState.
 */
package mobi.dalmetix.app.features_v3.avatarcreation.presentation

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.children

import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import android.widget.ImageView
import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import app.image.MediaImageLoader
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.cause.repository.CauseRepository
import app.validation.form.FormValidator
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Availability
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.ContactInfo
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.services.avatars.MultipleAvatarCreationService
import mobi.dalmetix.app.domain.services.avatars.MultipleAvatarCreationService.AvatarCreationObject
import mobi.dalmetix.app.domain.services.avatars.MultipleAvatarCreationService.AvatarCreationQueueEvent
import app.status.codes.ErrorCode
import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment
import mobi.dalmetix.app.features_v2.cause.presentation.BottomSheetCauseCreateFragment
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.AvailabilityTimeViewHolder
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.ContactDetailsViewHolder
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog
import app.image.crop.ImageCropper
import app.location.search.LocationSearchAdapter
import mobi.dalmetix.app.screens.avatar.creation.AvatarCreationRequest
import app.feedback.dialog.FeedbackChatGroup
import d.a.a.i.avatar.presenter.AvatarCreationView
import mobi.dalmetix.app.screens.avatar.creation.ChipCloseListener
import mobi.dalmetix.app.screens.common.search.SearchLayoutChangeListener
import app.avatar.ui.AddressPickerDialog
import app.suggestions.prefix.SpaceTokenizer

import net.rimoto.intlphoneinput.IntlPhoneInput

import app.chat.ChatNotifier
import app.ui.mediaupload.MediaUploadDialog
import util.view.text.font.ToolbarTypeface

/**
 * Implements several callback interfaces at once: SearchDialog callbacks over Community groups
 * with List<String> children, the progress-dialog listener over AvatarCreationObject, and the
 * address, OTP contact-type, category-sheet and suggestion-click listeners. Many methods cast
 * presenter to CreateAvatarPresenterImpl, so the presenter given to this activity must be that
 * class or those calls throw ClassCastException.
 */
class CreateAvatarActivity : PermissionsBaseActivity(),
        AddressPickerDialog.AddressSelectListener, AvatarCreationView,
        SearchDialog.Callbacks<Community, List<String>, String>, OtpDialogFragment.ContactTypeListener,
        BottomSheetCauseCreateFragment.CategorySelectionListener,
        LocationSearchAdapter.ItemClickListener, AvatarCreationProgressView.ProgressListener<AvatarCreationObject> {
    // Views of activity_create_avatar2 (in place of the Kotlin synthetic properties).
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    /**
     * Each getter calls findViewById on every access, so none may be read before setContentView in
     * onCreate, and each returns null for an id missing from the layout.
     */
    private val phone_input get() = findViewById<IntlPhoneInput>(R.id.phone_input)
    private val selected_items_group get() = findViewById<ChipGroup>(R.id.selected_items_group)
    private val avatar_category_edit_text get() = findViewById<TextView>(R.id.avatar_category_edit_text)
    private val facility_type_edit_text get() = findViewById<TextView>(R.id.facility_type_edit_text)
    private val auto_complete_organization_name get() = findViewById<AppCompatMultiAutoCompleteTextView>(R.id.auto_complete_organization_name)
    private val edit_text_giving_tuesday_url get() = findViewById<EditText>(R.id.edit_text_giving_tuesday_url)
    private val edit_text_guidestar_profile_url get() = findViewById<EditText>(R.id.edit_text_guidestar_profile_url)
    private val avatar_name_edittext get() = findViewById<EditText>(R.id.avatar_name_edittext)
    private val location_edit_text get() = findViewById<EditText>(R.id.location_edit_text)
    private val avatar_description_edit_text get() = findViewById<EditText>(R.id.avatar_description_edit_text)
    private val image_view_profile_pic get() = findViewById<CircleImageView>(R.id.image_view_profile_pic)
    private val remove_profile_pic_button get() = findViewById<ImageView>(R.id.remove_profile_pic_button)
    private val first_screen get() = findViewById<View>(R.id.first_screen)
    private val material_button_next get() = findViewById<View>(R.id.material_button_next)
    private val ngo_switch get() = findViewById<SwitchCompat>(R.id.ngo_switch)
    private val avatar_type_chip_group get() = findViewById<ChipGroup>(R.id.avatar_type_chip_group)
    private val avatar_settings_advanced_availability get() = findViewById<View>(R.id.avatar_settings_advanced_availability)
    private val layout_create_avatar_settings_contact_details get() = findViewById<View>(R.id.layout_create_avatar_settings_contact_details)
    private val text_view_choose_avatar_category get() = findViewById<TextView>(R.id.text_view_choose_avatar_category)
    private val text_view_set_location_section_title get() = findViewById<TextView>(R.id.text_view_set_location_section_title)
    private val text_view_set_avatar_description_title get() = findViewById<TextView>(R.id.text_view_set_avatar_description_title)
    private val visible_view_child_advanced_settings get() = findViewById<View>(R.id.visible_view_child_advanced_settings)
    private val image_view_advanced_settings get() = findViewById<ImageView>(R.id.image_view_advanced_settings)
    private val avatar_name_exp_text get() = findViewById<View>(R.id.avatar_name_exp_text)
    private val text_view_avatar_phone_info get() = findViewById<View>(R.id.text_view_avatar_phone_info)
    private val text_view_advanced_settings get() = findViewById<View>(R.id.text_view_advanced_settings)
    private val text_input_layout_giving_tuesday_url get() = findViewById<View>(R.id.text_input_layout_giving_tuesday_url)
    private val text_input_layout_guidestar_profile_url get() = findViewById<View>(R.id.text_input_layout_guidestar_profile_url)
    private val cause_mandatory_fields_container get() = findViewById<View>(R.id.cause_mandatory_fields_container)
    private val loading get() = findViewById<View>(R.id.loading)

    /**
     * Picture to send with the avatar. It is set by showMedia, removeMedia and state restore,
     * cleared by a switch to business or cause unless the user picked it, and passed to
     * saveAvatar.
     */
    var media: Media? = null
    /**
     * Becomes true once a cropped image arrives in onActivityResult and is never reset here; from
     * then on type switches keep the picture instead of reloading options or clearing it.
     */
    private var mediaPickedByUser = false
    /**
     * Joins community and category name in chip tags, e.g. "X###Yoga" where "X" is the community's
     * string form; the dialog chip's close listener splits on it and takes index 1.
     */
    val categorySeparator = "###"
    /**
     * Category choices per community, one map per avatar type. setCommunities fills them,
     * clearCommunities empties them, and onQueryChanged filters the one matching
     * selectedAvatarType.
     */
    val peopleCategoryMap = HashMap<Community, List<String>>()
    val businessCategoryMap = HashMap<Community, List<String>>()
    val communitiesCategoryMapNGO = HashMap<Community, List<String>>()
    /**
     * Orders category names alphabetically ignoring case, so "art" sorts before "Music".
     */
    private var sortComparator = Comparator { a: String, b: String -> a.compareTo(b, ignoreCase = true) }
    lateinit var searchDialog: SearchDialog<Community, List<String>, String>
    lateinit var presenter: CreateAvatarContract.Presenter
    lateinit var imageCropper: ImageCropper
    lateinit var validationManager: FormValidator
    lateinit var mediaPlayerFactory: MediaPlayerFactory
    lateinit var causeManager: CauseRepository
    lateinit var chatInterface: ChatNotifier
    lateinit var bottomSheetDialogFragment: BottomSheetCauseCreateFragment
    private lateinit var avatarCreationProgressView: AvatarCreationProgressView<AvatarCreationObject>

    private lateinit var availabilityTimeViewHolder: AvailabilityTimeViewHolder
    private lateinit var contactDetailsViewHolder: ContactDetailsViewHolder

    private lateinit var imagePicker: MediaUploadDialog

    /**
     * Current avatar type. setAvatarType compares it with the new type before updating it, and
     * clears all picked categories when they differ.
     */
    var selectedAvatarType: AvatarType = AvatarType.AVATAR_TYPE_PEOPLE
    /**
     * Categories the user picked, per community. onItemSelected stores ArrayLists here, and other
     * methods cast the lists back to ArrayList to remove entries in place.
     */
    private var selectedCategoriesMap: HashMap<Community, List<String>> = HashMap()
    override fun getSubItemCount(obj: List<String>): Int {
        val list = obj as List<*>?
        return list?.size ?: 0
    }

    override fun getItemText(obj: List<String>, position: Int): String {
        val list = obj as List<String?>?
        return list!![position]!!
    }

    /**
     * Finds the item's community among the presenter's loaded communities by id; null when none
     * matches or it has no image URL.
     */
    override fun getImageUrl(obj: AvatarCreationObject): String? {
        val item = obj
        val community = (presenter as CreateAvatarPresenterImpl).communities.firstOrNull { it.id == item.communityId }
        return community?.imageUrl
    }

    /**
     * Returns the header icon for one category. The first avatar-type key of community.categories
     * whose list holds the child text decides: people and business give their icons, while cause,
     * an unknown key or no match leave -1.
     */
    override fun getItemIconRes(group: Community, child: List<String>, position: Int): Int {
        var iconRes = -1

        val community = group as Community?
        val list = child as List<String?>?
        if (community == null) return iconRes

        val childText = list!![position]
        for (avatarType in community.categories.keys) {
            val avatarCategories = community.categories[avatarType]!!
            if (avatarCategories.contains(childText)) {
                when (avatarType) {
                    AvatarType.AVATAR_TYPE_PEOPLE.value -> {
                        iconRes = R.drawable.ic_header_people
                    }
                    AvatarType.AVATAR_TYPE_BUSINESS.value -> {
                        iconRes = R.drawable.ic_header_business
                    }
                    AvatarType.AVATAR_TYPE_CAUSE.value -> {
                        iconRes=-1
                    }
                }
                break
            }
        }

        return iconRes
    }


    /**
     * Starts the OTP screen with the full number, e.g. country code 91 and national number
     * 9876543210 give "+919876543210". Request code 200 routes the result to onActivityResult,
     * which submits the avatars on success.
     */
    override fun showName(otpMedium: String) {
        val phone = getPhoneWithCountryCode(phone_input)
        OTPScreenActivity.start(this,
                phone + getPhoneNumberOnly(phone_input), otpMedium, 200)
    }

    /**
     * Refilters the category map of the current avatar type on every query change. When nothing
     * matches, the dialog shows a view that offers to request the typed category through the
     * feedback group chat.
     */
    override fun onQueryChanged(query: String?, selectedGroups: Map<Community, List<String>>, anyItemSelected:Boolean) {
        var searchMap: Map<Community, List<String>> = mapOf()
        when (selectedAvatarType) {
            AvatarType.AVATAR_TYPE_PEOPLE -> {
                searchMap = filterCategories(peopleCategoryMap, query)
            }
            AvatarType.AVATAR_TYPE_BUSINESS -> {
                searchMap = filterCategories(businessCategoryMap, query)
            }
            AvatarType.AVATAR_TYPE_CAUSE -> {
               searchMap = filterCategories(communitiesCategoryMapNGO, query)
            }
            else -> {}
        }

        searchDialog.setItems(searchMap)

        if (searchMap.isEmpty()) {
            val createNewCategoryView = LayoutInflater.from(this).inflate(
                    R.layout.request_new_categories_suggestion_view, null, false)
            // The text and the request message depend on whether exactly one community is loaded;
            // with one, the message also names that community and the avatar type in upper case.
            if ((presenter as CreateAvatarPresenterImpl).communities.size == 1) {
                // Set text for create new category button
                createNewCategoryView.findViewById<TextView>(R.id.request_new_category_suggestion).text =
                        getString(R.string.create_new_category_in_community,
                        getSearchDialog(this).filterListSearchView.query)
            } else {
                createNewCategoryView.findViewById<TextView>(R.id.request_new_category_suggestion).text =
                        getString(R.string.create_new_category_global,
                                getSearchDialog(this).filterListSearchView.query)
            }

            createNewCategoryView.findViewById<MaterialButton>(R.id.create_new_category_button).setOnClickListener {
                val message: String =if((presenter as CreateAvatarPresenterImpl).communities.size==1) {
                    getString(R.string.new_category_request_message,
                            getSearchDialog(this).filterListSearchView.query, selectedAvatarType.value.uppercase(),
                            (presenter as CreateAvatarPresenterImpl).communities[0].name)
                } else {
                    "Hi, can " + getSearchDialog(this).filterListSearchView.query + " be created as an Avatar category?"
                }
                // The request goes out as a group message to FeedbackChatGroup.groupId with fixed
                // chat ids and labels; the query is reset afterwards and a toast confirms.
                chatInterface.sendGroupMessage(message,
                        "CHAT_ID_PLACEHOLDER_1",
                        "CHAT_ID_PLACEHOLDER_2",
                        "Feedback",
                        "Business Support",
                        FeedbackChatGroup.groupId)

                // Clear query to reset filter list to default
                getSearchDialog(this).filterListSearchView.setQuery("", true)

                Toast.makeText(this, "Request sent", Toast.LENGTH_SHORT).show()
            }

            // The container holds at most this one suggestion view: it is emptied before adding,
            // and emptied again whenever the filter finds results.
            searchDialog.noSuggestionsContainer.removeAllViews()
            searchDialog.noSuggestionsContainer.addView(createNewCategoryView)
        } else {
            searchDialog.noSuggestionsContainer.removeAllViews()
        }
    }


    /**
     * Bound to create_button by ButterKnife.bind in onCreate, and also rerun by the progress
     * dialog's Retry. Any failed check returns without saving. The toasts name only the first
     * missing field, in the order organisation name, categories, facility type; a failure of
     * validationManager alone shows no toast here.
     */
    @OnClick(R.id.create_button)
    fun createButtonClick() {
        // Categories count as missing only when the activity chip row is empty and the category
        // field still shows the placeholder that setAvatarType writes. Cause avatars also need an
        // organisation name and a facility type other than its placeholder text.
        if (!validationManager.validate()
                || ((selected_items_group.childCount <= 0) && (avatar_category_edit_text.text == "Choose categories"))
                || (selectedAvatarType == AvatarType.AVATAR_TYPE_CAUSE
                        && getTrimmedText(auto_complete_organization_name).isEmpty())
                || (selectedAvatarType == AvatarType.AVATAR_TYPE_CAUSE
                        && facility_type_edit_text.text.toString() == "Choose facility type")) {
            // Tell the user which required field is missing
            if (selectedAvatarType == AvatarType.AVATAR_TYPE_CAUSE){
                if (getTrimmedText(auto_complete_organization_name).isEmpty()) {
                    Toast.makeText(this, getString(R.string.err_validate_organisation_name), Toast.LENGTH_SHORT).show()
                    return
                }
            }
            if (avatar_category_edit_text.text == "Choose categories") {
                if (selected_items_group.childCount < 1){
                    Toast.makeText(this, "Please choose avatar categories", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            if (selectedAvatarType == AvatarType.AVATAR_TYPE_CAUSE){
                if (facility_type_edit_text.text.toString() == "Choose facility type") {
                    Toast.makeText(this, "Please choose facility type", Toast.LENGTH_SHORT).show()
                }
            }
            return
        }


        // The phone goes to saveAvatar as two strings, "+<country code>" and the national number.
        val phone = getPhoneWithCountryCode(phone_input)
        val phoneNumber =  getPhoneNumberOnly(phone_input)
        var availabilities: List<Availability?>? = null
        var contactInfo: ContactInfo? = null
        // Opening hours and contact details are only collected for business and cause avatars;
        // people avatars send null for both.
        if (selectedAvatarType == AvatarType.AVATAR_TYPE_BUSINESS ||
                selectedAvatarType == AvatarType.AVATAR_TYPE_CAUSE ) {
            availabilities = availabilityTimeViewHolder.collectAvailabilities()
            contactInfo = contactDetailsViewHolder.buildContactInfo()
        }
        var organisationName:String?= null
        var givingTuesdayUrl:String? = null
        var guidestarProfileUrl:String? = null
        // Organisation name and the two URL fields are only sent for cause avatars, and the URLs
        // may be empty strings. The location passed below is the Address that showAddress or state
        // restore put in location_edit_text.tag.
        if (selectedAvatarType == AvatarType.AVATAR_TYPE_CAUSE ) {
            organisationName = getTrimmedText(auto_complete_organization_name)
            givingTuesdayUrl = getTrimmedText(edit_text_giving_tuesday_url)
            guidestarProfileUrl = getTrimmedText(edit_text_guidestar_profile_url)
        }

        (presenter as CreateAvatarPresenterImpl).saveAvatar(
             media,
                 getTrimmedText(avatar_name_edittext),
                selectedAvatarType,
                selectedCategoriesMap,
                    location_edit_text.tag as Address,
                phone,
                        phoneNumber,
                availabilities,
                contactInfo,
                organisationName,
                givingTuesdayUrl,
                guidestarProfileUrl,
                    avatar_description_edit_text.text.toString()
        )

    }

    /**
     * Trims every character up to and including ' ' (spaces, tabs, newlines and other control
     * characters) from both ends. Example: for "  ab c \n" start stops at index 2 and end moves
     * from 7 to 5, giving "ab c"; all-blank text ends with start past end and yields "".
     */
    private fun getTrimmedText(editText: EditText?): String {
        lateinit var trimmedText: String
        if (editText != null) {
            val str = editText.text.toString()
            var start = 0
            var end = str.length - 1

            // trim characters <= ' ' from both ends
            var left = true
            // The loop first advances start past leading blanks, then moves end back; it stops at
            // the first non-blank from the right or when the two indices cross.
            while (start <= end) {
                if (left) {
                    if (str[start] > ' ') {
                        left = false
                    }
                    else {
                        start++
                    }
                }
                else {
                    if (str[end] > ' ') {
                        break
                    }
                    end--
                }
            }
            trimmedText = str.subSequence(start, end + 1).toString()
        }

        return trimmedText
    }


    /**
     * Both helpers dereference phone_input.phoneNumber with !!, so the input must hold a parsed
     * number when they are called.
     */
    private fun getPhoneWithCountryCode(phone_input: IntlPhoneInput): String {
        return StringBuilder("+").append(phone_input.phoneNumber!!.countryCode).toString()
    }
    private fun getPhoneNumberOnly(phone_input: IntlPhoneInput): String {
        return StringBuilder("").append(phone_input.phoneNumber!!.nationalNumber).toString()
    }

    /**
     * Errors reported by the presenter are only logged under the class name; nothing is shown to
     * the user here.
     */
    override fun showDialog(default: ErrorCode) {
        Log.e(CreateAvatarActivity::class.java.simpleName, default.toString())
    }

    /**
     * Asks the presenter to create the avatar, wrapping this activity in an AvatarCreationRequest.
     */
    override fun showLoading() {
        presenter.createAvatar(AvatarCreationRequest(this))
    }


    /**
     * Confirms with a toast and then leaves the screen through onBackPressed.
     */
    override fun hideLoading() {
        Toast.makeText(this, "NGO created successfully!", Toast.LENGTH_SHORT).show();
        onBackPressed()
    }

    /**
     * Null media is ignored and the current picture stays. The player from mediaPlayerFactory must
     * be an OpenableMediaPlayer or the cast throws; default_contact is passed as the fallback
     * drawable, and the remove button appears.
     */
    override fun showMedia(media: Media?) {
        if (media != null) {
            this.media = media
            val mediaPlayer = mediaPlayerFactory.createPlayer(media) as OpenableMediaPlayer
            mediaPlayer.loadAttachment(applicationContext, image_view_profile_pic, R.drawable.default_contact)
            remove_profile_pic_button.visibility = View.VISIBLE
        }
    }

    /**
     * Stores and shows the given media with MediaImageLoader directly, bypassing
     * mediaPlayerFactory.
     */
    override fun removeMedia(media: Media) {
        this.media = media
        val mediaPlayer = MediaImageLoader(media)
        mediaPlayer.loadAttachment(applicationContext, image_view_profile_pic, R.drawable.default_contact)
        remove_profile_pic_button.visibility = View.VISIBLE
    }

    /**
     * Opens the OTP dialog for the number; the chosen contact type is handled by
     * onContactTypeChosen, which this activity implements for
     * OtpDialogFragment.ContactTypeListener.
     */
    override fun showMessage(phone: String) {
        OtpDialogFragment.newInstance(phone).show(supportFragmentManager, "otp_view")
    }

    /**
     * A null number leaves the input unchanged.
     */
    override fun setPhone(phoneNumber: String?) {
        if (phoneNumber != null) {
            phone_input.setNumber(phoneNumber)
        }
    }

    override fun openGallery() {
        imageCropper.startCrop(this)
    }

    override fun showSuggestions(avatarSearchSuggestions: List<AvatarSearchSuggestion?>?) {}

    override fun getAvatarName(): String = getTrimmedText(avatar_name_edittext)

    /**
     * Prefills the name only when it has a non-blank character; null or blank names leave the
     * field as it is.
     */
    override fun showUserName(userName: String?) {
        if (!userName.isNullOrEmpty() && userName.trim().isNotEmpty()) {
            avatar_name_edittext.setText(userName)
        }
    }

    /**
     * The Address itself is kept in the field's tag: createButtonClick passes it to saveAvatar and
     * onSaveInstanceState stores its parts. Setting error to null clears an earlier location
     * validation message.
     */
    override fun showAddress(address: Address) {
        location_edit_text.setText(address.address)

        location_edit_text.error = null
        location_edit_text.tag = address
    }

    /**
     * Addresses with text go through presenter.view, which is this activity, to showAddress. Ones
     * without text are not shown; their coordinates, mode and geo type are logged as an "Invalid
     * Address Select" analytics event whose address attribute is empty.
     */
    override fun onAddressSelected(address: Address) {
        val analytics = (presenter as CreateAvatarPresenterImpl).analytics
        if (address.address != null) {
            presenter.view.showAddress(address)
        } else {
            val attr = HashMap<String, String>()
            attr["address"] = address.address.orEmpty()
            attr["latitude"] = "${address.latitude}"
            attr["longitude"] = "${address.longitude}"
            attr["location_mode"] = address.mode.toString()
            attr["type"] = address.geoType.toString()
            analytics.logEvent("Invalid Address Select", attr)
        }
    }

    /**
     * Rebuilds what onSaveInstanceState stored. Android calls it after onCreate, so imagePicker
     * and the views already exist here.
     */
    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        var mediaName = savedInstanceState.getString("media_name", null)
        var mediaMimeType = savedInstanceState.getString("media_mime_type", null)
        var uri = savedInstanceState.getString("media_orig_file_uri", null)
        media = null
        // A Media is rebuilt only when name, MIME type and the stored uri are all present;
        // thumbnail, base and uploaded URL come back as stored and may be null.
        if (mediaName != null && mediaMimeType != null && uri != null) {
            media = Media(mediaName, mediaMimeType, uri!!)
            media!!.thumbnailUrl = savedInstanceState.getString("media_cache_file_uri")
            media!!.baseUrl = savedInstanceState.getString("media_http_uri_prefix")
            media!!.uploadedUrl = savedInstanceState.getString("media_attachment_id")
        }
        if (media != null) {
            val mediaPlayer = mediaPlayerFactory.createPlayer(media!!) as OpenableMediaPlayer
            mediaPlayer.loadAttachment(applicationContext, image_view_profile_pic, R.drawable.default_contact)
        }

        // The -1.0 defaults never reach the Address, because the block below needs both coordinate
        // keys to be present.
        var latitude = savedInstanceState.getDouble("location_latitude", -1.0)
        var longitude = savedInstanceState.getDouble("location_longitude", -1.0)
        var geoType = savedInstanceState.getString("location_type", "primary")
        var mode = savedInstanceState.getInt("location_mode", Location.LocationMode.LOCATION_MODE_STATIC.code)
        var formattedAddress = savedInstanceState.getString("location_address", "")
        var address: Address? = null
        // An address is restored only when both coordinates were saved; negative values are valid.
        if (savedInstanceState.containsKey("location_latitude") && savedInstanceState.containsKey("location_longitude")) {
            address = Address().apply {
                this.longitude = longitude
                this.latitude = latitude
                this.geoType = geoType
                this.mode = Location.LocationMode.fromCode(mode)
                this.address = formattedAddress
            }
        }
        // Only the tag is set here; this method does not write the location text into the field.
        if (address != null) {
            location_edit_text.tag = address
        }
        imagePicker.restoreState(savedInstanceState)
    }

    /**
     * Writes media and location under fixed keys read back by onRestoreInstanceState: the media's
     * path, contentType and checksum go under media_name, media_mime_type and media_orig_file_uri.
     * Latitude and longitude are read with !!, so a tagged Address must carry both.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (media != null) {
            outState.putString("media_name", media!!.path)
            outState.putString("media_mime_type", media!!.contentType)
            outState.putString("media_orig_file_uri", media!!.checksum)
            outState.putString("media_cache_file_uri", media!!.thumbnailUrl)
            outState.putString("media_http_uri_prefix", media!!.baseUrl)
            outState.putString("media_attachment_id", media!!.uploadedUrl)
        }
        // Save and restore must use the same key pairing: each coordinate goes under its own key
        // here and is read back into its field on restore. Changing only one side breaks the round trip.
        if (location_edit_text.tag != null) {
            val address = location_edit_text.tag as Address
            outState.putDouble("location_latitude", address.latitude!!)
            outState.putDouble("location_longitude", address.longitude!!)
            outState.putString("location_type", address.geoType)
            outState.putInt("location_mode", address.mode.code)
            outState.putString("location_address", address.address)
        }
        imagePicker.saveState(outState)
        super.onSaveInstanceState(outState)
    }


    /**
     * Order matters: setContentView must precede every view getter, and presenter.attachView must
     * precede the chip check, because checking people_chip runs setAvatarType, which can call
     * presenter.loadAvatarOptions. The form stays hidden behind the loading view until
     * setCommunities reveals it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_avatar2)
        setSupportActionBar(toolbar)
        ToolbarTypeface.setOnTextViews(toolbar, "fonts/Muli-Bold.ttf")
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Binds the @OnClick handler of create_button to createButtonClick.
        ButterKnife.bind(this)
        imagePicker = MediaUploadDialog(this)

        // Show loading progressbar and hide the first screen
        loading.visibility = View.VISIBLE
        first_screen.visibility = View.GONE
        // Hide next button
        material_button_next.visibility = View.GONE

        presenter.attachView(this)
        // The switch maps on to the cause type with ngo_chip and off to the people type with
        // people_chip.
        ngo_switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setAvatarType(this, AvatarType.AVATAR_TYPE_CAUSE,R.id.ngo_chip)
            } else {
                setAvatarType(this, AvatarType.AVATAR_TYPE_PEOPLE,R.id.people_chip)
            }
        }
        // The checked chip is made unclickable and every other chip clickable, so tapping the
        // current type cannot uncheck it. Any checked id other than people or business is treated
        // as cause.
        avatar_type_chip_group.setOnCheckedChangeListener { chipGroup: ChipGroup, checkedId: Int ->
            val checkedChip = chipGroup.findViewById<Chip>(chipGroup.checkedChipId)
            checkedChip?.let {
                for (child in chipGroup.children) {
                    child.isClickable = true
                }
                it.isClickable = false
            }
            when (checkedId) {
                R.id.people_chip -> {
                    setAvatarType(this, AvatarType.AVATAR_TYPE_PEOPLE,checkedId)
                }
                R.id.business_chip -> {
                    setAvatarType(this, AvatarType.AVATAR_TYPE_BUSINESS,checkedId)
                }
                else -> {
                    setAvatarType(this, AvatarType.AVATAR_TYPE_CAUSE,checkedId)
                }
            }
        }
        // Checking people_chip fires the listener above, so setAvatarType runs once for people;
        // since selectedAvatarType already starts as people, nothing is cleared.
        avatar_type_chip_group.check(R.id.people_chip)

        // during initialization set selected avatar section titles
        setSectionTitles("Avatar")

        // The holders are created after that first setAvatarType call, which does not use them.
        availabilityTimeViewHolder = AvailabilityTimeViewHolder(this, avatar_settings_advanced_availability)

        contactDetailsViewHolder = ContactDetailsViewHolder(this, layout_create_avatar_settings_contact_details, validationManager)

        // The name pattern excludes '#', and the name and description patterns both need at least
        // one non-whitespace character.
        validationManager.addValidation(
                this, R.id.avatar_name_edittext, "[^#]+",
                R.string.err_hash_character_validation)
        validationManager.addValidation(
                this, R.id.avatar_name_edittext, "(?m)^\\s*\\S+[\\s\\S]*\$",
            R.string.err_validate_avatar_name)
        validationManager.addValidation(
                this, R.id.avatar_description_edit_text, "(?m)^\\s*\\S+[\\s\\S]*\$",
            R.string.enterValidDesc)
        validationManager.addPhoneRule(
            phone_input,
            R.string.err_validate_avatar_number)
        validationManager.addEditTextRule(
                location_edit_text,
            R.string.err_validate_avatar_location)

        contactDetailsViewHolder.addValidations()
        // Registration lets onAvatarCreationResult receive queue events; onDestroy unregisters.
        EventBus.getDefault().register(this)
        image_view_profile_pic.setOnClickListener { openGallery() }

        // Organisation name suggestions
        val autoCompleteAdapter = LocationSearchAdapter(this,causeManager,this)
        // Organisation suggestions come from LocationSearchAdapter over causeManager and are
        // matched per space-separated token through SpaceTokenizer; a picked suggestion arrives in
        // onItemClick.
        auto_complete_organization_name.setAdapter(autoCompleteAdapter)
        auto_complete_organization_name.threshold = 0
        auto_complete_organization_name.setTokenizer(SpaceTokenizer())
    }

    /**
     * Fills the three section titles with the type word, "Avatar" for people or the business or
     * cause type label.
     */
    private fun setSectionTitles(sectionTitle: String) {
        // Section titles depend on the selected avatar type
        text_view_choose_avatar_category.text = getString(
            R.string.create_avatar_choose_avatar_category, sectionTitle)
        text_view_set_location_section_title.text = getString(
            R.string.create_avatar_set_avatar_location, sectionTitle)
        text_view_set_avatar_description_title.text = getString(
            R.string.create_avatar_description, sectionTitle)
    }


    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun getPresenter(): BasePresenter<*>? {
        return presenter as BasePresenter<*>?
    }


    /**
     * Handles each queue snapshot posted on EventBus. The summary runs only when the last item has
     * left INPROGRESS; after it, the whole list is always copied into the progress dialog, which
     * hideProgress must already have created.
     */
    @Subscribe
    fun onAvatarCreationResult(avatarCreationEvent: AvatarCreationQueueEvent) {
        val items = avatarCreationEvent.avatarCreationObjects
        if (items != null && items[items.size - 1].status != AvatarCreationObject.CreationStatus.INPROGRESS) {
            var hasFailures = false
            var hasProgress = false
            // Each successful item's avatar name is removed from its community's picked list and
            // the activity chip row is rebuilt from the rest, so a later Retry only resends
            // categories that did not succeed.
            for (item in items) {
                when (item.status) {
                    AvatarCreationObject.CreationStatus.INPROGRESS -> {
                        hasProgress = true
                    }
                    AvatarCreationObject.CreationStatus.FAILURE -> {
                        hasFailures = true
                    }
                    AvatarCreationObject.CreationStatus.SUCCESS -> {
                        // remove the created avatar's category from the selected categories
                        val community = (presenter as CreateAvatarPresenterImpl).communities.firstOrNull { it.id == item.communityId }
                        (selectedCategoriesMap[community] as ArrayList<String>).remove(item.avatar.name)
                        selected_items_group.removeAllViews()
                        onMultipleSelectionStarted()
                    }
                }
            }
            // Failures while others are still in progress hide the button; failures alone offer
            // "Retry"; no failure offers "Back". onActionButton1Click acts on this text.
            if (hasFailures && hasProgress) {
                avatarCreationProgressView.actionButton1.visibility = View.GONE
            } else if (hasFailures) {
                avatarCreationProgressView.actionButton1.text = "Retry"
                avatarCreationProgressView.actionButton1.visibility = View.VISIBLE
            } else {
                avatarCreationProgressView.actionButton1.text = "Back"
                avatarCreationProgressView.actionButton1.visibility = View.VISIBLE
            }
        }
        avatarCreationProgressView.items.clear()
        avatarCreationProgressView.items.addAll(items)
        avatarCreationProgressView.adapter.notifyDataSetChanged()
    }

    /**
     * Opens the progress dialog and starts MultipleAvatarCreationService. The dialog is built once
     * and reused; its first button starts hidden until onAvatarCreationResult sets it.
     */
    override fun hideProgress() {
        if (!::avatarCreationProgressView.isInitialized) {
            avatarCreationProgressView = AvatarCreationProgressView(this, "Your Avatars are being created", this)
        }
        avatarCreationProgressView.actionButton1.text = "Retry"
        avatarCreationProgressView.actionButton1.visibility = View.GONE
        avatarCreationProgressView.actionButton2.text = "View Profile"
        avatarCreationProgressView.dialog.show()
        // Stretches the dialog window to the display's pixel width and height with a transparent
        // background, and gives the root view the same minimum height.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(avatarCreationProgressView.dialog.window!!.attributes)
        val dm = DisplayMetrics()
        avatarCreationProgressView.dialog.window!!.windowManager.defaultDisplay.getMetrics(dm)
        layoutParams.width = dm.widthPixels
        layoutParams.height = dm.heightPixels
        avatarCreationProgressView.dialog.window!!.attributes = layoutParams
        avatarCreationProgressView.dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        avatarCreationProgressView.rootView.minimumHeight = dm.heightPixels
        avatarCreationProgressView.rootView.requestLayout()
        avatarCreationProgressView.rootView.invalidate()
        startService(Intent(baseContext, MultipleAvatarCreationService::class.java))
    }

    override fun getSectionTitle(obj: Community): String {
        val community = obj as Community?
        return community!!.name!!
    }

    /**
     * The text set in onAvatarCreationResult picks the action: "Back" leaves the screen, any other
     * text hides the button and reruns createButtonClick with the remaining selections.
     */
    override fun onActionButton1Click(textView: TextView) {
        if (textView.text == "Back") {
            onBackPressed()
        } else {
            avatarCreationProgressView.actionButton1.visibility = View.GONE
            createButtonClick()
        }
    }

    /**
     * Closes the dialog and opens the current user's profile with the community_tag extra of this
     * screen's intent.
     */
    override fun onActionButton2Click() {
        avatarCreationProgressView.dialog?.dismiss()
        val myProfile = (presenter as CreateAvatarPresenterImpl).myUser
        val userId = myProfile.userId
        MyProfileActivity.startWithCommunity(this,
                userId, null, getCommunityTag())
    }

    /**
     * Success shows a tick; failure and every other status share the failure icon, while isLoading
     * below marks INPROGRESS rows as loading.
     */
    override fun getIconResource(`object`: AvatarCreationObject): Int {
        val item = `object` as AvatarCreationObject?
        return when (item?.status) {
            AvatarCreationObject.CreationStatus.SUCCESS -> {
                R.drawable.filter_tick_bottom
            }
            AvatarCreationObject.CreationStatus.FAILURE -> {
                R.drawable.otp_failure
            }
            else -> {
                R.drawable.otp_failure
            }
        }
    }

    override fun isLoading(`object`: AvatarCreationObject): Boolean {
        val item = `object` as AvatarCreationObject?
        return item?.status == AvatarCreationObject.CreationStatus.INPROGRESS
    }

    /**
     * Builds the row text for one queued avatar, with the community name red and the avatar name
     * blue, both bold. Example for success with community "Park" and avatar "Chef": "You have
     * joined Park circle as Chef" gets spans 16–20 and 31–35. Without a matching community or an
     * avatar name a plain sentence is used.
     */
    override fun getLabel(`object`: AvatarCreationObject): CharSequence {
        val item = `object` as AvatarCreationObject
        val community1 = (presenter as CreateAvatarPresenterImpl).communities.firstOrNull { it.id == item.communityId }?.name

        val redColorSpan = ForegroundColorSpan(resources.getColor(R.color.chip_red))
        val blueColorSpan = ForegroundColorSpan(resources.getColor(R.color.text_blue))

        // Two bold spans are needed because setting the same span object again on a Spannable
        // moves it instead of adding a second range.
        val boldSpan1 = StyleSpan(Typeface.BOLD)
        val boldSpan2 = StyleSpan(Typeface.BOLD)

        val message: SpannableString
        val avatarName = item.avatar.name

        when (item.status) {
            AvatarCreationObject.CreationStatus.SUCCESS -> {
                if (community1 != null && avatarName != null) {
                    val prefix = "You have joined "
                    val suffix = " circle as "
                    val fullMessage = "$prefix$community1$suffix$avatarName"
                    val startSpanIndex = prefix.length
                    val spanLen = community1.length
                    val avatarNameStartIndex = fullMessage.length - avatarName.length

                    message = SpannableString(fullMessage)
                    message.setSpan(redColorSpan, startSpanIndex, startSpanIndex + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    message.setSpan(boldSpan1, startSpanIndex, startSpanIndex + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    message.setSpan(blueColorSpan, avatarNameStartIndex, fullMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    message.setSpan(boldSpan2, avatarNameStartIndex, fullMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    message = SpannableString("You have joined the circle successfully")
                }
            }
            AvatarCreationObject.CreationStatus.FAILURE -> {
                if (community1 != null && avatarName != null) {
                    val prefix = "Joining "
                    val suffix = " circle as "
                    val suffix2 = " failed"
                    val fullMessage = "$prefix$community1$suffix$avatarName$suffix2"
                    val startSpanIndex = prefix.length
                    val spanLen = community1.length
                    // The failure text ends with " failed", so the avatar span stops before it:
                    // "Joining Park circle as Chef failed" has length 34, giving 34 - 4 - 7 = 23
                    // up to 27.
                    val avatarNameStartIndex = fullMessage.length - avatarName.length - suffix2.length

                    message = SpannableString(fullMessage)
                    message.setSpan(redColorSpan, startSpanIndex, startSpanIndex + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    message.setSpan(boldSpan1, startSpanIndex, startSpanIndex + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    message.setSpan(blueColorSpan, avatarNameStartIndex, fullMessage.length - suffix2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    message.setSpan(boldSpan2, avatarNameStartIndex, fullMessage.length - suffix2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    message = SpannableString("Joining circle failed")
                }
            }
            else -> {
                if (community1 != null && avatarName != null) {
                    val prefix = "Joining "
                    val suffix = " circle as "
                    val fullMessage = "$prefix$community1$suffix$avatarName"
                    val startSpanIndex = prefix.length
                    val spanLen = community1.length
                    val avatarNameStartIndex = fullMessage.length - avatarName.length

                    message = SpannableString(fullMessage)

                    message.setSpan(redColorSpan, startSpanIndex, startSpanIndex + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    message.setSpan(boldSpan1, startSpanIndex, startSpanIndex + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    message.setSpan(blueColorSpan, avatarNameStartIndex, fullMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    message.setSpan(boldSpan2, avatarNameStartIndex, fullMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    message = SpannableString("Joining circle")
                }
            }
        }
        return message
    }


    /**
     * Reads the community passed as the "circle" extra; null when it is absent.
     */
    override fun getCommunity(): Community? {
        return intent.getSerializableExtra("circle") as Community?
    }

    fun getCommunityTag(): String? {
        return intent.getStringExtra("community_tag")
    }

    /**
     * Request 200 is the OTP screen from showName: on success the presenter's phone number is
     * stored under "pref_23" and the avatars are submitted, and other results do nothing. Any
     * other request that returns RESULT_OK is treated as a crop result.
     */
    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int, data: Intent?) {
        if(requestCode == 200){
            val presenterImpl = presenter as CreateAvatarPresenterImpl
            if(RESULT_OK == resultCode) {
                presenterImpl.preferenceHelper.putString("pref_23", presenterImpl.phoneNumber)
                presenterImpl.submitAvatars()
            }
        } else if (resultCode == RESULT_OK) {
            try {
                val fileName = imageCropper.onCropResult(requestCode, resultCode, data)
                val media = Media("", "image/*", fileName)
                presenter.view.removeMedia(media)
                mediaPickedByUser = true
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, ErrorCode.DEFAULT.messageResId, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Stores the chosen medium on the presenter and starts the OTP screen; otpMedium must be
     * non-null.
     */
    override fun onContactTypeChosen(otpMedium: String?) {
        (presenter as CreateAvatarPresenterImpl).numberType = otpMedium
        presenter.view.showName(otpMedium!!)
    }

     /**
      * Returns the id of the first community with cause categories, null when there is none; with
      * several, the HashMap's iteration order decides which one.
      */
     override fun getSearchText(): String?{
         return communitiesCategoryMapNGO.keys.firstOrNull()?.id
    }


    /**
     * Records in selectedIndex which step the sheet serves and opens a new sheet with that launch
     * mode. onCategoriesSelected routes the result by selectedIndex, and showEmpty dismisses this
     * sheet.
     */
    override fun setStep(step: Int) {
        (presenter as CreateAvatarPresenterImpl).selectedIndex = step
        bottomSheetDialogFragment = BottomSheetCauseCreateFragment()
        val bundle = Bundle().apply {
            this.putInt("bottom_sheet_launch_mode", step)
        }
        bottomSheetDialogFragment.arguments = bundle
        bottomSheetDialogFragment.show(supportFragmentManager, "bottom_sheet")
    }

    /**
     * Opens the category sheet for a cause, offering the circles' cause categories. (Activity's own
     * setProgress stands for the view's setProgress.)
     */
    fun setCategoriesStep(step: Int) {
        (presenter as CreateAvatarPresenterImpl).selectedIndex = step
        bottomSheetDialogFragment = BottomSheetCauseCreateFragment()
        val bundle = Bundle().apply {
            this.putInt("bottom_sheet_launch_mode", step)
            // All communities' cause categories are merged into one array; when there are none,
            // the "categories" key is left out.
            val categories = mutableListOf<String>()
            communitiesCategoryMapNGO.forEach{
                categories.addAll(it.value)
            }

            if (categories.size > 0) {
                putStringArray("categories", categories.toTypedArray())
            }
        }
        bottomSheetDialogFragment.arguments = bundle
        bottomSheetDialogFragment.show(supportFragmentManager, "bottom_sheet")
    }

    /**
     * Shows step 1's joined categories in the facility type field, replacing the placeholder text
     * that createButtonClick checks for.
     */
    override fun showDescription(joinToString: String) {
        facility_type_edit_text.setText(joinToString)
    }

    /**
     * Dismisses the last sheet opened by setStep or setCategoriesStep; bottomSheetDialogFragment
     * is lateinit, so one must have been opened first.
     */
    override fun showEmpty() {
        bottomSheetDialogFragment.dismiss()
    }

    /**
     * Shows step 0's categories in the category field: primary "Health" and the joined string
     * ",Food,Water" give "Health,Food,Water".
     */
    override fun showLocation(avatarPrimaryCategory: String, joinToString: String) {
        avatar_category_edit_text.text = "$avatarPrimaryCategory$joinToString"
    }


    companion object {
        fun getSearchDialog(activity: CreateAvatarActivity):
                SearchDialog<Community, List<String>, String> {
            return activity.searchDialog
        }
        /**
         * Reconfigures the form for a type: section titles, name hint and which fields show.
         * People reloads avatar options unless the user picked a picture; business and cause drop
         * an unpicked picture for the upload placeholder. Any other type changes no views.
         */
        fun setAvatarType(activity: CreateAvatarActivity,type : AvatarType,checkedId: Int) {
            val avatarType = when (type) {
                AvatarType.AVATAR_TYPE_PEOPLE -> {
                    activity.setSectionTitles("Avatar")
                    activity.avatar_name_edittext.hint = activity.getString(R.string.avatar_name)
                    activity.avatar_name_exp_text.visibility = View.VISIBLE
                    activity.avatar_category_edit_text.text = "Choose categories"
                    activity.text_view_avatar_phone_info.visibility = View.VISIBLE
                    activity.text_view_advanced_settings.visibility = View.GONE
                    activity.image_view_advanced_settings.visibility = View.GONE
                    activity.visible_view_child_advanced_settings.visibility = View.GONE
                    activity.text_input_layout_giving_tuesday_url.visibility = View.GONE
                    activity.text_input_layout_guidestar_profile_url.visibility = View.GONE
                    activity.cause_mandatory_fields_container.visibility = View.GONE

                    if (!activity.mediaPickedByUser) {
                        activity.presenter.loadAvatarOptions()
                    }
                    AvatarType.AVATAR_TYPE_PEOPLE
                }
                AvatarType.AVATAR_TYPE_BUSINESS -> {
                    activity.setSectionTitles(activity.getString(R.string.avatar_type_business))
                    activity.avatar_name_edittext.hint = activity.getString(R.string.business_name)
                    activity.avatar_name_exp_text.visibility = View.GONE
                    activity.avatar_category_edit_text.text = "Choose categories"
                    activity.text_view_avatar_phone_info.visibility = View.GONE
                    activity.text_view_advanced_settings.visibility = View.VISIBLE
                    activity.image_view_advanced_settings.visibility = View.VISIBLE
                    activity.text_input_layout_giving_tuesday_url.visibility = View.GONE
                    activity.text_input_layout_guidestar_profile_url.visibility = View.GONE
                    activity.cause_mandatory_fields_container.visibility = View.GONE

                    if (!activity.mediaPickedByUser) {
                        // Clear previous profile picture and show the upload placeholder
                        activity.media = null
                        activity.image_view_profile_pic.setImageResource(R.drawable.event_upload_pic)
                    }
                    AvatarType.AVATAR_TYPE_BUSINESS
                }
                AvatarType.AVATAR_TYPE_CAUSE -> {
                    activity.setSectionTitles(activity.getString(R.string.avatar_type_cause))
                    activity.avatar_name_edittext.hint = activity.getString(R.string.ngo_name)
                    activity.avatar_name_exp_text.visibility = View.GONE
                    activity.text_view_avatar_phone_info.visibility = View.GONE
                    activity.text_view_advanced_settings.visibility = View.VISIBLE
                    activity.image_view_advanced_settings.visibility = View.VISIBLE
                    activity.text_input_layout_giving_tuesday_url.visibility = View.VISIBLE
                    activity.text_input_layout_guidestar_profile_url.visibility = View.VISIBLE
                    activity.cause_mandatory_fields_container.visibility = View.VISIBLE

                    if (!activity.mediaPickedByUser) {
                        // Clear previous profile picture and show the upload placeholder
                        activity.media = null
                        activity.image_view_profile_pic.setImageResource(R.drawable.event_upload_pic)
                    }
                    AvatarType.AVATAR_TYPE_CAUSE
                }
                else -> type
            }
            // Make sure a chip stays checked
            if (activity.avatar_type_chip_group.checkedChipId == View.NO_ID) {
                // Checking the chip fires the chip listener, which calls this method again with
                // the type of that chip.
                activity.avatar_type_chip_group.check(checkedId)
            }


            // Clear selected items
            if (avatarType != activity.selectedAvatarType) {
                // A real type change discards all picked categories and their activity chips,
                // since each type draws its choices from a different category map.
                activity.selectedCategoriesMap.clear()
                activity.selected_items_group.removeAllViews()
                activity.selectedAvatarType = avatarType
            }
        }
    }


    /**
     * Routes the sheet's picks by the step stored in selectedIndex. Step 0 takes the first primary
     * category and the secondary names; step 1 takes the primary list as sub categories. The sheet
     * is dismissed only when something usable was picked.
     */
    override fun onCategoriesSelected(primaryCategories: List<Category>, secondaryCategories: List<Category>) {
        run {
            val presenterImpl = presenter as CreateAvatarPresenterImpl

            when (presenterImpl.selectedIndex) {
                0 -> {
                    presenterImpl.avatarPrimaryCategory = if (primaryCategories.isNotEmpty()) primaryCategories[0].name else ""
                    presenterImpl.avatarSecondaryCategory = presenterImpl.categoryNames(secondaryCategories)
                    if (presenterImpl.avatarPrimaryCategory.isNotEmpty() && presenterImpl.avatarPrimaryCategory != "") {
                        presenterImpl.view.showLocation(presenterImpl.avatarPrimaryCategory, presenterImpl.avatarSecondaryCategory.joinToString(separator = "," , prefix = "," ))
                        presenterImpl.view.showEmpty()
                    }
                }
                1 -> {
                    presenterImpl.avatarSubCategory = presenterImpl.categoryNames(primaryCategories)
                    if (presenterImpl.avatarSubCategory.isNotEmpty()) {
                        presenterImpl.view.showDescription(presenterImpl.avatarSubCategory.joinToString(","))
                        presenterImpl.view.showEmpty()
                    }
                }
            }
        }
    }

    /**
     * Puts the picked suggestion in the field and moves the cursor to its end.
     */
    override fun onItemClick(text: String) {
        if (text != null) {
            auto_complete_organization_name.setText(text)
            auto_complete_organization_name.setSelection(text.length)
        }
    }
    /**
     * Takes the circles the avatar can be created in: each circle's people, business and cause
     * categories become the choices of that type, and the form replaces the loading indicator.
     */
    fun setCommunities(communities: List<Community>) {
        // Communities without a category map are skipped and empty lists are not stored, so a
        // community only appears under the types it has categories for. The maps are not cleared
        // here; clearCommunities does that.
        for (community in communities) {
            val categories = community.categories ?: continue
            categories[AvatarType.AVATAR_TYPE_PEOPLE.value]?.let { if (it.isNotEmpty()) peopleCategoryMap[community] = it }
            categories[AvatarType.AVATAR_TYPE_BUSINESS.value]?.let { if (it.isNotEmpty()) businessCategoryMap[community] = it }
            categories[AvatarType.AVATAR_TYPE_CAUSE.value]?.let { if (it.isNotEmpty()) communitiesCategoryMapNGO[community] = it }
        }
        // Swaps the loading view for the form and its next button.
        loading.visibility = View.GONE
        first_screen.visibility = View.VISIBLE
        material_button_next.visibility = View.VISIBLE
    }

    /** Drops the category choices before the circles are loaded again. */
    fun clearCommunities() {
        peopleCategoryMap.clear()
        businessCategoryMap.clear()
        communitiesCategoryMapNGO.clear()
    }

    /** A closed chip of the activity row: the category is unselected in both chip rows. */
    fun onChipClosed(community: Community, categoryName: String, chip: View) {
        (selectedCategoriesMap[community] as ArrayList<String>?)?.remove(categoryName)
        selected_items_group.removeView(chip)
        getSearchDialog(this).selectedItemsChipGroup.removeView(
                getSearchDialog(this).selectedItemsChipGroup.findViewWithTag(chip.tag))
        getSearchDialog(this).suggestionsAdapter.notifyDataSetChanged()
    }

    /**
     * Adds chips for one selection in two places: a new chip in the search dialog's row on every
     * call, and one in the activity row only when no chip with the same tag is there yet. Both
     * carry the tag "<community>###<category>", which lets either row find the other's chip.
     */
    fun addChip(community: Community, categoryName: String) {
        // Chip tag format: <community><categorySeparator><category name>;
        // the close listener splits the tag to get the category name
        val selectedChip = LayoutInflater.from(this).inflate(R.layout.chip_layout, null, true) as Chip
        selectedChip.text = categoryName
        selectedChip.tag = "$community$categorySeparator$categoryName"

        // For setting default chip icon and chip background color, if category is business type
        if (businessCategoryMap[community]?.contains(categoryName) == true
                && (selectedAvatarType == AvatarType.AVATAR_TYPE_BUSINESS || selectedAvatarType == AvatarType.AVATAR_TYPE_PEOPLE)) {
            selectedChip.setCheckedIconResource(R.drawable.ic_avatar_type_business_chip)
            selectedChip.setChipIconResource(R.drawable.ic_avatar_type_business_chip)
            selectedChip.setChipBackgroundColorResource(R.color.business_chip_background_selector)
        } else {
            if (selectedAvatarType == AvatarType.AVATAR_TYPE_CAUSE) {
                selectedChip.setCheckedIconResource(R.drawable.ic_avatar_type_cause_chip)
                selectedChip.setChipIconResource(R.drawable.ic_avatar_type_cause_chip)
                selectedChip.setChipBackgroundColorResource(R.color.cause_chip_background_color_selector)
            }
        }

        // For setting close icon in chips
        selectedChip.isCloseIconEnabled = true
        selectedChip.setCloseIconResource(R.drawable.ic_cross_mark_white)
        selectedChip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.white))
        // Closing a dialog chip removes its category, e.g. tag "X###Yoga" splits into ["X",
        // "Yoga"] and "Yoga" is removed; it then drops the matching activity chip and itself and
        // refreshes the suggestions.
        selectedChip.setOnCloseIconClickListener { v ->
            val list = selectedCategoriesMap[community] as ArrayList<String>
            val tag = v.tag as String
            list.remove(tag.split(categorySeparator)[1])

            selected_items_group.removeView(selected_items_group.findViewWithTag(v.tag))
            getSearchDialog(this).selectedItemsChipGroup.removeView(v as Chip)
            getSearchDialog(this).suggestionsAdapter.notifyDataSetChanged()
        }
        selectedChip.isChecked = true
        selectedChip.isCheckable = false
        searchDialog.addSelectedChip(selectedChip)

        // After adding chip, handle chip list container layout changes
        searchDialog.chipGroupContainer.addOnLayoutChangeListener(SearchLayoutChangeListener(searchDialog))
        if (selected_items_group.findViewWithTag<View?>("$community$categorySeparator$categoryName") == null) {
            val selectedChip = LayoutInflater.from(this).inflate(
                    R.layout.chip_layout, null, true) as Chip
            selectedChip.text = categoryName
            selectedChip.tag = "$community$categorySeparator$categoryName"

            // For setting default chip icon and chip background color, if category is business type
            if (businessCategoryMap[community]?.contains(categoryName) == true
                    && (selectedAvatarType == AvatarType.AVATAR_TYPE_BUSINESS || selectedAvatarType == AvatarType.AVATAR_TYPE_PEOPLE)) {
                selectedChip.setCheckedIconResource(R.drawable.ic_avatar_type_business_chip)
                selectedChip.setChipIconResource(R.drawable.ic_avatar_type_business_chip)
                selectedChip.setChipBackgroundColorResource(R.color.business_chip_background_selector)
            } else {
                if (selectedAvatarType == AvatarType.AVATAR_TYPE_CAUSE) {
                    selectedChip.setCheckedIconResource(R.drawable.ic_avatar_type_cause_chip)
                    selectedChip.setChipIconResource(R.drawable.ic_avatar_type_cause_chip)
                    selectedChip.setChipBackgroundColorResource(R.color.cause_chip_background_color_selector)
                }
            }

            // For setting close icon in chips
            selectedChip.isCloseIconEnabled = true
            selectedChip.setCloseIconResource(R.drawable.ic_cross_mark_white)
            selectedChip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.white))
            // Closing an activity-row chip is handled by ChipCloseListener, which gets the
            // community and category.
            selectedChip.setOnCloseIconClickListener(ChipCloseListener(this, community, categoryName))
            selectedChip.isChecked = true
            selectedChip.isCheckable = false
            selected_items_group.addView(selectedChip)
        }
    }

    override fun onItemClicked(obj: Community) {
        val category = obj as Community?
    }

    /**
     * Recreates chips for all current selections; the activity row skips tags it already holds,
     * while the dialog row gets a new chip for each.
     */
    override fun onMultipleSelectionStarted() {
        for (map in selectedCategoriesMap) {
            for (category in map.value) {
                addChip(map.key, category)
            }
        }
    }

    /**
     * Toggles one category: a picked one is removed from the map and from both chip rows by tag;
     * any other is appended to the community's list, created on first use, and gets chips.
     */
    override fun onItemSelected(obj: Community, child: List<String>, position: Int) {
        val group = obj as Community
        val children = child as List<String>?
        if (selectedCategoriesMap.containsKey(group) &&
                selectedCategoriesMap[group]!!.contains(children!![position])) {
            selectedCategoriesMap[group]?.let { it ->
                (it as ArrayList<String>).remove(children[position])
            }

            val chipKey = "$group$categorySeparator${children[position]}"
            getSearchDialog(this).selectedItemsChipGroup.removeView(
                    getSearchDialog(this).selectedItemsChipGroup.findViewWithTag(chipKey))

            selected_items_group.removeView(selected_items_group.findViewWithTag(chipKey))
        } else {

            // If the `selectedCategoriesMap` doesn't contain group, create a list and
            // add it to map.
            // If the `selectedCategoriesMap` already contains group then simply add category
            // to existing category list
            val list = (selectedCategoriesMap[group] as ArrayList<String>?) ?: ArrayList()
            list.add(children!![position])
            selectedCategoriesMap[group] = list
            addChip(group, children[position])
        }

        // Only people avatars keep the dialog open for picking several categories; other types
        // close it after each toggle.
        if (selectedAvatarType != AvatarType.AVATAR_TYPE_PEOPLE) {
            getSearchDialog(this).dialog.dismiss()
        }
    }

    /**
     * A community without a list counts as having nothing picked.
     */
    override fun isItemSelected(obj: Community, items: List<String>, position: Int): Boolean {
        val group = obj as Community?
        val children = items as List<String>?
        return selectedCategoriesMap[group]?.contains(children!![position]) ?: false
    }

    override fun getSubItems(items: List<String>, position: Int): String {
        val list = items as List<String>?
        return list!![position]
    }

    val createAvatarPresenter: CreateAvatarContract.Presenter
        get() = presenter

    /**
     * Toggles the advanced settings panel, turning the arrow 180 degrees when it opens and back to
     * 0 when it closes.
     */
    override fun finishScreen() {
        if (visible_view_child_advanced_settings.visibility == View.GONE) {
            visible_view_child_advanced_settings.visibility = View.VISIBLE
            image_view_advanced_settings.rotation = 180F
        } else {
            visible_view_child_advanced_settings.visibility = View.GONE
            image_view_advanced_settings.rotation = 0F
        }
    }

    /**
     * Keeps, per community, the categories containing the trimmed query, ignoring case, sorted
     * with sortComparator; communities left empty are dropped. Example: {A: ["Music", "art"], B:
     * ["Sports"]} with query " AR " keeps only A: ["art"]. A null or blank query keeps every
     * category.
     */
    fun filterCategories(map: HashMap<Community, List<String>>
                                 , query: String?): Map<Community, List<String>> {

        val filteredCategoryMap = HashMap<Community, List<String>>()

        for (communityEntry in map) {
            val categoryList = ArrayList<String>()
            if (query != null && query.trim().isNotEmpty()) {
                for (categoryName in communityEntry.value) {
                    // query check is case insensitive
                    if (categoryName.lowercase()
                                    .contains(query.lowercase().trim())) {
                        categoryList.add(categoryName)
                    }
                }
            } else {
                categoryList.addAll(communityEntry.value)
            }

            if (categoryList.size > 0) {
                filteredCategoryMap[communityEntry.key] = categoryList.sortedWith(sortComparator)
            }
        }
        // Communities are sorted by name, and compareValues puts a null name first.
        return filteredCategoryMap.toSortedMap(
                Comparator { first: Community, second: Community -> compareValues(first.name, second.name) })
    }
}
