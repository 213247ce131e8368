/*
 * Runs a location search screen with three parts: an autocomplete field backed by
 * AvatarSearchService, a list of past searches, and a current location label. It hands the chosen
 * place back to its caller as an activity result. A click in either list goes to the presenter's
 * history update use case. Its AddressSelectObserver then calls returnAddress, which writes the
 * extras and finishes. Sticky EventBus events are received between onStart and onStop and fill the
 * location text. The presenter is attached at the end of onCreate, after the layout and adapters
 * exist.
 */
package mobi.dalmetix.app.features_v2.searchlocation.presentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.avatar.search.AvatarSearchService
import app.search.autocomplete.AddressAutoCompleteAdapter
import app.search.autocomplete.AddressListAdapter
import app.search.autocomplete.LocationSearchView
import app.search.autocomplete.NavigationClickListener
import butterknife.ButterKnife
import javax.inject.Inject
import lib.ui.extensions.views.fontToolBar
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Location
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LocationSearchActivity : DaggerBaseActivity(), LocationSearchView, AddressListAdapter.AddressItemClickListener, AddressAutoCompleteAdapter.AddressClickListener {
    /**
     * An autocomplete pick is written to history first. The screen returns only once
     * AddressSelectObserver gets a non-null address back and calls returnAddress.
     */
    override fun onAddressClick(address: Address) {
        (presenter as LocationSearchPresenterImpl).updateLocationHistoryUseCase
            .execute(address, (presenter as LocationSearchPresenterImpl).AddressSelectObserver())
    }

    /**
     * These sticky events carry a starting place, either as a Location to resolve or as ready text
     * for the location label.
     */
    data class LocationSearchActivityLaunchEvent(val location: Location)
    data class LocationSearchActivityLaunchEventAddr(val addressStr: String?)

    /**
     * Because sticky is true, the last posted event of this type is delivered right after register
     * in onStart, on the main thread, even if it was posted before this activity started.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLaunchCynoDexEvent(event: LocationSearchActivityLaunchEvent) {
        /**
         * The location is resolved to an address asynchronously. AddressTextObserver then shows
         * its area, or the formatted address when area is null.
         */
        val location = event.location
        (presenter as LocationSearchPresenterImpl).locationManager.resolveAddress(location,
            (presenter as LocationSearchPresenterImpl).AddressTextObserver())
    }

    /**
     * The text is shown as given, so a null string clears the location label.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLaunchCynoDexEvent(event: LocationSearchActivityLaunchEventAddr) {
        (presenter as LocationSearchPresenterImpl).view.setLocationText(event.addressStr)
    }

    /**
     * A history list tap takes the same path as an autocomplete pick, so a reselected address is
     * written to history again before returning.
     */
    override fun onItemClick(address: Address) {
        (presenter as LocationSearchPresenterImpl).updateLocationHistoryUseCase
            .execute(address, (presenter as LocationSearchPresenterImpl).AddressSelectObserver())
    }

    override fun setLocationText(text: String?) {
        findViewById<TextView>(ViewIds.text_view_location).text = text
    }

    override fun onStart() {
        super.onStart()

        // Registering here is what triggers delivery of any pending sticky launch event.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop keeps event handlers from running on a stopped
        // activity. Each onStart registers again.
        EventBus.getDefault().unregister(this)

        super.onStop()
    }
    /**
     * Requires a non-null list. Each call builds a new adapter, which replaces the previous
     * contents. The presenter passes the history already reversed.
     */
    override fun showSearchHistory(history: List<Address>?) {
        val addressListAdapter =
            AddressListAdapter(this, history!!, this)
        val recyclerView =
            findViewById<RecyclerView>(ViewIds.recycler_view_search_history)
        recyclerView.adapter = addressListAdapter
    }

    /**
     * Uses the search field's window token. Both return methods call this just before finish.
     */
    fun hideKeyboard() {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        val editTextSearchLocation =
            findViewById<AppCompatAutoCompleteTextView>(ViewIds.edit_text_search_location)
        inputMethodManager.hideSoftInputFromWindow(editTextSearchLocation.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search_location)

        // Binds the annotated views before any lookup below.
        ButterKnife.bind(this)
        // The toolbar must become the support action bar before supportActionBar is read below, or
        // the !! there would throw.
        this.setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        findViewById<Toolbar>(ViewIds.toolbar).fontToolBar("fonts/Muli-Bold.ttf")


        // Toolbar up navigation is handled by NavigationClickListener, not by
        // onOptionsItemSelected.
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(
            NavigationClickListener(
                this
            )
        )

        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // searchManager must already be injected here. The adapter queries it for suggestions and
        // reports picks through onAddressClick.
        val addressAutoCompleteAdapter =
            AddressAutoCompleteAdapter(
                this,
                searchManager,
                this
            )
        val editTextSearchLocation =
            findViewById<AppCompatAutoCompleteTextView>(ViewIds.edit_text_search_location)
        editTextSearchLocation.setAdapter(addressAutoCompleteAdapter)
        // Suggestions are requested from the first typed character, so typing "L" alone already
        // queries.
        editTextSearchLocation.threshold = 1
        // Attaching last means any callback the presenter makes through this view finds the
        // layout, list and text views in place.
        presenter.attachView(this)
    }

    /**
     * Reuses the launching intent as the result, so its original extras travel back with
     * LiveLocation set to true and no coordinates.
     */
    override fun returnLiveLocation() {
        val intent = intent
        intent.putExtra("LiveLocation", true)
        setResult(RESULT_OK, intent)
        hideKeyboard()
        finish()
    }

    /**
     * Example: an address with formattedAddress "Main St 5", latitude 52.1 and longitude 4.3
     * returns those three extras plus LiveLocation false, with RESULT_OK.
     */
    override fun returnAddress(address: Address) {
        val intent = intent
        intent.putExtra("SearchText", address.formattedAddress)
        intent.putExtra("SearchLatitude", address.latitude)
        intent.putExtra("SearchLongitude", address.longitude)
        intent.putExtra("LiveLocation", false)
        setResult(RESULT_OK, intent)
        hideKeyboard()
        finish()
    }

    /**
     * Null or empty text hides the label with GONE, so it takes no space. Any other text is set
     * and the label made visible.
     */
    override fun setCurrentLocationName(address: String?) {
        if (address != null && address.isNotEmpty()) {
            findViewById<TextView>(ViewIds.current_location_name).text = address
            findViewById<TextView>(
                ViewIds.current_location_name
            ).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(
                ViewIds.current_location_name
            ).visibility = View.GONE
        }
    }

    /**
     * The click and event handlers cast this to LocationSearchPresenterImpl, so the injected
     * instance must be that class.
     */
    @Inject
    lateinit var presenter: LocationSearchContract.Presenter

    @Inject
    lateinit var searchManager: AvatarSearchService

    companion object {
        @JvmStatic
        fun hideKeyboardFrom(activity: LocationSearchActivity) {
            activity.hideKeyboard()
        }
    }
}
