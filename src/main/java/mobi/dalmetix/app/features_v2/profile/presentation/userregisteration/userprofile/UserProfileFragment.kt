/*
 * Collects a user name and an optional profile picture during registration, then hands both to the
 * host activity through UserProfileFragmentListener. startImageCrop launches ImageCropper.
 * onActivityResult turns the cropped file into a Media and shows it, and the media field then
 * holds that choice for onContinueClick. onSaveInstanceState and onViewStateRestored carry media
 * across recreation as bundle strings, together with the MediaUploadDialog state. Injection runs
 * in onAttach, before the listener cast and before onViewCreated attaches the presenter.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile

import android.util.Log

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import javax.inject.Inject

import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import mobi.dalmetix.app.R
import app.analytics.AnalyticsTracker
import app.ui.permission.PresenterFragment
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Profile
import app.image.MediaImageLoader
import mobi.dalmetix.app.modules.account.ui.signup.otp.UserNameTextWatcher
import mobi.dalmetix.app.modules.account.ui.signup.otp.UserProfileView
import app.image.crop.ImageCropper

import app.log.Logger
import app.ui.mediaupload.MediaUploadDialog
import dagger.android.support.AndroidSupportInjection

class UserProfileFragment : PresenterFragment(), UserProfileView {


    @Inject
    lateinit var presenter: UserProfileContract.Presenter


    /**
     * Set in onAttach by casting the host activity, which must implement
     * UserProfileFragmentListener or the cast throws ClassCastException.
     */
    lateinit var listener: UserProfileFragmentListener

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var imageCropper : ImageCropper

    /**
     * The current picture choice. Null means none was chosen, and it is passed as it is to
     * onProfileSubmitted.
     */
    var media: Media? = null

    var profile: Profile? = null


    /**
     * Rebuilt with the current activity each time the view is created. Its state is saved and
     * restored along with media.
     */
    lateinit var imagePicker: MediaUploadDialog

    interface UserProfileFragmentListener {
        fun onProfileSubmitted(userName: String, media: Media?)
        fun onCancelled()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        imagePicker = MediaUploadDialog(activity)

        requireView().findViewById<EditText>(R.id.text_view_user_name)
            .addTextChangedListener(UserNameTextWatcher(this))
        presenter.attachView(this)
        analytics.trackProfileSetupScreen()

    }

    /**
     * Dependencies are injected before super.onAttach, and the listener cast comes after it.
     */
    override fun onAttach(context: Context) {

        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        listener = activity as UserProfileFragmentListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only OK results reach the cropper; a cancelled pick leaves media unchanged. On a cropping
        // exception the current picture is kept and the user is told.
        if (resultCode == Activity.RESULT_OK) {
            val file: String
            try {
                file = imageCropper.onCropResult(requestCode, resultCode, data)
                Logger.log("CroppedFile", Log.ERROR)
                // The cast requires the injected presenter to be UserProfilePresenterImpl, and the
                // media is shown through that presenter's view.
                val presenterImpl = presenter as UserProfilePresenterImpl
                val media = Media("", "image/*", file)
                presenterImpl.view.showMedia(media)

            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, R.string.default_error_message, Toast.LENGTH_LONG).show()
            }
        }

    }

    /**
     * Stores media first so onContinueClick and onSaveInstanceState see it. It then loads the
     * image into the profile view, pads it by 3 px on each side and swaps the add badge for the
     * edit icon.
     */
    override fun showMedia(media: Media) {
        this.media = media
        MediaImageLoader(media).loadAttachment(
            requireActivity(), requireView().findViewById<ImageView>(R.id.image_view_profile_pic),
            R.drawable.default_contact
        )
        requireView().findViewById<ImageView>(R.id.image_view_profile_pic).setPadding(3, 3, 3, 3)
        requireView().findViewById<ImageView>(R.id.image_view_profile_pic_add).setImageResource(R.drawable.ic_edit_profile_pic_icon)
    }

    /**
     * Redraws any current picture, then launches the cropper. The result is handled in
     * onActivityResult.
     */
    override fun startImageCrop() {
        media?.let {
            MediaImageLoader(it).loadAttachment(
                requireActivity(), requireView().findViewById<ImageView>(R.id.image_view_profile_pic),
                R.drawable.default_contact
            )
        }

        // activity!! throws if the fragment is not attached.
        imageCropper.startCropForFragment(activity!!, this)
    }

    fun onBackArrowClick() {
        listener.onCancelled()
    }

    fun onProfilePicClick() {
        startImageCrop()
    }

    /**
     * Reads the name at click time, with no validation here, and sends it with media, which is
     * null if no picture was chosen.
     */
    fun onContinueClick() {
        listener.onProfileSubmitted(requireView().findViewById<EditText>(R.id.text_view_user_name).text.toString(), media)
    }

    override fun setUserName(userName: String?) {
        requireView().findViewById<EditText>(R.id.text_view_user_name).setText(userName)
    }

    override fun getCurrentProfile(): Profile? {
        return profile
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Media fields are written only when a picture is set. onViewStateRestored reads the same
     * keys, so both sides must change together.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("onSaveInstanceState", Log.ERROR)
        if (media != null) {
            outState.putString("media_name", media!!.path)
            outState.putString("media_mime_type", media!!.contentType)
            outState.putString("media_orig_file_uri", media!!.checksum)
            outState.putString("media_cache_file_uri", media!!.thumbnailUrl)
            outState.putString("media_http_uri_prefix", media!!.baseUrl)
            outState.putString("media_attachment_id", media!!.uploadedUrl)
        }
        imagePicker.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Media is rebuilt only when the name, type and original-uri keys are all present.
        // Otherwise media is set to null even if it held a value.
        if (savedInstanceState != null) {
            //restore media
            val restoredMediaPath = savedInstanceState.getString("media_name", null)
            val restoredMediaContentType = savedInstanceState.getString("media_mime_type", null)
            val restoredMediaUri = savedInstanceState.getString("media_orig_file_uri", null)
            if (restoredMediaPath != null && restoredMediaContentType != null && restoredMediaUri != null) {

                media = Media(
                    restoredMediaPath, restoredMediaContentType,
                    restoredMediaUri
                )
                media!!.thumbnailUrl = savedInstanceState.getString("media_cache_file_uri")
                media!!.baseUrl = savedInstanceState.getString("media_http_uri_prefix")
                media!!.uploadedUrl = savedInstanceState.getString("media_attachment_id")
            } else {
                media = null
            }
            if (media != null) {
                // The restored picture is drawn through MediaPlayerFactory, which must return a
                // MediaImageLoader here or the cast throws ClassCastException.
                val mediaPlayer = mediaPlayerFactory.create(media!!) as OpenableMediaPlayer
                (mediaPlayer as MediaImageLoader).loadAttachment(
                    requireActivity(), requireView().findViewById<ImageView>(R.id.image_view_profile_pic),
                    R.drawable.default_contact
                )
            }
            // Picker state is restored whether or not media was.
            imagePicker.restoreState(savedInstanceState)

        }

    }
}
