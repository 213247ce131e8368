/*
 * Binds each Community in the given list to a grid card. The card shows the name, an avatar, four
 * count labels, member and event totals, and a button. onBindViewHolder looks up every child view
 * on each bind and fills it from the Community fields, treating null counts as zero. It then
 * registers the CommunityViewHolder as the click listener for the card, the info icon and the
 * button. The holder keeps the bound community so that onClick can pass it to the
 * CommunityListener. getCountLabel builds each label's text from string resources through the
 * adapter's context.
 */
package app.neighbourhood.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.store.DataStores as GlobalDataHolder
import app.image.MediaImageLoader
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.ui.community.listeners.CommunityListener
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Tab

/**
 * The list is held by reference, so the item count and the bound data follow whatever the caller's
 * list holds when RecyclerView asks.
 */
class CommunityListAdapter(
    private val context: Context, private val mediaPlayerFactory: MediaPlayerFactory,
    private val communities: ArrayList<Community>,
    private val listener: CommunityListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return communities.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every bound holder being a CommunityViewHolder, which holds because
        // getItemViewType returns 1 for every position.
        holder as CommunityViewHolder
        val community = communities[position]
        // Stored so the holder's onClick can pass this community to the listener; it is replaced
        // on each rebind as the holder is recycled.
        holder.community = community

        holder.itemView.findViewById<TextView>(ViewIds.text_view_name).text = community.name

        // A null or empty URL falls back to the bundled default avatar instead of going through
        // the image loader.
        if (community.imageUrl.isNullOrEmpty()) {
            holder.itemView.findViewById<ImageView>(ViewIds.image_view_pic)
                .setImageResource(R.drawable.ic_avatar_default_2)
        } else {
            val imageView = holder.itemView.findViewById<ImageView>(ViewIds.image_view_pic)
            (mediaPlayerFactory.createPlayer("image/*") as MediaImageLoader)
                .loadUrlImage(context,imageView,community.imageUrl)
        }

        val peopleCountView = holder.itemView.findViewById<TextView>(ViewIds.text_view_people_count)
        // Each of these three labels gets its text before its visibility is decided below, so a
        // hidden label still carries text.
        peopleCountView.text = holder.getCountLabel(Tab.PEOPLE, community)
        val businessCountView =
            holder.itemView.findViewById<TextView>(ViewIds.text_view_business_count)
        businessCountView.text = holder.getCountLabel(Tab.BUSINESS, community)
        val eventCountView = holder.itemView.findViewById<TextView>(ViewIds.text_view_event_count)
        eventCountView.text = holder.getCountLabel(Tab.EVENT, community)

        // A count label is shown when either its global or its nearby count is non-zero
        listOf(
            peopleCountView to listOf(community.peopleCount, community.peopleNearbyCount),
            businessCountView to listOf(community.businessCount, community.businessNearbyCount),
            eventCountView to listOf(community.eventsCount, community.eventsNearbyCount)
        ).forEach { (view, counts) ->
            view.isVisible = counts.any { it ?: 0 != 0 }
        }

        holder.itemView.findViewById<TextView>(ViewIds.text_view_cause_count).run {
            // The cause label gets text only when it will be shown, and the test is > 0 rather
            // than != 0, so counts that are all negative, null or zero hide it.
            if (community.causeCount ?: 0 > 0 || community.causeNearbyCount ?: 0 > 0) {
                isVisible = true
                text = holder.getCountLabel(Tab.CAUSE, community)
            } else {
                isVisible = false
            }
        }
        // Events are left out of the member total. With peopleCount 4, businessCount 2, a null
        // causeCount and nearby counts of 1, 0 and 0, the text is "6 members, 1 Nearby".
        val memberCount = (community.peopleCount ?: 0) + (community.businessCount ?: 0) + (community.causeCount ?: 0)
        val memberCountNearby = (community.peopleNearbyCount ?: 0) + (community.businessNearbyCount ?: 0) + (community.causeNearbyCount ?: 0)

        holder.itemView.findViewById<TextView>(ViewIds.members_count).text =
            "$memberCount members" + if (memberCountNearby > 0) ", ${memberCountNearby} Nearby" else ""

        val eventCount = community.eventsCount
        val eventCountNearby = community.eventsNearbyCount
        with(holder.itemView.findViewById<TextView>(ViewIds.events_count)) {
            // A non-null event count is shown even when it is zero, as "0 Events", while a null
            // count hides the view; the Nearby suffix appears only when the nearby count is above
            // zero.
            if (eventCount != null && eventCount >= 0) {
                this.isVisible = true
                text = "$eventCount Events" +
                        if (eventCountNearby ?: 0 > 0) ", ${eventCountNearby} Nearby" else ""
            } else
                this.isVisible = false
        }

        holder.itemView.findViewById<TextView>(ViewIds.text_view_button).run {
            // The button is shown only for communities found, by equals, in the shared data
            // store's myCommunities list, not in the list this adapter was given.
            this.isVisible = GlobalDataHolder.getInstance().communityDataHolder.myCommunities.contains(community)
        }

        // The holder handles the card, the info icon and the button; onClick tells them apart by
        // view identity.
        holder.itemView.setOnClickListener(holder)

        holder.itemView.findViewById<ImageView>(ViewIds.image_view_info).setOnClickListener(holder)
        holder.itemView.findViewById<TextView>(ViewIds.text_view_button).setOnClickListener(holder)
    }

    /**
     * Type 0 inflates a spacer layout and type 1 the grid card; any other type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // spacer item
            0 -> SpaceViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_community_item_space_padding, parent, false)
            )
            // community grid item
            1 -> CommunityViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_communities_grid_item, parent, false)
            )

            else -> throw NullPointerException("Wrong view type.")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    inner class SpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class CommunityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * Null until the first bind; onClick dereferences it with !!, so clicks are expected only
         * after onBindViewHolder has set it.
         */
        var community: Community? = null
        /**
         * Holds the four count labels in the order people, business, event, cause, looked up once
         * when the holder is created.
         */
        val labelViews: ArrayList<TextView> = arrayListOf()

        init {
            labelViews.add(itemView.findViewById(ViewIds.text_view_people_count))
            labelViews.add(itemView.findViewById(ViewIds.text_view_business_count))
            labelViews.add(itemView.findViewById(ViewIds.text_view_event_count))
            labelViews.add(itemView.findViewById(ViewIds.text_view_cause_count))
        }

        /**
         * A positive global count selects avatar_global_n_nearby_count, filled with the global and
         * nearby counts: peopleCount 5 with a null peopleNearbyCount formats 5 and 0. Otherwise
         * avatars_nearby_count is filled with the nearby count alone, so a null or zero global
         * count with 3 nearby formats just 3. Tabs other than these four give an empty string.
         */
        fun getCountLabel(tab: Tab, community: Community): String {
            return when (tab) {
                Tab.EVENT -> {
                    val globalEventCount = community.eventsCount
                    if (globalEventCount ?: 0 > 0)
                        context.getString(
                            R.string.avatar_global_n_nearby_count,
                            globalEventCount,
                            community.eventsNearbyCount ?: 0
                        )
                    else
                        context.getString(R.string.avatars_nearby_count, community.eventsNearbyCount ?: 0)
                }
                Tab.BUSINESS -> {
                    val globalBusinessCount = community.businessCount
                    if (globalBusinessCount ?: 0 > 0)
                        context.getString(
                            R.string.avatar_global_n_nearby_count,
                            globalBusinessCount,
                            community.businessNearbyCount ?: 0
                        )
                    else
                        context.getString(R.string.avatars_nearby_count, community.businessNearbyCount ?: 0)
                }
                Tab.PEOPLE -> {
                    val globalPeopleCount = community.peopleCount
                    if (globalPeopleCount ?: 0 > 0)
                        context.getString(
                            R.string.avatar_global_n_nearby_count,
                            globalPeopleCount,
                            community.peopleNearbyCount ?: 0
                        )
                    else
                        context.getString(R.string.avatars_nearby_count, community.peopleNearbyCount ?: 0)
                }
                Tab.CAUSE -> {
                    val globalCauseCount = community.causeCount
                    if (globalCauseCount ?: 0 > 0)
                        context.getString(
                            R.string.avatar_global_n_nearby_count,
                            globalCauseCount,
                            community.causeNearbyCount ?: 0
                        )
                    else
                        context.getString(R.string.avatars_nearby_count, community.causeNearbyCount ?: 0)
                }
                else -> ""
            }
        }

        /**
         * For View, == falls back to identity, so the branches test the button, then the info
         * icon, then the card itself. A null view or any other view is ignored.
         */
        override fun onClick(view: View?) {
            view?.let {
                when {
                    it == itemView.findViewById<TextView>(ViewIds.text_view_button) -> listener.onButtonClicked(
                        community!!
                    )
                    it == itemView.findViewById<ImageView>(ViewIds.image_view_info) -> listener.onInfoClicked(
                        community!!
                    )
                    it == itemView -> listener.onCommunityClicked(community!!)
                }
            }
        }


    }


}
