/*
 * Fragment that shows category suggestions as the CategoryListView of a CategoriesContract
 * presenter. The presenter reads the community id, location and optional avatar type from the
 * fragment arguments through the getters. It drives loading and calls showSuggestions. A row tap
 * goes from CategoryAdapter to onCategorySelected, through the presenter's view to
 * forwardSuggestion, and then to the host, which must implement CategoryPickListener. The view has
 * to exist before attachView, because the presenter's callbacks use requireView and the adapter.
 */
package app.map.categories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.status.codes.ErrorCode
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category.CategoriesContract
import mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category.CategoryListView
import dagger.android.support.AndroidSupportInjection

public class CategoryListFragment : Fragment(), CategoryListView, CategoryAdapter.CategoryListener {

    /**
     * Assigned in onAttach. If the host context does not implement CategoryPickListener, a
     * ClassCastException is thrown.
     */
    private lateinit var listener: CategoryPickListener
    /**
     * Must be set before onViewCreated, which calls attachView on it.
     */
    lateinit var presenter: CategoriesContract.Presenter
    lateinit var categoriesAdapter: CategoryAdapter


    override fun getCommunityId(): String {
        // Throws if the fragment was created without arguments.
        return arguments!!.getString(KEY_COMMUNITY_ID)
    }

    override fun getLocation(): Location {
        // Throws if the location argument is missing, because null cannot be cast to the non-null
        // Location.
        return arguments!!.getSerializable(KEY_LOCATION) as Location
    }

    /**
     * Errors are ignored; nothing is shown to the user.
     */
    override fun showError(error: ErrorCode) {
    }

    override fun forwardSuggestion(suggestion: AvatarSearchSuggestion) {
        listener.onCategoryPicked(suggestion)
    }

    override fun onCategorySelected(suggestion: AvatarSearchSuggestion) {
        // Goes through the presenter's view rather than calling forwardSuggestion directly, so the
        // tap reaches whatever view the presenter holds.
        presenter.view.forwardSuggestion(suggestion)
    }

    override fun showLoading() {
        // requireView throws if the presenter calls this while no view exists.
        requireView().findViewById<ProgressBar>(ViewIds.loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(ViewIds.loading).visibility = View.GONE
    }

    override fun showSuggestions(suggestions: List<AvatarSearchSuggestion>) {

        // Replaces the adapter's shared list in place, then redraws all rows.
        categoriesAdapter.suggestions.clear()
        categoriesAdapter.suggestions.addAll(suggestions)
        categoriesAdapter.notifyDataSetChanged()
    }

    override fun getAvatarType(): AvatarType? {
        // A missing avatar type key gives null, which means no type filter is passed on.
        return if (arguments!!.getSerializable(KEY_AVATAR_TYPE) != null) {
            arguments!!.getSerializable(KEY_AVATAR_TYPE) as AvatarType
        } else {
            null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as CategoryPickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dependencies are ready when the fragment
        // restores its state.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_category_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is made for each view creation, with this fragment as the row-tap
        // listener.
        categoriesAdapter = CategoryAdapter(this)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_categories).adapter = categoriesAdapter
        // Attached last, so that any immediate showSuggestions or showLoading call finds the
        // adapter and views already in place.
        presenter.attachView(this)
    }

    /**
     * Receive notification when an category is picked
     */
    interface CategoryPickListener {
        /**
         * Category Pick notification method
         * @param suggestion the selected suggestion
         */
        fun onCategoryPicked(suggestion: AvatarSearchSuggestion)
    }

    /**
     * Keys under which the getters read the fragment arguments.
     */
    companion object {
        private const val KEY_AVATAR_TYPE = "avatar_type"
        private const val KEY_COMMUNITY_ID = "community_id"
        private const val KEY_LOCATION = "location"
    }
}
