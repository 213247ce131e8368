/*
 * Shows a text in an alert dialog with a single OK button, hosted by a DialogFragment that the
 * fragment manager can restore.
 */
package app.community

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The hint dialog of a home section title: the text with an OK button. */
object CommunityDialogs {

    fun show(fragmentManager: FragmentManager, message: String) {
        val dialog = InfoDialogFragment()
        // The message travels in the arguments bundle rather than a field, so it is still there
        // when the fragment is recreated after a configuration change.
        dialog.arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        dialog.show(fragmentManager, "community_info")
    }

    private const val ARG_MESSAGE = "message"

    class InfoDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setMessage(arguments?.getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create()
    }
}
