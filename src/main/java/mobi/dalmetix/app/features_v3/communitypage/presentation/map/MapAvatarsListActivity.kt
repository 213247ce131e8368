/*
 * Shows a two-column grid of cards for a community and routes card taps to the community details
 * screen and action taps to the chat notifier. The cards come from a sticky LannoBexState on the
 * EventBus, while the toolbar title and community id come from intent extras. The activity
 * subscribes in onCreate and unsubscribes in onDestroy.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import app.lannobex.data.LannoBexState
import app.media.service.MediaService
import app.metrics.MetricsRepository
import app.map.avatars.CynoDexAdapter
import app.chat.ChatNotifier
import app.log.Logger
import util.view.text.font.ToolbarTypeface
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v2.helper.AvatarHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import dagger.android.AndroidInjection

class MapAvatarsListActivity : DaggerBaseActivity(), CynoDexAdapter.Listener {

    @Inject
    lateinit var chatInterface: ChatNotifier
    @Inject
    lateinit var mediaManager: MediaService

    @Inject
    lateinit var metricsManager: MetricsRepository
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the services are set before the sticky event, delivered during
        // register below, builds the adapter with them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_avatars_list)
        toolbar.setNavigationOnClickListener { super.onBackPressed() }
        ToolbarTypeface.setOnTextViews(toolbar, "fonts/Muli-Bold.ttf")
        toolbar.title = intent.getStringExtra("toolbar_title")
        Logger.log("Toolbarrr :  " + intent.getStringExtra("toolbar_title"), Log.ERROR)
        // The cards are never passed in the intent. They arrive through a sticky
        // LannoBexState, which is delivered on registration if one has already been posted.
        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread. Each delivery, including the one replayed at registration, replaces
     * the layout manager and adapter with a fresh 2-column grid over the event's cards.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLaunchPostStoryEvent(event: LannoBexState) {

        val cards = event.lannoBex

        recycler_view_map_avatars.layoutManager = GridLayoutManager(this, 2)

        recycler_view_map_avatars.adapter = CynoDexAdapter(this, mediaManager, metricsManager, cards, this)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCardClicked(card: CynoDex) {

        // community_id is read from the intent at tap time, and card.tab must be non-null or the
        // !! throws.
        AvatarHelper.launchCommunityDetails(this, null, card.cynoDexId, intent.getStringExtra("community_id"), card.category, card.tab!!.key, null)
    }

    override fun onActionClicked(card: CynoDex) {
        chatInterface.notifyCynoDex(card)
    }

}

/**
 * Each access calls findViewById again, so these only work after setContentView.
 */
internal val MapAvatarsListActivity.recycler_view_map_avatars: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_view_map_avatars)
internal val MapAvatarsListActivity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
