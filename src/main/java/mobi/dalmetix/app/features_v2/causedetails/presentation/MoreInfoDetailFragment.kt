/*
 * A cancelable dialog lists a cause's website, email, Giving Tuesday and guide star profile rows,
 * making each row visible when its string is non-empty. showMoreInfo stores the four strings in
 * the arguments bundle under fixed keys, and the getters read them back with "" as the default, so
 * the keys on both sides must match. onAttach casts the hosting activity to the listener
 * interface, so the activity must implement it. onCreateView makes the window transparent and
 * title-less before inflating the layout.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation

import android.content.Context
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
 * Shows More information about the cause
 * like website, email, guide star profile link if those are available
 */
class MoreInfoDetailFragment : DialogFragment() {
    // Views of layout_more_info (in place of the Kotlin synthetic properties).
    private val layout_website get() = requireView().findViewById<View>(R.id.layout_website)
    /**
     * These getters, like layout_website, look up the view on every access through requireView(),
     * so reading them before onCreateView has returned a view throws.
     */
    private val layout_email get() = requireView().findViewById<View>(R.id.layout_email)
    private val layout_giving_tuesday_url get() = requireView().findViewById<View>(R.id.layout_giving_tuesday_url)
    private val layout_guide_star_profile get() = requireView().findViewById<View>(R.id.layout_guide_star_profile)

    /**
     * Assigned in onAttach from the hosting activity; reading it before attach throws because it
     * is lateinit.
     */
    lateinit var listener: CauseDetailMoreInfoFragmentListener

    /**
     * One callback per info row, each taking that row's URL or address.
     */
    interface CauseDetailMoreInfoFragmentListener {
        fun onWebsiteClicked(url: String)
        fun onEmailClicked(email: String)
        fun onGivingTuesdayClicked(url: String)
        fun onGuideStarClicked(url: String)
    }

    companion object {
        @JvmStatic
        fun showMoreInfo(
            manager: FragmentManager,
            websiteUrl: String,
            emailId: String,
            guideStarProfile: String,
            givingTuesdayUrl: String
        ) {
            // The values go into arguments so they survive when the system re-creates the dialog.
            val dialog = MoreInfoDetailFragment()
            val bundle = Bundle()
            // These keys must match the ones the getters below read.
            bundle.putString("website_url", websiteUrl)
            bundle.putString("email", emailId)
            bundle.putString("guide_star_profile", guideStarProfile)
            bundle.putString("giving_tuesday", givingTuesdayUrl)
            dialog.setCancelable(true)
            dialog.arguments = bundle
            dialog.show(manager, "more_info_detail_dialog_fragment")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with an exception if the hosting activity does not implement
        // CauseDetailMoreInfoFragmentListener.
        this.listener = activity as CauseDetailMoreInfoFragmentListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature must run before any content is set on the window, so this comes before
        // inflation.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return inflater.inflate(R.layout.layout_more_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)

        // A missing key, a null value and "" all read as "", leaving the row at its layout-defined
        // visibility; for example, passing emailId "" leaves layout_email unchanged.
        if (getWebsiteUrl() != "") {
            layout_website.visibility =
                View.VISIBLE
        }
        if (getEmail() != "") {
            layout_email.visibility = View.VISIBLE
        }
        if (getGivingTuesdayUrl() != "") {
            layout_giving_tuesday_url.visibility =
                View.VISIBLE
        }
        if (getGuideStarProfile() != "") {
            layout_guide_star_profile.visibility =
                View.VISIBLE
        }
    }

    /**
     * The !! throws if the dialog was created without arguments, such as when it is shown without
     * showMoreInfo.
     */
    fun getEmail(): String {
        return arguments!!.getString("email", "")
    }

    fun getGivingTuesdayUrl(): String {
        return arguments!!.getString("giving_tuesday", "")
    }

    fun getGuideStarProfile(): String {
        return arguments!!.getString("guide_star_profile", "")
    }

    fun getWebsiteUrl(): String {
        return arguments!!.getString("website_url", "")
    }

}
