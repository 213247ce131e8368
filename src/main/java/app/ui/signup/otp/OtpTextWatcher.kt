/*
 * Watches a one-time-code field and acts only when its text is exactly six characters long. When
 * built with the secondary constructor, it passes the code to the supplied verify function.
 * Otherwise it hides the keyboard from the fragment's OTP field and passes the code to the
 * fragment presenter's verifyOTP.
 */
package app.ui.signup.otp

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ViewIds
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.OTPFragment
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.OTPFragmentPresenterImpl

class OtpTextWatcher (private val fragment: OTPFragment?) : TextWatcher {

    /**
     * Set only by the secondary constructor; when present it takes precedence over the fragment
     * path.
     */
    private var verify: ((String) -> Unit)? = null

    /** The same watcher for the full-screen OTP entry, which verifies through [verify]. */
    constructor(verify: (String) -> Unit) : this(null) {
        this.verify = verify
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(edit: Editable?) {
        // This runs after every edit that leaves six characters, so deleting and retyping the last
        // digit verifies again; shorter or longer text does nothing.
        if (edit != null && edit.length == 6) {
            val verify = verify
            if (verify != null) {
                verify(edit.toString())
                return
            }
            // Reaching here means no verify function was given, so the primary constructor must
            // have received a non-null fragment attached to an activity.
            val fragment = fragment!!
            val imm = fragment.activity!!.getSystemService(
                Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(
                fragment.requireView().findViewById<EditText>(
                    ViewIds.edit_text_otp
                ).windowToken, 0
            )
            (fragment.presenter as OTPFragmentPresenterImpl).verifyOTP(edit.toString())
        }
    }
}
