/*
 * Shows a community popup's image in a borderless, titleless dialog. show() creates the fragment,
 * sets the popup and listener on it, and adds it under a fixed tag. onCreate injects the media
 * player factory. onCreateView makes the window transparent before inflating the layout, and
 * onViewCreated loads the popup's image URL at fit-center and dims the screen behind it.
 */
package mobi.dalmetix.app.features_v3.home.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.CommunityPopup
import app.image.MediaImageLoader

/**
 * Create it only through show(). communityPopup and listener are lateinit, and reading them unset
 * throws; a popup the system makes anew (rotation, restored process) has neither, and closes.
 */
class CommunityPopupDialogFragment : DialogFragment() {

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    lateinit var communityPopup: CommunityPopup
    lateinit var listener: CommunityPopupListener

    interface CommunityPopupListener {
        fun onConfirm()

        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so mediaPlayerFactory is already set by the time
        // the view is built.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must be called before the dialog's content is set, which happens
            // after onCreateView returns; it cannot move to onViewCreated.
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return layoutInflater.inflate(R.layout.fragment_community_popup, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards the re-created case from the class comment.
        if (!::communityPopup.isInitialized) { dismiss(); return }
        ButterKnife.bind(this, view)
        val context = requireContext()

        (mediaPlayerFactory.create("image/*") as MediaImageLoader)
            .loadUrlImageWithMode(context, image_view_content, communityPopup.imageUrl, OpenableMediaPlayer.ScaleType.FIT_CENTER)
        // A dim amount of 0.9 on the 0 to 1 scale darkens the screen behind the popup almost
        // fully.
        dialog?.window?.setDimAmount(0.9f)
    }

    companion object {

        fun show(manager: FragmentManager, communityPopup: CommunityPopup, listener: CommunityPopupListener) {
            val dialog = CommunityPopupDialogFragment()
            dialog.communityPopup = communityPopup
            dialog.listener = listener
            // Every call adds a new fragment under the same tag, so two calls show two popups.
            dialog.show(manager, "alert_dialog_fragment")
        }
    }
}

/**
 * Looks the view up on every read; requireView throws if the view has not been created yet.
 */
internal val CommunityPopupDialogFragment.image_view_content: android.widget.ImageView get() = requireView().findViewById(R.id.image_view_content)
