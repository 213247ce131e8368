/*
 * Shows a cancelable dialog with a transparent, untitled window over its own layout. The static
 * show() helper puts the community id, an optional request code and an optional copy of the
 * avatar-category map into the fragment's argument Bundle, then shows the dialog under a fixed
 * tag. onCreate later reads the map back from those arguments, so the map is available again if
 * the system recreates the fragment.
 */
package mobi.dalmetix.app.features_v3.join.presentation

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
 * Dialog shown by the show() helper below. The community id, request code and avatar map go into
 * its arguments.
 */
class JoinCommunityInfoDialogFragment : DialogFragment() {

    @JvmField
    var fragmentManager: FragmentManager? = null

    /**
     * Avatar categories keyed by type. It stays an empty map when the arguments carry none, so
     * lookups return null rather than failing.
     */
    var avatarsByType: Map<String, List<String>> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // show() stores a HashMap, so this unchecked cast holds for maps put in there. An absent
        // key yields null and keeps the empty default.
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable("avatars_by_type") as Map<String, List<String>>?)?.let { avatarsByType = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature must run before the dialog's content view is set, and DialogFragment sets
        // it only after this view is created. The null checks skip the styling when the fragment
        // has no dialog.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return inflater.inflate(
            R.layout.layout_join_community_info_dialog_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            communityId: String,
            avatarsByType: Map<String, List<String>>?,
            requestCode: Int?
        ) {
            val dialogFragment = JoinCommunityInfoDialogFragment()
            val args = Bundle()
            args.putString("community_id", communityId)
            // The request code is optional, and with none given the key is simply absent from the
            // arguments.
            if (requestCode != null) {
                args.putInt("request_code", requestCode)
            }
            dialogFragment.arguments = args
            // Lets the user dismiss the dialog with back.
            dialogFragment.isCancelable = true
            dialogFragment.fragmentManager = fragmentManager
            // args is the same Bundle already handed to arguments, so adding to it after that
            // assignment still reaches onCreate. Copying into a HashMap gives a Serializable map
            // whatever the caller's map type.
            if (avatarsByType != null) {
                // Kept in the arguments, so a fragment recreated by the system has the map again.
                args.putSerializable("avatars_by_type", HashMap(avatarsByType))
            }

            // show() commits a fragment transaction that runs later, so onCreate and its argument
            // reads happen after this returns.
            dialogFragment.show(fragmentManager, "join_community_info_dialog_fragment")
        }
    }
}
