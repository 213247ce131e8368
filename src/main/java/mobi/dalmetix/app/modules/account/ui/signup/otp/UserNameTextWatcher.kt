/*
 * Keeps the continue button of the profile step in line with the name field, re-checking the whole
 * text after each edit.
 */
package mobi.dalmetix.app.modules.account.ui.signup.otp

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import mobi.dalmetix.app.R
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileFragment

/** Continue is possible only with a name that is not blank. */
class UserNameTextWatcher(private val fragment: UserProfileFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A fragment with no view, or a view without text_view_continue, makes this a no-op; null
        // or whitespace-only text such as "  " disables the button.
        fragment.view?.findViewById<View>(R.id.text_view_continue)?.isEnabled = !s.isNullOrBlank()
    }
}
