/*
 * Shows a bottom-sheet dialog with a pager of category pages. It is set up from the arguments
 * "bottom_sheet_launch_mode" and "categories". onCreate reads the mode before the view exists.
 * onViewCreated passes the mode and the category array to CategoryPagerAdapter, connects the tabs,
 * and picks the header text and tab visibility. The OK handler in the binding later reads the
 * adapter field, and the host activity receives the choices through CategorySelectionListener.
 */
package mobi.dalmetix.app.features_v2.cause.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import android.widget.TextView

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Category
import app.categories.sheet.CategoryPagerAdapter
import mobi.dalmetix.app.features_v2.custom.customtablayout.CustomTabLayout

class BottomSheetCauseCreateFragment : BottomSheetDialogFragment() {
    // Views of layout_cause_create_bottom_sheet_fragment (in place of the Kotlin synthetic properties).
    private val text_view_fragment_header get() = requireView().findViewById<TextView>(R.id.text_view_fragment_header)
    /**
     * It is assigned only in onViewCreated and read later by the OK handler, so it must be set
     * before a click.
     */
    lateinit var adapter: CategoryPagerAdapter
    /**
     * It stays -1 only until onCreate runs. Bundle.getInt returns 0 for a missing key, so a
     * missing argument behaves as mode 0.
     */
    var launchMode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialog)
        // The fragment must be created with arguments; without them the !! throws.
        launchMode = arguments!!.getInt("bottom_sheet_launch_mode")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_cause_create_bottom_sheet_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        val tabLayout = view.findViewById<CustomTabLayout>(R.id.tab_layout_bottom_sheet_cause_create)
        val viewPager = view.findViewById<ViewPager>(R.id.view_pager_bottom_sheet)
        val activity = activity!!

        // getStringArray gives null when "categories" was not supplied, and that null is passed to
        // the adapter as it is.
        adapter = CategoryPagerAdapter(activity, childFragmentManager,
                arguments!!.getStringArray("categories"),
                launchMode)
        viewPager.adapter = adapter
        // Tabs are connected only after the pager has its adapter.
        tabLayout.setupWithViewPager(viewPager)

        // launch mode 0 picks categories, 1 picks types
        if (launchMode == 0) {
            // Any mode other than 0 or 1 leaves the header and tabs as the layout defines them.
            text_view_fragment_header.text = this.activity!!.getString(R.string.choose_categories)
            tabLayout.visibility = View.VISIBLE
        } else if (launchMode == 1) {
            text_view_fragment_header.text = this.activity!!.getString(R.string.choose_types)
            // INVISIBLE hides the tabs but still keeps their space in the layout.
            tabLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * The host activity implements this to receive the selections from both pages when OK is
     * pressed.
     */
    interface CategorySelectionListener {
        fun onCategoriesSelected(categories: List<Category>, chipCategories: List<Category>)
    }
}
