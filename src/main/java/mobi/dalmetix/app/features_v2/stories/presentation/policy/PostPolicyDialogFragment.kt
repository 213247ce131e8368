/*
 * Hosts the post-policy dialog with a transparent background and no title bar, inflated from
 * fragment_post_policy. show() builds the fragment and sets its listener before adding it, and
 * ButterKnife binds the layout once the view exists.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.policy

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
import mobi.dalmetix.app.R

/**
 * Shows the post-policy dialog; the caller's PolicyListener is notified through onAccept(). A dialog
 * the system makes anew (rotation, restored process) has no listener, and closes.
 */
class PostPolicyDialogFragment : DialogFragment() {

  @JvmField
  var listener: Listener? = null

  companion object {
    @JvmStatic
    fun show(fragmentManager: FragmentManager, listener: Listener) {
      val newFragment = PostPolicyDialogFragment()
      // The listener is a plain field, not part of the arguments Bundle, so it lives only as long
      // as this instance.
      newFragment.listener = listener
      // The tag lets the fragment manager find the dialog later, and each call adds a new dialog.
      newFragment.show(fragmentManager, "alert_dialog_fragment")
    }
  }

  /** Told by PostPolicyDialogFragment_ViewBinding when OK is tapped. */
  interface Listener {
    fun onPolicyAccepted()
  }

  interface PolicyListener : Listener {
    fun onAccept()

    /**
     * Implementers write only onAccept(), and this default sends the acceptance callback to it.
     */
    override fun onPolicyAccepted() = onAccept()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ButterKnife.bind(this, view)
    // The dismiss runs after binding, so a listener-less dialog closes right away.
    if (listener == null) dismiss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    dialog?.window?.let {
      it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      // A window feature has to be requested before the dialog window gets its content, so it is
      // done here before the layout is returned.
      it.requestFeature(Window.FEATURE_NO_TITLE)
    }
    return inflater.inflate(R.layout.fragment_post_policy, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
