/*
 * Shows join requests in a RecyclerView and answers the adapter's delete and confirm taps with
 * toasts. The list is a fixed set of names built in onCreate, and the injected presenter is tied
 * to onStart and onStop.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.event.details.JoinRequestsBackClickListener
import butterknife.ButterKnife
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.features_v2.eventdetails.presentation.adapter.JoinRequestsAdapter

class JoinRequestsActivity : DaggerBaseActivity(), JoinRequestsAdapter.JoinRequestListener {
    @Inject
    lateinit var presenter: JoinRequestsContract.Presenter
    var adapter: JoinRequestsAdapter? = null
    /**
     * Filled once in onCreate; the adapter receives this same list.
     */
    val requestNames = ArrayList<String>()
    override fun onDeleteRequested() {
        Toast.makeText(this, "Delete", Toast.LENGTH_LONG).show()
    }

    override fun onConfirmRequested() {
        Toast.makeText(this, "Confirm", Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_request)
        ButterKnife.bind(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(
            JoinRequestsBackClickListener(
                this
            )
        )

        requestNames.add("Hello")
        requestNames.add("Maria")
        requestNames.add("Peter")
        requestNames.add("JD")
        requestNames.add("Nina")

        adapter = JoinRequestsAdapter(
            this,
            this, requestNames
        )
        findViewById<RecyclerView>(R.id.recycler_view_join_requests).apply {

            // The label is needed because inside apply, both this and adapter refer to the
            // RecyclerView.
            this.adapter = this@JoinRequestsActivity.adapter
        }
        findViewById<RecyclerView>(R.id.recycler_view_join_requests).setHasFixedSize(true)
        adapter!!.notifyDataSetChanged()

    }

    /**
     * onCreated runs on every start and onDestroyed on every stop, so both may run many times for
     * one activity.
     */
    override fun onStart() {
        super.onStart()
        presenter.onCreated()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDestroyed()
    }
}
