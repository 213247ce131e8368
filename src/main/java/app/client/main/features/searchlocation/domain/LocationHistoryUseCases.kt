package app.client.main.features.searchlocation.domain

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import app.data.dao.EntityDao
import java.util.concurrent.Executor
import mobi.dalmetix.app.domain.models.Address
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * The places the user picked on the location search screen, kept in the location history table.
 */

/** The stored places, oldest first. */
class GetLocationHistoryUseCase(val places: EntityDao<Address>) {
    val history: LiveData<List<Address>>
        get() = places.observeAll()
}

/** Stores a picked place (replacing an entry with the same address), then hands it to the observer on the main thread. */
class UpdateLocationHistoryUseCase(private val places: EntityDao<Address>, private val executor: Executor) {
    fun execute(address: Address, observer: Subscriber<in Address>) {
        val main = Handler(Looper.getMainLooper())
        Observable.fromCallable { places.insert(address); address }
            .subscribeOn(Schedulers.from(executor))
            .observeOn(Schedulers.from { main.post(it) })
            .subscribe(observer)
    }
}
