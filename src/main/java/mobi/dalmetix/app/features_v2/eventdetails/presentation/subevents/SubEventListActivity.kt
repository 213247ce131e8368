/*
 * Screen that lists the sub-events of an event. It reads the event id from the intent and attaches
 * itself to the injected presenter in onCreate. When the presenter calls showSubEvents, the screen
 * builds an adapter and puts it on the list. An item click goes back through the presenter's view
 * to openEventDetails, which opens EventDetailsActivity.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.media.service.MediaService
import app.shared.modules.presentation.screens.eventdetails.subevents.SubEventsView
import butterknife.ButterKnife
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity
import mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents.adapter.SubEventsAdapter

class SubEventListActivity : DaggerBaseActivity(), SubEventsView, SubEventsAdapter.OnItemClickListener {
    /**
     * Read from the intent extras on every access, so the launching intent must include
     * "event_id".
     */
    override val eventId: String
        get() = intent.getStringExtra("event_id")

    @Inject
    lateinit var presenter: SubEventsContract.Presenter

    @Inject
    lateinit var mediaManager: MediaService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_events)
        ButterKnife.bind(this)
        // Attached after setContentView and ButterKnife binding, so view callbacks can find the
        // layout's views.
        presenter.attachView(this)
    }

    override fun showSubEvents(events: List<CynoDex>) {
        var adapter = SubEventsAdapter(this, events, mediaManager, this);
        // Each call builds a new adapter that replaces the one already on the list.
        val recycler_view_events = findViewById<RecyclerView>(ViewIds.recycler_view_events)
        recycler_view_events.adapter = adapter
    }

    override fun openEventDetails(eventId: String) {
        EventDetailsActivity.start(this, eventId, -1)
    }

    override fun close() {
        finish()
    }

    /**
     * The `!!` throws if the adapter reports a null item.
     */
    override fun onItemClick(cynoDex: CynoDex?) = onCardClicked(cynoDex!!)

    override fun onCardClicked(cynoDex: CynoDex) {
        // Goes through presenter.view, which is this activity once attached. cynoDexId must be
        // non-null or `!!` throws.
        presenter.view.openEventDetails(cynoDex.cynoDexId!!)
    }
}
