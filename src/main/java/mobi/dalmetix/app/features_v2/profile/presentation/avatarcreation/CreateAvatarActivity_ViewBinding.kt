/*
 * Binds the avatar-creation form's views into CreateAvatarActivity fields by id and attaches two
 * debounced click handlers. The finish handler runs only when the activity's validator passes. It
 * reads every field and helper view holder, builds an Avatar, and stores it with the media on the
 * presenter. It then does one of three things: hands an unrecognised category to the view, creates
 * the avatar when the primary number equals the profile's, or shows a warning with the number.
 * unbind releases nothing.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.google.android.material.textfield.TextInputEditText
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.Tab
import net.rimoto.intlphoneinput.IntlPhoneInput

class CreateAvatarActivity_ViewBinding @UiThread
constructor(activity: CreateAvatarActivity, view: View) : Unbinder {
    override fun unbind() {
    }

    init {
        // findRequiredViewAsType throws when the id is missing from the layout or its view has
        // another type, so the layout must contain all of these.
        activity.avatarPhone = Utils.findRequiredViewAsType(view, R.id.phone_input, "field 'avatarPhone'", IntlPhoneInput::class.java)
        activity.avatarLocation = Utils.findRequiredViewAsType(view, R.id.text_input_avatar_location, "field 'avatarLocation'", TextInputEditText::class.java)
        activity.avatarCategory = Utils.findRequiredViewAsType(view, R.id.auto_complete_edit_text_view_category, "field 'avatarCategory'", AutoCompleteTextView::class.java)
        activity.avatarPicView = Utils.findRequiredViewAsType(view, R.id.image_view_pic_upload, "field 'avatarPicView'", CircleImageView::class.java)
        activity.avatarDescription = Utils.findRequiredViewAsType(view, R.id.auto_complete_description, "field 'avatarDescription'", AppCompatMultiAutoCompleteTextView::class.java)
        activity.createAvatarSettingsScrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view_create_avatar_settings, "field 'createAvatarSettingsScrollView'", ScrollView::class.java)
        activity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar_circular_loading_create_avatar, "field 'progressBar'", ProgressBar::class.java)
        activity.avatarName = Utils.findRequiredViewAsType(view, R.id.text_input_avatar_name, "field 'avatarName'", TextInputEditText::class.java)
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // cannot submit twice.
        Utils.findRequiredView(view, R.id.text_view_advanced_settings, "method 'onAdvancedSettingsClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                (activity.presenter as CreateAvatarPresenterImpl).view.showRetry()
            }
        })
        Utils.findRequiredView(view, R.id.button_finish, "method 'onFinishClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                if (activity.validationManager.validate()) {
                    val presenter = activity.presenter as CreateAvatarPresenterImpl
                    val nickName = activity.getTrimmedText(activity.avatarName)
                    val category = activity.getTrimmedText(activity.avatarCategory)
                    val countryCode = activity.getPhoneCountryCode(activity.avatarPhone)
                    val number = activity.getPhoneNumberDigits(activity.avatarPhone)
                    // The location field's tag must already hold an Address, because a null or
                    // differently typed tag makes this cast throw.
                    val address = activity.avatarLocation.tag as Address
                    val bio = activity.getTrimmedText(activity.avatarDescription)
                    val media = activity.media
                    val availabilities = activity.availabilityViewHolder.collectAvailabilities()
                    val contactInfo = activity.contactDetailsViewHolder.buildContactInfo()
                    val tabType = activity.tabType

                    val avatar = Avatar(true, true)
                    // The card belongs to the signed-in user, whose id the create request's path takes.
                    avatar.setUserId(presenter.profile?.userId)
                    avatar.name = nickName
                    avatar.category = category
                    // The primary phone is added before any alternate one, so it comes first in
                    // the list.
                    avatar.phones.add(Phone("primary", countryCode, number.toLong()))
                    // The contact details come first: the address is kept in them.
                    avatar.contactInfo = contactInfo
                    // The formatted text and the whole Address are both stored: one as the display
                    // address, the other as the location.
                    avatar.setAddress(address.formattedAddress)
                    avatar.setLocation(address)
                    avatar.description = bio
                    avatar.availabilities = availabilities
                    // Only the PEOPLE tab maps to the people type, and any other tab maps to
                    // business.
                    avatar.avatarType = if (tabType == Tab.PEOPLE) AvatarType.AVATAR_TYPE_PEOPLE else AvatarType.AVATAR_TYPE_BUSINESS
                    if (contactInfo.alternatePhone != null) {
                        avatar.addPhone(contactInfo.alternatePhone)
                    }
                    // The avatar and media are stored on the presenter before branching, so they
                    // stay there whichever outcome follows.
                    presenter.avatar = avatar
                    presenter.media = media

                    // A category outside the known list is handed to the view instead of creating the avatar
                    val isUnknownCategory = presenter.members?.none { category.equals(it, ignoreCase = true) } ?: true
                    if (isUnknownCategory) {
                        presenter.view.showAvatarType(category,
                                if (tabType == Tab.PEOPLE) AvatarType.AVATAR_TYPE_PEOPLE else AvatarType.AVATAR_TYPE_BUSINESS)
                    } else if (presenter.profile?.phoneNumber == number) {
                        // This picks the primary phone added above so it can be tagged with the
                        // profile's phone type before the request is sent.
                        val phone = avatar.getPhonesByType("primary")[0]
                        phone.numberType = presenter.profile?.phoneType
                        presenter.view.showEmpty()
                        presenter.view.clearForm()
                        // The form is cleared before the request starts, and the presenter's
                        // observer receives the result.
                        presenter.avatarCreationUseCase.execute(avatar, media, presenter.AvatarCreationObserver())
                    } else {
                        // A primary number other than the current profile's goes to the view first
                        presenter.view.showWarning(countryCode + number)
                    }
                    // The keyboard is hidden after every valid submission, whichever branch ran.
                    activity.toggleKeyboard(false)
                } else {
                    // A failed validation creates nothing and only scrolls the form back.
                    activity.scrollToCategory()
                }
            }
        })
    }
}
