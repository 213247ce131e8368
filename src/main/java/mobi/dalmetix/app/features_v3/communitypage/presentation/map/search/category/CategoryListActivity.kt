/*
 * Lets the user pick a map search category, either from the hosted CategoryListFragment or from
 * typed suggestions, and hands it back to the caller as an activity result. onCreate reads the
 * community id, avatar type and location from the launching intent, passes them to the fragment
 * and builds the suggestion adapter. onSearchIconClick later reuses the same id and location to
 * scope that adapter's filter. onSearchIconClick shows the search field and hideSearchView resets
 * it, and both back paths close an open search field before leaving the screen. Either pick path
 * ends the activity with RESULT_OK and the same four extras.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import butterknife.ButterKnife
import butterknife.OnClick
import java.util.Stack
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import app.community.CommunityService
import mobi.dalmetix.app.domain.models.AvatarSearchParams
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Location
import app.community.map.AvatarSearchHistory
import app.community.avatarsearch.suggestions.AvatarSearchAutoCompleteAdapter
import app.community.avatarsearch.suggestions.SearchSuggestionFilter
import app.feedback.dialog.HideSearchListener
import app.feedback.dialog.ShowSearchListener
import app.map.categories.CategoryListFragment

class CategoryListActivity : DaggerBaseActivity(),
        CategoryListFragment.CategoryPickListener,
        AvatarSearchHistory.SearchListener,
        AvatarSearchAutoCompleteAdapter.OnSuggestionClickListener {

    @Inject
    lateinit var communityManager: CommunityService
    /**
     * Assigned in onCreate and read by onSearchIconClick, so the search field must not be opened
     * before onCreate has run; onCreate only opens it after the assignment.
     */
    lateinit var searchSuggestionsAdapter: AvatarSearchAutoCompleteAdapter

    override fun onSearch(searchParams: AvatarSearchParams) {

    }

    /**
     * The extra keys and values match onSuggestionClick, so the caller reads one result format
     * whichever way the user picked.
     */
    override fun onCategoryPicked(suggestion: AvatarSearchSuggestion) {
        val intent = Intent()
        intent.putExtra("search_text", suggestion.searchText)
        intent.putExtra("search_type", suggestion.searchType)
        intent.putExtra("avatar_type", suggestion.avatarType)
        intent.putExtra("search_radius", suggestion.radius)
        // The result is set before finish() so that it is delivered to the caller when the
        // activity closes.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onSuggestionClick(suggestion: AvatarSearchSuggestion) {
        val intent = Intent()
        intent.putExtra("search_text", suggestion.searchText)
        intent.putExtra("search_type", suggestion.searchType)
        intent.putExtra("avatar_type", suggestion.avatarType)
        intent.putExtra("search_radius", suggestion.radius)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The keyboard is hidden in both branches; with the search field open, the first back press
     * only closes it, and a second one leaves the screen.
     */
    override fun onBackPressed() {
        val autoCompleteTextView = findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view)
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(autoCompleteTextView.windowToken, 0)
        if (findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).visibility == View.VISIBLE) {
            hideSearchView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)
        ButterKnife.bind(this)

        // The location cast is non-null, so a launch without a "location" extra fails here; a
        // missing avatar type is allowed and passed on as null.
        val communityId: String = intent.getStringExtra("community_id")
        val avatarType = intent.getSerializableExtra("avatar_type") as AvatarType?
        val location = intent.getSerializableExtra("location") as Location

        // A new fragment is built on every create, but it is only added on a fresh start; after
        // recreation the fragment manager restores the earlier one, which keeps its own arguments.
        val fragment = CategoryListFragment()
        fragment.arguments = Bundle()
        fragment.arguments!!.putString("community_id", communityId)
        fragment.arguments!!.putSerializable("avatar_type", avatarType)
        fragment.arguments!!.putSerializable("location", location)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.root_layout, fragment, "category_list_fragment")
                    .commit()
        }

        val conversationIdsStack = Stack<String>()
        // The activity is passed as the suggestion click listener, so tapping a suggestion ends in
        // onSuggestionClick.
        searchSuggestionsAdapter = AvatarSearchAutoCompleteAdapter(communityManager,this)

        // Callers can open the screen with the search field already showing.
        if (intent.getBooleanExtra("show_search_bar", false)) {
            onSearchIconClick()
        }
    }

    //hiding/showing search view

    @OnClick
    fun onSearchIconClick() {
        // The field is made visible before the alpha animation starts, so the fade from 0 to 1
        // over 200 ms can be seen.
        findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).visibility = View.VISIBLE
        findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).requestFocus()
        val objectAnimator = ObjectAnimator.ofFloat(findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view), "alpha", 0f, 1f)
        objectAnimator.duration = 200
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()
        objectAnimator.addListener(ShowSearchListener(findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view)))
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.toggleSoftInputFromWindow(findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).windowToken, InputMethodManager.SHOW_FORCED, 0)

        // The filter is re-scoped on every open from the intent extras, so suggestions use the
        // same community and location as the fragment; the cast assumes the adapter's filter is a
        // SearchSuggestionFilter.
        val communityId: String = intent.getStringExtra("community_id")
        (searchSuggestionsAdapter.filter as SearchSuggestionFilter).setCommunityId(communityId)
        val location = intent.getSerializableExtra("location") as Location
        (searchSuggestionsAdapter.filter as SearchSuggestionFilter).location = location

        findViewById<ImageView>(R.id.image_view_search_icon).visibility = View.VISIBLE
        // The search action on the keyboard is handled by SearchEditorActionListener, which is
        // attached only while the field is open.
        findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).imeOptions = EditorInfo.IME_ACTION_SEARCH
        findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).setAdapter(searchSuggestionsAdapter)
        findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).setOnEditorActionListener(SearchEditorActionListener(this))
    }

    /**
     * Reverses onSearchIconClick: the text is cleared and the adapter and editor listener are
     * detached, so the next open must attach them again, which onSearchIconClick does.
     */
    fun hideSearchView() {
        val objectAnimator = ObjectAnimator.ofFloat(findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view), "alpha", 1f, 0f)
        objectAnimator.duration = 200
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()
        objectAnimator.addListener(HideSearchListener(findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view)))
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).windowToken, 0)
        findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).setText(null)
        findViewById<ImageView>(R.id.image_view_search_icon).visibility = View.GONE
        findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).visibility = View.GONE
        findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).imeOptions = EditorInfo.IME_ACTION_NONE
        findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).setAdapter(null)
        findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).setOnEditorActionListener(null)
    }
}
