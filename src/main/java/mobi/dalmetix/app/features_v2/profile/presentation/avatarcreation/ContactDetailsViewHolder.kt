/*
 * Binds the email, website and alternate-phone inputs inside a given view, then works in two
 * steps. addValidations registers format checks with the shared FormValidator, but only for fields
 * that hold text when it is called. buildContactInfo reads those inputs into a ContactInfo. The
 * alternate phone is attached only when its input reports a valid number.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation

import android.app.Activity
import android.content.Context
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputLayout
import app.validation.form.FormValidator
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.ContactInfo
import mobi.dalmetix.app.domain.models.Phone
import net.rimoto.intlphoneinput.IntlPhoneInput

class ContactDetailsViewHolder(
        val context: Context, val view: View, val validationManager: FormValidator) {

    @JvmField @BindView(R.id.edit_text_e_mail) var emailTextInput: TextInputLayout? = null
    @JvmField @BindView(R.id.edit_text_website) var websiteTextInput: TextInputLayout? = null
    @JvmField @BindView(R.id.alternate_phone_input) var alternateNumberPhoneInput: IntlPhoneInput? =
            null

    init {
        // The bound fields stay null until this runs, and every method below dereferences them
        // with !!.
        ButterKnife.bind(this, view)
    }

    fun addValidations() {
        if (emailTextInput!!.editText!!.toString().length != 0) {
            validationManager.addValidation(
                    context as Activity,
                    R.id.edit_text_e_mail,
                    "^$|[A-Z0-9a-z._%+-]+@[a-z0-9.-]+\\.[a-z]{2,4}",
                    R.string.err_validate_avatar_email)
        }
        if (websiteTextInput!!.editText!!.text.toString().isNotEmpty()) {
            validationManager.addValidation(
                    context as Activity,
                    R.id.edit_text_website,
                    "^$|(http:\\/\\/|https:\\/\\/)?(w{3}\\.)?[a-z]+\\.?[a-z]{2,3}(\\.[a-z]{2,3})",
                    R.string.err_validate_avatar_website)
        }
    }

    fun buildContactInfo(): ContactInfo {
        val contactInfo = ContactInfo()
        contactInfo.emailId = emailTextInput!!.editText!!.text.toString()
        contactInfo.url = websiteTextInput!!.editText!!.text.toString()
        // An invalid or blank alternate number leaves alternatePhone unset instead of failing the
        // build.
        if (alternateNumberPhoneInput!!.isValid()) {
            val phone = Phone()
            phone.type = "alternate"
            // The numeric country code gets a "+" prefix, so 44 becomes "+44", while the national
            // number is kept without it.
            phone.countryCode =
                    "+" + alternateNumberPhoneInput!!.phoneNumber!!.countryCode
            phone.number = alternateNumberPhoneInput!!.phoneNumber!!.nationalNumber
            contactInfo.alternatePhone = phone
        }

        return contactInfo
    }
}
