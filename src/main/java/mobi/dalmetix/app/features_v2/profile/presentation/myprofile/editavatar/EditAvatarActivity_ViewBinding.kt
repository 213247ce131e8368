/*
 * Binds the avatar-editing activity's views to its fields and attaches click handlers, all at
 * construction, and routes each click to the activity's presenter cast to EditAvatarPresenterImpl.
 * The finish handler validates the form and reads every input. It writes the values into the
 * presenter's avatar and merges the primary and alternate phones. It then either sets the avatar
 * image, opens the gallery, or saves through updateMyAvatarUseCase. The photo areas request
 * storage permission and pass a callback that decides between the profile picture and the album.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar

import android.Manifest
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import app.ViewIds
import app.profile.editavatar.ui.EditAlbumPermissionCallback
import app.profile.editavatar.ui.EditProfilePicPermissionCallback
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.google.android.material.textfield.TextInputEditText
import de.hdodenhof.circleimageview.CircleImageView
import app.util.AppUtils
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Phone
import net.rimoto.intlphoneinput.IntlPhoneInput

class EditAvatarActivity_ViewBinding @UiThread constructor(target: EditAvatarActivity, source: View) : Unbinder {

    /**
     * Each findRequired lookup throws if its id is absent from source, so a layout missing any of
     * these views fails here rather than on a later click.
     */
    init {
        val avatarActivity = target
        target.avatarPhone = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'avatarPhone'", IntlPhoneInput::class.java)
        val locationView = Utils.findRequiredView(source, R.id.text_input_avatar_location, "field 'avatarLocation' and method 'onLocationSelectClick'")
        target.avatarLocation = Utils.castView(locationView, R.id.text_input_avatar_location, "field 'avatarLocation'", TextInputEditText::class.java)
        // Despite the recorded method name, a tap on the location field only asks the presenter's
        // view to show the keyboard.
        locationView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                (target.presenter as EditAvatarPresenterImpl).view.showKeyboard()
            }
        })
        target.avatarCategory = Utils.findRequiredViewAsType(source, R.id.auto_complete_edit_text_view_category, "field 'avatarCategory'", AutoCompleteTextView::class.java)
        val picView = Utils.findRequiredView(source, R.id.image_view_pic_upload, "field 'avatarPicView' and method 'onImageUploadClick'")
        target.avatarPicView = Utils.castView(picView, R.id.image_view_pic_upload, "field 'avatarPicView'", CircleImageView::class.java)
        // Both photo areas request the same permission; only the callback type differs, and it
        // tells the presenter whether the result is for the profile picture or for the album.
        picView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                (target.presenter as EditAvatarPresenterImpl)
                        .requestPermission(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                EditProfilePicPermissionCallback(target.presenter as EditAvatarPresenterImpl)
                        )
            }
        })
        target.avatarDescription = Utils.findRequiredViewAsType(source, R.id.auto_complete_description, "field 'avatarDescription'", AppCompatMultiAutoCompleteTextView::class.java)
        target.createAvatarSettingsScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_create_avatar_settings, "field 'createAvatarSettingsScrollView'", ScrollView::class.java)
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_circular_loading_create_avatar, "field 'progressBar'", ProgressBar::class.java)
        target.avatarName = Utils.findRequiredViewAsType(source, R.id.text_input_avatar_name, "field 'avatarName'", TextInputEditText::class.java)
        Utils.findRequiredView(source, R.id.layout_add_photos, "method 'onAddImageClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                (target.presenter as EditAvatarPresenterImpl)
                        .requestPermission(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                EditAlbumPermissionCallback(target.presenter as EditAvatarPresenterImpl)
                        )
            }
        })
        val button = Utils.findRequiredView(source, R.id.button_finish, "method 'onFinishClick'")
        button.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                // If validation fails, nothing on the avatar changes and the form scrolls to the
                // category field instead.
                if (target.validationManager.validate()) {
                    val activity = target
                    val p = activity.presenter as EditAvatarPresenterImpl

                    var isPhoneSame = false

                    val avatarName = activity.getTrimmedText(activity.avatarName)
                    val avatarCategory = activity.getTrimmedText(activity.avatarCategory)
                    // The country code is joined after a leading "+", so this value is never empty
                    // and the check below turns on the national number alone.
                    val phoneNumber = AppUtils.newBuilder("+")
                    .append(avatarActivity.avatarPhone.phoneNumber!!.countryCode)
                    .toString()
                    val phoneNumberWithoutCountryCode = activity.getPhoneNumberText(activity.avatarPhone)
                    // This expects the location field's tag to already hold an Address; any other
                    // tag makes the cast throw.
                    val avatarLocation = activity.avatarLocation.tag as Address
                    val avatarDescription = activity.getTrimmedText(activity.avatarDescription)
                    val availabilities = activity.availabilityTimeViewHolder.collectAvailabilities()
                    val contactInfo = activity.contactDetailsViewHolder.buildContactInfo()
                    val avatarType=activity.avatarType

                    val avatar = p.avatar
                    avatar.nickname = avatarName
                    avatar.gender = avatarCategory

                    if(phoneNumber.isNotEmpty() && phoneNumberWithoutCountryCode.isNotEmpty()) {
                        val primaryPhones = avatar.getPhonesByType("primary")
                        if (primaryPhones.size > 0) {
                            val selectedPhone = Phone("", phoneNumber, phoneNumberWithoutCountryCode.toLong())
                            val oldPhone = primaryPhones[0]

                            // This comparison must run before the two lines below overwrite the
                            // old primary phone, or it would always compare the phone with itself
                            // and report it unchanged.
                            isPhoneSame = oldPhone != null && selectedPhone.countryCode == oldPhone.countryCode && selectedPhone.number == oldPhone.number

                            primaryPhones[0].countryCode = phoneNumber
                            primaryPhones[0].number = phoneNumberWithoutCountryCode.toLong()
                        } else {
                            // When the avatar has no primary phone yet, the entered number is
                            // added as a new primary entry instead of being merged into an
                            // existing one.
                            val p = Phone("primary", phoneNumber, phoneNumberWithoutCountryCode.toLong())
                            avatar.getPhones().add(p)
                        }
                    }

                    avatar.location = avatarLocation
                    avatar.setContactInfo(contactInfo)
                    avatar.setAddress(avatarLocation.formattedAddress)
                    avatar.bio = avatarDescription
                    avatar.availabilities = availabilities
                    avatar.avatarType=avatarType

                    // The alternate phone follows the same rule as the primary: update the first
                    // existing "alternate" entry, or else add one.
                    if(contactInfo.alternatePhone != null){
                        var alternatePhones = avatar.getPhonesByType("alternate")
                        if(alternatePhones.size>0){
                            alternatePhones[0].countryCode = contactInfo.alternatePhone.countryCode
                            alternatePhones[0].number = contactInfo.alternatePhone.number
                        }else{
                            avatar.getPhones().add(Phone("alternate", contactInfo.alternatePhone.countryCode, contactInfo.alternatePhone.number))
                        }
                    }

                    p.avatar = avatar

                    var categoryFounded = false
                    val communityMembers = p.communityMembers
                    if (communityMembers != null) {
                        run {
                            val iterator = communityMembers.iterator()
                            while (iterator.hasNext()) {
                                // Matching ignores case, so a typed "abc" counts as found if the
                                // presenter lists "ABC".
                                if (avatarCategory.equals(iterator.next(), ignoreCase = true)) {
                                    categoryFounded = true
                                    return@run
                                }
                            }
                        }
                    }
                    // An unknown category only updates the avatar image for that category and
                    // type; it neither saves nor opens the gallery.
                    if (!categoryFounded) {
                        p.view.setAvatarImage(avatarCategory,avatarType)
                    } else {
                        val me = p.profile!!
                        // The gallery opens only if the entered national number differs both from
                        // the profile's number and from the avatar's previous primary phone;
                        // otherwise the avatar is saved.
                        if (me.phoneNumber != phoneNumberWithoutCountryCode && !isPhoneSame) {
                            p.view.showGallery()
                        } else {
                            p.view.showLoading()
                            p.view.finishView()

                            // The first primary phone takes the profile's phone type before the
                            // avatar is passed to the update use case.
                            avatar.getPhonesByType("primary")[0].numberType = me.phoneType
                            p.updateMyAvatarUseCase.execute(avatar, p.AvatarUpdateCallback())
                        }
                    }
                    activity.toggleKeyboard(false)
                } else {
                    target.scrollToCategory()
                }
            }
        })
        // Clearing media drops the chosen picture; the upload view returns to its placeholder and
        // the remove button hides until a new picture is set.
        Utils.findRequiredView(source, R.id.remove_profile_pic_button, "method 'onRemoveProfilePicButtonClic'").setOnClickListener(object: DebouncingOnClickListener(){
            override fun doClick(view: View?) {
                target.media = null
                val avatar_upload_pick = target.findViewById<CircleImageView>(ViewIds.image_view_pic_upload)
                avatar_upload_pick.setImageResource(R.drawable.event_upload_pic)
                val removeProfileBttn = target.findViewById<ImageView>(ViewIds.remove_profile_pic_button)
                removeProfileBttn.visibility = View.GONE
            }
        })
    }

    override fun unbind() {
        // Views stay bound for the activity's lifetime.
    }
}
