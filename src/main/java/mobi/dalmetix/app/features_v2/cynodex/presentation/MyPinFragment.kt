/*
 * Dialog that shows a readable address for a map location. create stores the listener and posts
 * the location as a sticky MyPinFragmentLaunchEvent before the dialog is shown. Once the view
 * exists, onViewCreated registers on EventBus, the sticky event is delivered at once, and its
 * location goes to LocationManager.resolveAddress. The resulting Address arrives on
 * AddressCallback, which writes the area, or the formatted address when area is null, into
 * text_view_location.
 */
package mobi.dalmetix.app.features_v2.cynodex.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import butterknife.ButterKnife

import rx.Subscriber

import javax.inject.Inject

import android.widget.TextView

import mobi.dalmetix.app.R
import app.location.LocationManager
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Location

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import dagger.android.support.AndroidSupportInjection

class MyPinFragment : DialogFragment() {
    // Views of fragment_my_pin (in place of the Kotlin synthetic properties).
    private val text_view_location get() = requireView().findViewById<TextView>(R.id.text_view_location)

    interface AddressListener {
        fun onAddress(address: Address)
    }

    @Inject
    lateinit var locationManager: LocationManager
    @JvmField var location: Location? = null
    @JvmField var listener: AddressListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The window is adjusted before inflation because requestFeature must come before content is
     * added. The transparent background lets the layout's own shape show.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        if (null != window) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(R.layout.fragment_my_pin, container, false)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Because the event is sticky, it reaches this fragment even though it was posted before
     * register. It also stays in the bus after delivery, so a later registration receives the same
     * location again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLaunchMyPinEvent(event: MyPinFragmentLaunchEvent) {
        location = event.location
        locationManager.resolveAddress(event.location, AddressCallback())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        EventBus.getDefault().register(this)
    }

    inner class AddressCallback : Subscriber<Address>() {

        override fun onNext(t: Address?) {
            val address = t
            // The view check drops results that arrive after onDestroyView, when requireView
            // inside text_view_location would throw IllegalStateException.
            if (null != address && null != this@MyPinFragment.view) {
                val addressStr: String = address.area ?: address.formattedAddress
                text_view_location.text = addressStr
            }
        }

        override fun onCompleted() {}

        /**
         * A failed lookup leaves the location text as it was inflated.
         */
        override fun onError(e: Throwable?) {}

    }

    data class MyPinFragmentLaunchEvent(val location: Location)

    companion object {
        @JvmStatic
        fun create(location: Location, listener: AddressListener): MyPinFragment {
            val fragment = MyPinFragment()
            fragment.listener = listener
            EventBus.getDefault().postSticky(MyPinFragmentLaunchEvent(location))
            return fragment
        }
    }
}
