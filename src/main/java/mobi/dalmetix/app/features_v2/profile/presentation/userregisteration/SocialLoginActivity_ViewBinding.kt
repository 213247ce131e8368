/*
 * Connects six views in SocialLoginActivity's layout to the activity's click methods. Each view is
 * looked up with Utils.findRequiredView in the source view. Each gets a DebouncingOnClickListener,
 * which ButterKnife uses to ignore further clicks until the current one has been handled. Each
 * listener keeps a direct reference to target and forwards the click to the matching method.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R

class SocialLoginActivity_ViewBinding @UiThread constructor(
    target: SocialLoginActivity, source: View
) : Unbinder {


    init {
        // The text only names the method in the exception findRequiredView throws when the id is
        // missing from source.
        Utils.findRequiredView(source, R.id.text_view_facebook_login, "method 'onFacebookLoginButtonClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(view: View) {
                    target.onFacebookLoginButtonClick()
                    return
                }
            })
        Utils.findRequiredView(source, R.id.text_view_google_login, "method 'onGoogleLoginButtonClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(view: View) {
                    target.onGoogleLoginButtonClick()
                    return
                }
            })
        Utils.findRequiredView(source, R.id.text_view_next_button, "method 'onNextButtonClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(view: View) {
                    target.onNextButtonClick()
                    return
                }
            })
        Utils.findRequiredView(source,
            R.id.text_view_mobile_number_login,
            "method 'onContinueWithMobileClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onContinueWithMobileClick()
                return
            }
        })
        Utils.findRequiredView(source,
            R.id.layout_phone_input,
            "method 'onPhoneInputBackgroundClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onPhoneInputBackgroundClick()
                return
            }
        })
        Utils.findRequiredView(source,
            R.id.text_view_terms_and_conditions,
            "method 'onTermsAndConditionsClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onTermsAndConditionsClick()
                return
            }
        })
    }


    /**
     * Nothing is cleared here, so the views keep their listeners and their reference to target.
     */
    override fun unbind() {
    }
}
