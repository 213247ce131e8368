/*
 * Offers one clickable row per avatar type, showing only the types that have categories. onCreate
 * restores the avatar-category map from the arguments, and onViewCreated binds the view and makes
 * a row visible for each of the people, business, event and cause entries whose list is non-empty.
 * The communityId and requestCode getters read the remaining arguments for the click handlers
 * bound to those rows.
 */
package mobi.dalmetix.app.features_v3.join.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import butterknife.ButterKnife
import mobi.dalmetix.app.R

class JoinCommunityTypeDialogFragment : DialogFragment() {

    /**
     * Categories per avatar type, read by the row click handlers. It is empty unless the arguments
     * carried a map, and then no row is made visible.
     */
    var avatarsByType: Map<String, List<String>> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable("avatars_by_type") as Map<String, List<String>>?)?.let { avatarsByType = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return inflater.inflate(
            R.layout.layout_join_community_type_dialog_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)

        // Only offer the avatar types that have categories in this community
        val peopleCategoriesList = avatarsByType["people"]
        // A null or empty list leaves the row at whatever visibility the layout gives it. The map
        // keys are singular ("event", "cause") while the matching row ids are plural.
        if (peopleCategoriesList != null && !peopleCategoriesList.isEmpty()) {
            // The row must exist in the inflated layout, or setting its visibility fails.
            val peopleLayout = view.findViewById<RelativeLayout>(R.id.layout_avatar_type_people)
            peopleLayout.visibility = View.VISIBLE
        }
        val businessCategoriesList = avatarsByType["business"]
        if (businessCategoriesList != null && !businessCategoriesList.isEmpty()) {
            val businessLayout = view.findViewById<RelativeLayout>(R.id.layout_avatar_type_business)
            businessLayout.visibility = View.VISIBLE
        }
        val eventCategoriesList = avatarsByType["event"]
        if (eventCategoriesList != null && !eventCategoriesList.isEmpty()) {
            val eventsLayout = view.findViewById<RelativeLayout>(R.id.layout_avatar_type_events)
            eventsLayout.visibility = View.VISIBLE
        }
        val causeCategoriesList = avatarsByType["cause"]
        if (causeCategoriesList != null && !causeCategoriesList.isEmpty()) {
            val causesLayout = view.findViewById<RelativeLayout>(R.id.layout_avatar_type_causes)
            causesLayout.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Throws if the fragment has no arguments, and yields null when the id key is absent.
     */
    val communityId: String?
        get() = arguments!!.getString("community_id")

    /**
     * Bundle.getInt returns 0 for an absent key, so this gives 0 rather than null when no request
     * code was stored.
     */
    val requestCode: Int?
        get() = arguments!!.getInt("request_code")
}
