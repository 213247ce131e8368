/*
 * Runs the sign-up form for a new profile: a name, a phone number and an optional cropped profile
 * picture, with a presenter making the decisions. A picture comes back from the cropper through
 * onActivityResult, goes to presenter.onImageCropped, and returns here through showMedia. Phone
 * verification runs from the OTP dialog to onContactTypeChosen, then to OTPScreenActivity and back
 * to onActivityResult under REQUEST_CODE_OTP, which triggers createProfile and then the success or
 * error callback. The chosen media is kept in the fragment's media field and in the saved-state
 * Bundle. imagePicker is created in onViewCreated and must exist before state is saved or
 * restored.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import android.util.Log

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox

import dagger.android.support.AndroidSupportInjection
import app.image.crop.ImageCropper
import app.image.MediaImageLoader
import app.links.DeepLinkChecker
import app.log.Logger
import mobi.dalmetix.app.domain.abstractions.mediaplayer.ImageMediaPlayer
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.ui.mediaupload.MediaUploadDialog
import app.ui.permission.PresenterFragment
import app.ui.signup.social.ProfilePicAnimatorListener
import app.ui.signup.social.TermsCheckListener
import app.ui.signup.social.UserSignUpView
import app.validation.form.FormValidator

import butterknife.ButterKnife

import com.basgeekball.awesomevalidation.AwesomeValidation
import com.google.android.material.textfield.TextInputEditText

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity

import net.rimoto.intlphoneinput.IntlPhoneInput

class UserSignUpFragment : PresenterFragment(), UserSignUpView, OtpDialogFragment.ContactTypeListener {
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    @Inject
    lateinit var imageCropper: ImageCropper

    @Inject
    lateinit var presenter: UserSignUpContract.Presenter

    @Inject
    lateinit var validationManager: FormValidator

    lateinit var imagePicker: MediaUploadDialog

    var media: Media? = null

    /**
     * Gives only the national part of the number, without the country code. It needs the phone
     * input to hold a parsed number, or the !! throws.
     */
    override val fullPhoneNumber: String
        get() = requireView().findViewById<IntlPhoneInput>(R.id.phone_input).phoneNumber!!.nationalNumber.toString()

    // Country calling code prefixed with "+"
    override val phoneNumberWithCode: String
        get() {
            // For example, a country code of 44 gives "+44".
            val builder = StringBuilder("+")
            return builder.append(requireView().findViewById<IntlPhoneInput>(R.id.phone_input).phoneNumber!!.countryCode).toString()
        }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and the other @Inject fields are
        // already set when the base class's onCreate runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.content_user_sign_up, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("onSaveInstanceState", Log.ERROR)
        // Each key here is read back in onViewStateRestored, so renaming a key means changing it
        // in both places. With no media, nothing is written.
        media?.run {
            outState.putString("media_name", path)
            outState.putString("media_mime_type", contentType)
            outState.putString("media_orig_file_uri", checksum)
            outState.putString("media_cache_file_uri", thumbnailUrl)
            outState.putString("media_http_uri_prefix", baseUrl)
            outState.putString("media_attachment_id", uploadedUrl)
        }
        // imagePicker is lateinit and is only assigned in onViewCreated; reaching this line before
        // then throws UninitializedPropertyAccessException.
        imagePicker.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // Every change to the terms checkbox goes to TermsCheckListener, which gets this fragment
        // as its view.
        view.findViewById<AppCompatCheckBox>(R.id.check_box_terms_and_conditions).setOnCheckedChangeListener(TermsCheckListener(this))
        // This is created here because onViewStateRestored runs after onViewCreated and calls
        // restoreState on it.
        imagePicker = MediaUploadDialog(activity)
        // Validation
        (validationManager as AwesomeValidation).addValidation(activity, R.id.text_input_user_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_avatar_name)
        validationManager.addPhoneRule(requireView().findViewById<IntlPhoneInput>(R.id.phone_input), R.string.err_validate_avatar_number)
        // The view is attached last, after the listeners and validators are set up.
        presenter.attachView(this)
    }




    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            val mediaNameUri = getString("media_name", null)
            val mediaMimeType = getString("media_mime_type", null)
            val mediaUri = getString("media_orig_file_uri", null)
            // Media is rebuilt only when all three constructor values were saved. The other three
            // values are optional and may come back null.
            val media: Media? = if (mediaNameUri != null && mediaMimeType != null && mediaUri != null) {
                Media(mediaNameUri, mediaMimeType, mediaUri).also {
                    it.thumbnailUrl = getString("media_cache_file_uri")
                    it.baseUrl = getString("media_http_uri_prefix")
                    it.uploadedUrl = getString("media_attachment_id")
                }
            } else {
                null
            }
            // The local media shadows the field, so the field is set by its qualified name, to
            // null when nothing was restored.
            this@UserSignUpFragment.media = media
            if (media != null) {
                (mediaPlayerFactory.createPlayer(media) as ImageMediaPlayer).loadAttachment(
                        activity, requireView().findViewById(R.id.image_view_profile_pic), R.drawable.default_contact)
            }
            imagePicker.restoreState(this)
        }
    }

    /**
     * The result comes back in onActivityResult under REQUEST_CODE_OTP.
     */
    override fun navigateToOtpScreen(phone: String, otpMedium: String) {
        // Navigate to Otp Screen
        OTPScreenActivity.startFromFragment(activity!!, this@UserSignUpFragment, phone, otpMedium, REQUEST_CODE_OTP)
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar_loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar_loading).visibility = View.GONE
    }

    /**
     * The dialog calls this because showOtpDialog sets this fragment as its listener. It requires
     * the presenter to be UserSignUpPresenterImpl with a non-null profile and phone. It navigates
     * with the profile's phone number rather than the number typed in the form.
     */
    override fun onContactTypeChosen(otpMedium: String) {
        val impl = presenter as UserSignUpPresenterImpl
        impl.view.showLoading()
        val profile = impl.profile!!
        profile.otpMedium = otpMedium
        impl.view.navigateToOtpScreen(profile.phone!!.getNumber().toString(), otpMedium)
    }

    override fun showOtpDialog() {
        // The dialog receives the national number only, without the "+" country code.
        val dialog = OtpDialogFragment.newInstance(fullPhoneNumber)
        dialog.listener = this
        dialog.show(childFragmentManager, "otp_view")
    }

    override val name: String
        get() = requireView().findViewById<TextInputEditText>(R.id.text_input_user_name).text.toString()

    override fun openTermsAndConditions() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(getString(R.string.terms_and_conditions_browser_url))
        startActivity(intent)
    }

    override fun disableSignUpButton() {
        requireView().findViewById<TextView>(R.id.text_view_sign_up).isEnabled = false
    }

    override fun startImageCrop() {
        // When a picture was already chosen, it is loaded into the default view and the scales set
        // by showMedia are reversed, so the earlier image shows while the cropper opens. The crop
        // starts whether or not a picture was chosen.
        if (media != null) {
            media?.let {
                MediaImageLoader(it).loadAttachment(
                        requireActivity(), requireView().findViewById(R.id.image_view_default_profile_pic), R.drawable.default_contact)

            }
            val imageViewProfilePic = requireView().findViewById<CircleImageView>(R.id.image_view_default_profile_pic)
            imageViewProfilePic.scaleX = 1f
            imageViewProfilePic.scaleY = 1f

            val imageViewSelectProfilePic = requireView().findViewById<CircleImageView>(R.id.image_view_profile_pic)
            imageViewSelectProfilePic.scaleX = 0f
            imageViewSelectProfilePic.scaleY = 0f
        }
        // The cropped file path comes back in onActivityResult under a request code other than
        // REQUEST_CODE_OTP.
        imageCropper.startCropForFragment(activity!!, this@UserSignUpFragment)
    }

    override fun showProfileCreatedSuccess() {
        Toast.makeText(activity, "Profile Created Succesfully", Toast.LENGTH_LONG).show()
        val activity = activity
        val intent = activity!!.intent
        // A deep link in the launching intent takes priority. HomeActivity starts only if no deep
        // link is handled and launch_home_on_success is true.
        if (!DeepLinkChecker.tryHandle(activity, intent)) {
            if (intent.getBooleanExtra("launch_home_on_success", false)) {
                startActivity(Intent(activity, HomeActivity::class.java))
            }
        }
        // The activity finishes in every case, including after a deep link is handled or Home is
        // started.
        activity?.run {
            finish()
        }
    }

    override fun showProfileCreateError() {
        Toast.makeText(activity, "Profile Created Failed", Toast.LENGTH_LONG).show()
    }

    override fun showMedia(media: Media) {
        this.media = media
        val profileDefaultImageView = requireView().findViewById<CircleImageView>(R.id.image_view_shadow)
        // Hiding the shadow view and shrinking the default picture to scale 0 over 300 ms reveals
        // the loaded image underneath.
        profileDefaultImageView.visibility = View.GONE
        MediaImageLoader(media).loadAttachment(requireActivity(), requireView().findViewById(R.id.image_view_profile_pic), R.drawable.default_contact)
        val scaleDownY = ObjectAnimator.ofFloat(requireView().findViewById<CircleImageView>(R.id.image_view_default_profile_pic), "scaleY", 0f)
        val scaleDownX = ObjectAnimator.ofFloat(requireView().findViewById<CircleImageView>(R.id.image_view_default_profile_pic), "scaleX", 0f)
        scaleDownY.interpolator = DecelerateInterpolator()
        scaleDownX.interpolator = DecelerateInterpolator()
        scaleDownY.duration = 300
        scaleDownX.duration = 300
        scaleDownY.start()
        scaleDownX.start()
        // Only the X animator gets the listener. Both animators have the same duration, so its end
        // marks the end of both.
        scaleDownX.addListener(ProfilePicAnimatorListener(this@UserSignUpFragment))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code with RESULT_OK is treated as a crop result; other non-OK results
        // are ignored.
        if (requestCode == REQUEST_CODE_OTP) {
            // Any result except RESULT_OK, including a cancel, counts as not verified.
            val verified = resultCode == Activity.RESULT_OK
            val localPresenter: UserSignUpPresenterImpl = presenter as UserSignUpPresenterImpl
            Logger.log("otpvalidation $verified", Log.ERROR)
            if (verified) {
                // The profile must already be filled in before the OTP check
                localPresenter.profile!!
                localPresenter.createProfile()
            } else {
                // This hides the spinner shown in onContactTypeChosen, so the user can try again.
                localPresenter.view.hideLoading()
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // On a crop failure the current media stays as it was and the user is told.
            try {
                // on image crop activity operation
                val resultFilePath: String = imageCropper.onCropResult(requestCode, resultCode, data)
                Logger.log("CroppedFile", Log.ERROR)
                presenter.onImageCropped(resultFilePath)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, R.string.default_error_message, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        /**
         * Every other request code that returns RESULT_OK is passed to the cropper, so this value
         * must differ from the cropper's request codes.
         */
        private const val REQUEST_CODE_OTP = 200
    }
}
