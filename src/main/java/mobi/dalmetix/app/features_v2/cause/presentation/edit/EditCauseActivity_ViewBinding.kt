/*
 * Binds the edit-cause screen's views to fields on an EditCauseActivity and attaches click
 * handlers that call into its presenter, cast to EditCausePresenterImpl. All lookups run once in
 * the constructor against the given root view, so the layout must already contain every required
 * id with the expected type. Click handlers read target state when clicked, not when bound, so the
 * presenter and the fields must be set before any tap. The finish handler validates the form and
 * builds a Cause from the fields and presenter state. It then either routes back for phone
 * confirmation or hands the cause to causeManager for update.
 */
package mobi.dalmetix.app.features_v2.cause.presentation.edit

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Toast

import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

import butterknife.Unbinder

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import de.hdodenhof.circleimageview.CircleImageView

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Phone

import net.rimoto.intlphoneinput.IntlPhoneInput

import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import app.causes.edit.EditCauseAlbumPermissionListener
import app.causes.edit.EditCauseProfilePermissionListener

/**
 * Built on the UI thread with the activity and its root view; the constructor does all binding as
 * a side effect and keeps neither argument.
 */
class EditCauseActivity_ViewBinding @UiThread constructor(
    target: EditCauseActivity,
    view: View
) : Unbinder {
    init {
        target.avatarPhone = Utils.findRequiredViewAsType<IntlPhoneInput>(view,
            R.id.phone_input, "field 'avatarPhone'",
            IntlPhoneInput::class.java)
        // clickView is reused for each clickable view: it is first found as a plain View so a
        // listener can be set, then cast for the field assignment.
        var clickView: View = Utils.findRequiredView(view,
            R.id.text_input_avatar_location,
            "field 'avatarLocation' and method 'onLocationClick'")
        target.avatarLocation = Utils.castView<TextInputEditText>(clickView,
            R.id.text_input_avatar_location, "field 'avatarLocation'",
            TextInputEditText::class.java)
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap runs doClick
        // once.
        clickView.setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            val presenter =
                target.presenter as  EditCausePresenterImpl
            // Tapping the location field only hides the keyboard; the field's tag is read later as
            // its Address.
            presenter.view.hideEditKeyboard()
          }
        })
        clickView = Utils.findRequiredView(view,
            R.id.text_input_avatar_category,
            "field 'avatarCategory' and method 'onAvatarCategoryClick'")
        // The cast result is discarded; the call only checks that the view is a TextInputEditText.
        Utils.castView<TextInputEditText>(clickView,
            R.id.text_input_avatar_category, "field 'avatarCategory'",
            TextInputEditText::class.java)
        clickView.setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            val presenter =
                target.presenter as  EditCausePresenterImpl
            // pickerMode is set before the picker opens and is passed to it. If avatarsByType
            // has no "cause" entry, no picker opens but the mode still becomes 0.
            presenter.causeKind = 0
            // A null community or a null avatarsByType map also stops the chain; otherwise the
            // "cause" list goes to requestPermissions as an array, together with causeKind.
            presenter.community?.avatarsByType?.get("cause")?.let {
              presenter.view.requestPermissions(presenter.causeKind, it.toTypedArray())
            }
          }
        })
        clickView = Utils.findRequiredView(view,
            R.id.text_input_avatar_type, "field 'avatarType' and method 'onAvatarTypeClick'")
        Utils.castView<TextInputEditText>(clickView,
            R.id.text_input_avatar_type, "field 'avatarType'",
            TextInputEditText::class.java)
        clickView.setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            val presenter =
                target.presenter as  EditCausePresenterImpl
            // Same field as the category click, set to 1 instead of 0, followed by message
            // resource 1.
            presenter.causeKind = 1
            presenter.view.showEditMessageResId(1)
          }
        })
        target.avatarAbout = Utils.findRequiredViewAsType<TextInputEditText>(
            view,
            R.id.text_input_about, "field 'avatarAbout'",
            TextInputEditText::class.java)
        // These two are layouts, not edit texts; their inner editText is read on finish.
        target.givingTuesdayUrl = Utils.findRequiredViewAsType<TextInputLayout>(
            view,
            R.id.text_input_layout_giving_tuesday_url,
            "field 'givingTuesdayUrl'",
            TextInputLayout::class.java)
        target.guideStarProfileUrl = Utils.findRequiredViewAsType<TextInputLayout>(
            view,
            R.id.text_input_layout_guidestar_profile_url,
            "field 'guideStarProfileUrl'",
            TextInputLayout::class.java)
        clickView = Utils.findRequiredView(view,
            R.id.image_view_pic_upload, "field 'avatarPicView' and method 'onImageUploadClick'")
        target.avatarPicView = Utils.castView<CircleImageView>(clickView,
            R.id.image_view_pic_upload,
            "field 'avatarPicView'",
            CircleImageView::class.java)
        clickView.setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            val presenter =
                target.presenter as  EditCausePresenterImpl
            // Both photo paths ask for the same storage permission, and the result is routed only
            // by which listener is passed.
            presenter.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
              EditCauseProfilePermissionListener(presenter))
          }
        })
        target.avatarOrganizationName = Utils.findRequiredViewAsType<AppCompatMultiAutoCompleteTextView>(
            view,
            R.id.auto_complete_organization_name,
            "field 'avatarOrganizationName'",
            AppCompatMultiAutoCompleteTextView::class.java)
        // Looked up only so that a missing or wrongly typed scroll view fails here; nothing keeps
        // it.
        Utils.findRequiredViewAsType<ScrollView>(
            view,
            R.id.scroll_view_create_avatar_settings,
            "field 'createAvatarSettingsScrollView'",
            ScrollView::class.java)
        target.progressBar = Utils.findRequiredViewAsType<ProgressBar>(
            view,
            R.id.progress_bar_circular_loading_create_avatar , "field 'progressBar'",
            ProgressBar::class.java)
        target.avatarName = Utils.findRequiredViewAsType<TextInputEditText>(
            view,
            R.id.text_input_avatar_name ,"field 'avatarName'",
            TextInputEditText::class.java)
        clickView = Utils.findRequiredView(view, R.id.remove_profile_pic_button , "field 'removeProfilePicButton' and method 'onRemoveProfilePicClick'")
        Utils.castView<ImageView>(clickView,R.id.remove_profile_pic_button,  "field 'removeProfilePicButton'",
          ImageView::class.java)
        clickView.setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            // Clears the chosen media and restores the placeholder drawable, finding both views
            // again through target.
            target.media = null
            target.findViewById<ImageView>(R.id.remove_profile_pic_button).visibility = View.GONE
            target.findViewById<CircleImageView>(R.id.image_view_pic_upload).setImageResource(R.drawable.event_upload_pic) }
        })
        clickView = Utils.findRequiredView(view, R.id.layout_add_photos , "method 'onAddImageClick'")
        clickView.setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            val presenter =
                target.presenter as  EditCausePresenterImpl
            presenter.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
              EditCauseAlbumPermissionListener(presenter))
          }
        })
        clickView = Utils.findRequiredView(view, R.id.button_finish, "method 'onFinishClick'")
        clickView.setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            // validate() gates the whole save; on false only a toast is shown.
            if (target.validationManager.validate()) {
              val presenter = target.presenter as  EditCausePresenterImpl
              val name = target.getTrimmedText(target.avatarName)
              val organizationName = target.getTrimmedText(target.avatarOrganizationName)
              // The tag must already hold an Address, or this cast throws.
              val address = target.avatarLocation.tag as Address
              val also = target.getTrimmedText(target.avatarAbout)
              // The country code gets a "+" prefix, so code 44 gives "+44"; phoneNumber must be
              // non-null.
              val phone =  (
                  "+" + target.avatarPhone.phoneNumber!!.countryCode)
              val number = target.getPhoneNumberText(target.avatarPhone)
              val acontact = (
                  target.contactDetailsViewHolder.buildContactInfo())
              val availabilities = target.availabilityTimeViewHolder.collectAvailabilities()
              val givingTuesdayURL = target.getTrimmedText(target.givingTuesdayUrl.editText)
              val guideStarProfileURL = target.getTrimmedText(target.guideStarProfileUrl.editText)
              val alterContact = target.resultOk
              // hidden keeps the existing cause's value, or false for a new cause. The only phone
              // at this point is primary, and number must be all digits or toLong throws.
              val causeInfo =
                  Cause(
                      null, null, presenter.causeTitle, presenter.tags,
                  presenter.categories, name, also, organizationName,
                  null, arrayListOf(
                  Phone("primary", phone,
                      number!!.toLong()
              )), acontact, address,
              availabilities, null, null, null, null,
              presenter.cause?.hidden ?: false, null, null,
              null, null)
              // An exact, case-sensitive match on "Live Truck" selects live location mode; any
              // other category list, including an empty one, selects static.
              if (presenter.categories.contains("Live Truck")) {
                causeInfo.locationMode = Location.LocationMode.LOCATION_MODE_LIVE.code
              } else {
                causeInfo.locationMode = Location.LocationMode.LOCATION_MODE_STATIC.code
              }
              // Copies the picked address's formatted text into the contact's first address line.
              acontact.address1 = address.formattedAddress
              if (acontact.getAlternatePhone() != null) {
                // phones is the list built just above, so the alternate phone is appended after
                // the primary.
                causeInfo.phones!!.add(
                    Phone("alternate", acontact.getAlternatePhone()
                          .countryCode, acontact.getAlternatePhone()
                      .number))
              }
              causeInfo.additionalInfo = Cause.AdditionalInfo(null, null, null, null, null, null,
                  guideStarProfileURL, givingTuesdayURL, null, null, null)
              val phoneNumber = number!!.toLong()
              // Starts as true, so a new cause, an existing one with no primary phone, or a null
              // first entry all count as changed.
              var shouldConfirmAlternateContact = true
              val currentCauseData: Cause?
              currentCauseData = presenter.cause
              if (currentCauseData != null) {
                val myphones: List<Phone?>? =
                    currentCauseData
                        .findPhonesByType("primary")
                if (myphones != null && !myphones.isEmpty()) {
                  val originalphone = Phone("", phone, phoneNumber)
                 // Example: a stored primary "+44"/123 against an entered "+44"/123 gives false,
                 // so no confirmation is needed; "+44"/124 gives true.
                 shouldConfirmAlternateContact = myphones[0]?.let {
                    originalphone.getCountryCode() != it!!.countryCode ||
                        originalphone.getNumber() != it!!.getNumber()
                  } ?: true
                }
              }
              // presenter.cause is replaced only after the comparison above, which must read the
              // old value.
              presenter.cause = causeInfo
              val currentUser = presenter.currentUser
              // currentUser must be set before finish is tapped.
              val userPhone = currentUser!!.phone
              // A changed primary phone that is not the user's own number has to be confirmed first
              if ((userPhone == null || userPhone.getNumber() != phoneNumber && !alterContact) &&
                  shouldConfirmAlternateContact) {
                presenter.view.navigateBackFromEdit()
              } else {
                // On the save path, pickEditImage runs before the update is sent.
                presenter.view.pickEditImage()
                // The primary phone takes the user's numberType; the cast expects findPhonesByType
                // to return an ArrayList with at least one entry.
                userPhone?.let {
                  (causeInfo.findPhonesByType("primary") as ArrayList<Phone>)[0].numberType =
                         presenter.currentUser!!.phone.numberType
                }
                // The result comes back through presenter.UpdateCallback, an inner instance tied
                // to this presenter.
                presenter.causeManager.updateCause(presenter.causeId, causeInfo, null,
                    presenter.UpdateCallback())
              }
              val inputMethodManager =
                  target.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            } else {
            // On failed validation a fixed message is shown and the fields stay as entered.
            Toast.makeText(
            target, "Please check your details",
         Toast . LENGTH_SHORT).show()
            }
          }
        })
    }

  // No view references are kept, so there is nothing to clear.
  override fun unbind() {
  }

}
