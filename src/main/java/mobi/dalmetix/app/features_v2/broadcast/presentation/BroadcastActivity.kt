/*
 * Shows a list of CynoDex items handed over through a sticky EventBus event, lets the user pick
 * some of them and sends a typed message to the picked ones through ChatNotifier. start() posts
 * the LannoBexState event before it launches the activity. When onCreate registers, EventBus
 * delivers that sticky event on the main thread, and onLaunchBroadcastEvent attaches the adapter.
 * The adapter reports selection changes through onItemClick, which refreshes the counter, the send
 * button and the select-all label. The message dialog reports the text through onMessageSubmit.
 * View properties are looked up by id on every read.
 */
package mobi.dalmetix.app.features_v2.broadcast.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife

import app.chat.ChatNotifier

import javax.inject.Inject

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import app.media.service.MediaService
import mobi.dalmetix.app.domain.models.CynoDex
import app.lannobex.adapter.BroadcastItemsAdapter
import app.lannobex.data.LannoBexState
import mobi.dalmetix.app.features_v2.custom.BroadcastMessageDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BroadcastActivity : DaggerBaseActivity(), BroadcastMessageDialogFragment.MessageListener, BroadcastItemsAdapter.OnCynoDexClickListener {
    @Inject
    lateinit var mediaManager: MediaService
    @Inject
    lateinit var chatInterface: ChatNotifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_broadcast)
        ButterKnife.bind(this)
        // No adapter exists yet, so the counter starts at zero.
        text_view_selected_count.text = getString(R.string.msg_selected, 0)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        // Registration comes after setContentView because a pending sticky event is delivered
        // during register, and its handler writes to views that must already be inflated.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLaunchBroadcastEvent(event: LannoBexState) {
        // An empty list attaches no adapter and this code does not enable select-all.
        if (!event.lannoBex.isEmpty()) {
            // The header shows the category of the first item only.
            text_view_category.text = event.lannoBex[0].category
            val adapter = BroadcastItemsAdapter(this, event.lannoBex, mediaManager, this)
            recycler_view_avatars.adapter = adapter
            text_view_select_all.isEnabled = true
        }
    }

    /**
     * The clicked card is not read here; everything is recomputed from the adapter's
     * selectedCards. For example, 3 of 5 selected makes the button visible, shows 3 and sets the
     * SELECT_ALL label.
     */
    override fun onItemClick(card: CynoDex) {
        val adapter = recycler_view_avatars.adapter as BroadcastItemsAdapter
        val items = adapter.selectedCards
        val selectedCount = items.size
        if (selectedCount > 0) {
            fab_send_broadcast.visibility = View.VISIBLE
        } else {
            fab_send_broadcast.visibility = View.INVISIBLE
        }
        text_view_selected_count.text = getString(R.string.msg_selected, items.size)

        // The label switches to UNSELECT_ALL only when every item is selected. The select-all
        // click handler decides what to do by comparing this text, so both places must use the
        // same strings.
        if (adapter.selectedCards.size == adapter.items.size) {
            text_view_select_all.text = getString(R.string.UNSELECT_ALL)
        } else {
            text_view_select_all.text = getString(R.string.SELECT_ALL)
        }
    }

    /**
     * The message is passed on unchanged, even when null, and the category comes from the first
     * selected card.
     */
    override fun onMessageSubmit(message: String?) {
        val adapter = recycler_view_avatars.adapter as BroadcastItemsAdapter
        val items = adapter.selectedCards
        if (items.size > 0) {
            chatInterface.sendLannoBex(items[0].category, items, message)
            Toast.makeText(this, R.string.msg_sending_broadcast, Toast.LENGTH_LONG).show()

        } else {
            Toast.makeText(this, "Please select an item", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, lannoBex: List<CynoDex>) {
            val event = LannoBexState(lannoBex)
            EventBus.getDefault().postSticky(event)
            context.startActivity(Intent(context, BroadcastActivity::class.java))
        }
    }
}

/**
 * Not cached: each access calls findViewById again.
 */
internal val BroadcastActivity.text_view_selected_count: TextView get() = findViewById(R.id.text_view_selected_count)
internal val BroadcastActivity.text_view_category: TextView get() = findViewById(R.id.text_view_category)
internal val BroadcastActivity.text_view_select_all: TextView get() = findViewById(R.id.text_view_select_all)
internal val BroadcastActivity.recycler_view_avatars: RecyclerView get() = findViewById(R.id.recycler_view_avatars)
internal val BroadcastActivity.fab_send_broadcast: FloatingActionButton get() = findViewById(R.id.fab_send_broadcast)
