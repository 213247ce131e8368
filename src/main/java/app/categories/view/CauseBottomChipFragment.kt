/*
 * Hosts the category chip list inside a bottom sheet and reports which chips the user picked.
 * onCreate reads chip_type, bottom_sheet_type and the category names from the arguments. It builds
 * the adapter from those names before any view exists and then attaches the presenter, which may
 * replace the list through showCategories. onViewCreated lays the chips out in wrapping horizontal
 * rows on the cached RecyclerView. getSelectedCategories turns the adapter's selected positions
 * back into Category objects.
 */
package app.categories.view

import app.log.AppLog
import android.util.Log

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.categories.sheet.CauseChipAdapter
import butterknife.ButterKnife
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.features_v2.cause.presentation.CauseBottomChipContract
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver
import dagger.android.support.AndroidSupportInjection

class CauseBottomChipFragment : Fragment(), CategoryView {

    @Inject
    lateinit var presenter: CauseBottomChipContract.Presenter

    private lateinit var causeChipAdapter: CauseChipAdapter

    /**
     * Stays -1 until onCreate reads the arguments.
     */
    private var chipType: Int = -1
    private var bottomSheetType: Int = -1

    /**
     * hasCategories looks only at these argument names, not at whatever the presenter later shows.
     */
    private var categories: Array<String>? = null

    /**
     * Caches views by id for the current view. It is cleared in onDestroyView so a recreated view
     * is looked up fresh.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun showCategories(list: List<Category>) {
        causeChipAdapter.setItems(list)
        causeChipAdapter.notifyDataSetChanged()
    }

    /**
     * The bottom sheet type doubles as the selected category index.
     */
    override fun getSelectedCategoryIndex(): Int = bottomSheetType

    override fun hasCategories(): Boolean = !categories.isNullOrEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter is set before the attachView call
        // below.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a missing chip_type means single
        // selection.
        chipType = arguments!!.getInt("chip_type")
        bottomSheetType = arguments!!.getInt("bottom_sheet_type")
        categories = arguments!!.getStringArray("categories")

        AppLog.log("BottomSheettype: $bottomSheetType", Log.ERROR)

        // The adapter is built here rather than in onViewCreated, so showCategories works even if
        // the presenter calls it before the view exists.
        causeChipAdapter = CauseChipAdapter(activity!!, listOf(), chipType, bottomSheetType)
        categories?.let { array ->
            val list = arrayListOf<Category>()
            array.forEach { name ->
                val category = Category()
                category.name = name
                list.add(category)
            }
            causeChipAdapter.setItems(list)
            causeChipAdapter.notifyDataSetChanged()
        }


        // Attached last, after causeChipAdapter exists, because the presenter may call
        // showCategories straight away.
        presenter.attachView(this)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.layout_bottom_sheet_cause_avatar_create, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = ChipsLayoutManager.newBuilder(activity)
            .setChildGravity(Gravity.NO_GRAVITY)
            .setScrollingEnabled(true)
            .setGravityResolver(StartGravityResolver)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
            .build()

        (findCachedView(ViewIds.recycler_view_cause_type) as RecyclerView).isNestedScrollingEnabled = false
        (findCachedView(ViewIds.recycler_view_cause_type) as RecyclerView).layoutManager = layoutManager
        (findCachedView(ViewIds.recycler_view_cause_type) as RecyclerView).adapter = causeChipAdapter

    }

    /**
     * Keeps selection order, e.g. selected positions [4, 1] return item 4 and then item 1.
     */
    fun getSelectedCategories(): List<Category> {

        val list = arrayListOf<Category>()
        causeChipAdapter.selectedPositions.forEach {
            list.add(causeChipAdapter.getItem(it))
        }
        return list

    }

    private fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]
        if (view == null) {
            // Returns null while the fragment has no view, and in that case nothing is cached.
            view = getView() ?: return null
            view = view.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    // Gives every chip the same gravity (0)
    object StartGravityResolver : IChildGravityResolver {
        /**
         * The anchor argument is ignored.
         */
        override fun getItemGravity(anchorViewState: Int): Int = 0
    }


}
