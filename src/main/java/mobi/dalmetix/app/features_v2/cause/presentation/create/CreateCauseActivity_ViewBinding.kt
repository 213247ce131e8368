/*
 * ButterKnife-style binder for CreateCauseActivity. The init block finds each required view,
 * stores it on the activity's fields, and sets debounced click listeners that work through the
 * activity's presenter. The finish listener checks the form and builds a Cause from the fields,
 * with its phones, contact info, location mode and extra links. It then either stores the cause as
 * pending or sends it through createCause. Binding must run after the layout is in place, because
 * each lookup throws when its id is missing.
 */
package mobi.dalmetix.app.features_v2.cause.presentation.create

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import de.hdodenhof.circleimageview.CircleImageView

import app.causes.create.CreateCausePermissionListener

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Phone

import net.rimoto.intlphoneinput.IntlPhoneInput

/**
 * Binds CreateCauseActivity's views and click handlers, in the form of EditCauseActivity_ViewBinding.
 * Every handler casts target.presenter to CreateCausePresenterImpl.
 */
class CreateCauseActivity_ViewBinding @UiThread constructor(
    target: CreateCauseActivity,
    view: View
) : Unbinder {
    /**
     * Each findRequired call throws an IllegalStateException that names the quoted field or method
     * when the id is missing from the layout, so a renamed id fails at bind time.
     */
    init {
        target.avatarName = Utils.findRequiredViewAsType(view, R.id.text_input_avatar_name,
            "field 'avatarName'", TextInputEditText::class.java)
        target.avatarOrganizationName = Utils.findRequiredViewAsType(view, R.id.text_input_organization_name,
            "field 'avatarOrganizationName'", AppCompatMultiAutoCompleteTextView::class.java)
        target.avatarAbout = Utils.findRequiredViewAsType(view, R.id.text_intent_avatar_about,
            "field 'avatarAbout'", TextInputEditText::class.java)
        target.avatarPhone = Utils.findRequiredViewAsType(view, R.id.text_input_description,
            "field 'avatarPhone'", IntlPhoneInput::class.java)
        target.givingTuesdayUrl = Utils.findRequiredViewAsType(view, R.id.edit_text_giving_tuesday_url,
            "field 'givingTuesdayUrl'", TextInputLayout::class.java)
        target.guideStarProfileUrl = Utils.findRequiredViewAsType(view, R.id.edit_text_guide_star_profile_url,
            "field 'guideStarProfileUrl'", TextInputLayout::class.java)
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar,
            "field 'progressBar'", ProgressBar::class.java)
        // clickView is reused: each view that is both a field and a click target is found once,
        // cast to its field type and then given its listener.
        var clickView: View = Utils.findRequiredView(view, R.id.image_view_pic_upload,
            "field 'avatarPicView' and method 'onImageUploadClick'")
        target.avatarPicView = Utils.castView(clickView, R.id.image_view_pic_upload,
            "field 'avatarPicView'", CircleImageView::class.java)
        clickView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // Picking a picture first asks for the storage write permission; the
                // CreateCausePermissionListener gets the presenter so it can act on the result.
                val presenter = target.presenter as CreateCausePresenterImpl
                presenter.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                    CreateCausePermissionListener(presenter))
            }
        })
        clickView = Utils.findRequiredView(view, R.id.text_input_avatar_location,
            "field 'avatarLocation' and method 'onLocationClick'")
        target.avatarLocation = Utils.castView(clickView, R.id.text_input_avatar_location,
            "field 'avatarLocation'", TextInputEditText::class.java)
        clickView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                (target.presenter as CreateCausePresenterImpl).view.hideKeyboard()
            }
        })
        // The category sheet gets the community's cause categories; the type sheet has one page.
        Utils.findRequiredView(view, R.id.text_input_avatar_category, "method 'onAvatarCategoryClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    val presenter = target.presenter as CreateCausePresenterImpl
                    // pickerMode tells onCategoriesSelected where the picked names go: 0 fills
                    // causeTitle and tags, 1 fills categories.
                    presenter.pickerMode = 0
                    presenter.view.showBottomSheet(0)
                }
            })
        Utils.findRequiredView(view, R.id.text_input_avatar_type, "method 'onAvatarTypeClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    val presenter = target.presenter as CreateCausePresenterImpl
                    // Mode 1 sends the next selection into presenter.categories, and the finish
                    // handler later checks that list for "Live Truck".
                    presenter.pickerMode = 1
                    presenter.view.showMessageResId(1)
                }
            })
        Utils.findRequiredView(view, R.id.image_view_advanced_settings, "method 'onAdvancedSettingsClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    (target.presenter as CreateCausePresenterImpl).view.showUnsavedChangesDialog()
                }
            })
        Utils.findRequiredView(view, R.id.button_finish, "method 'onFinishClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    // Both checks must pass: a location field that holds text but has no Address
                    // tag still fails and only shows the toast.
                    if (!target.validationManager.validate() || target.avatarLocation.tag !is Address) {
                        Toast.makeText(target, "Please check your details", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val presenter = target.presenter as CreateCausePresenterImpl
                    val address = target.avatarLocation.tag as Address
                    // phoneNumber!! throws a NullPointerException when the phone input holds no
                    // parsed number; for example, country code 1 becomes "+1".
                    val countryCode = "+" + target.avatarPhone.phoneNumber!!.countryCode
                    val number = target.avatarPhone.phoneNumber!!.nationalNumber
                    val contactInfo = target.contactDetailsViewHolder.buildContactInfo()
                    contactInfo.address1 = address.formattedAddress
                    // The primary number is always the first entry, which the direct path below
                    // relies on when it writes to phones[0]; an alternate number from the contact
                    // details follows it.
                    val phones = arrayListOf(Phone("primary", countryCode, number))
                    contactInfo.alternatePhone?.let { phones.add(Phone("alternate", it.countryCode, it.number)) }
                    val cause = Cause(
                        category = presenter.causeTitle,
                        secondaryCategories = presenter.tags,
                        subCategories = presenter.categories,
                        name = target.getTrimmedText(target.avatarName),
                        description = target.getTrimmedText(target.avatarAbout),
                        legalName = target.getTrimmedText(target.avatarOrganizationName),
                        phones = phones,
                        contactInfo = contactInfo,
                        location = address,
                        availabilities = target.availabilityTimeViewHolder.collectAvailabilities())
                    // The location mode is live only if "Live Truck" is among the names picked on
                    // the type sheet (pickerMode 1); otherwise it is static.
                    cause.locationMode = if (presenter.categories.contains("Live Truck"))
                        Location.LocationMode.LOCATION_MODE_LIVE.code else Location.LocationMode.LOCATION_MODE_STATIC.code
                    // Only the seventh and eighth arguments carry values, guideStarProfileUrl and
                    // then givingTuesdayUrl; swapping them would store each link in the other's
                    // slot.
                    cause.additionalInfo = Cause.AdditionalInfo(null, null, null, null, null, null,
                        target.getTrimmedText(target.guideStarProfileUrl.editText),
                        target.getTrimmedText(target.givingTuesdayUrl.editText), null, null, null)
                    // A number other than the user's own is checked by OTP first; the OTP result
                    // (request code 200) then sends the pending cause.
                    val userPhone = presenter.currentUser?.phone
                    // Only the national number is compared, not the country code: for a user with
                    // 5551234, a form with 5551234 sends directly, while 5559999 stores the cause
                    // as pending and calls navigateBack. A true resultOk skips this check.
                    if (!target.resultOk && (userPhone == null || userPhone.number != number)) {
                        presenter.pendingCause = cause
                        presenter.view.navigateBack()
                    } else {
                        // On the direct path the primary phone takes the user's stored numberType;
                        // with no user phone it keeps whatever the Phone constructor set.
                        userPhone?.let { phones[0].numberType = it.numberType }
                        presenter.createCause(cause)
                    }
                }
            })
    }

    /**
     * Nothing is released here; the views and listeners stay attached to the activity after
     * unbind.
     */
    override fun unbind() {
    }
}
