/*
 * Lays out the neighbourhood screen as a fixed list of three rows: spotlights, my circles and
 * other circles, each hosting its own nested RecyclerView. getItemViewType maps positions to view
 * types, and onCreateViewHolder inflates the matching section layout. Each time a section is
 * bound, onBindViewHolder builds a new child adapter from sorted copies of the lists. The lists
 * are read only at bind time, so changes to them appear only after the rows are rebound.
 */
package app.neighbourhood.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.ui.community.listeners.CommunityListener
import app.ui.home.listeners.ChildCommunitiesAdapter
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Community

class NeighbourhoodAdapter(
    private val context: Context,
    private val mediaPlayerFactory: MediaPlayerFactory,
    val communities: ArrayList<Community>,
    val myCommunities: ArrayList<Community>,
    private val listener: CommunityListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty and is filled from outside this class; while it is empty the spotlights row
     * stays in the list but is hidden.
     */
    val spotlightCommunities = arrayListOf<Community>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // my circles section
            0 -> {
                holder as MyCirclesViewHolder
                // The copy is sorted, so myCommunities keeps its own order, and a new
                // MyCirclesAdapter replaces the previous one on every bind.
                val myCircles = ArrayList<Community>().apply {
                    addAll(myCommunities)
                }.sortedWith(CommunityNameComparator.INSTANCE as Comparator<Community>)
                Log.e("DEVLOG", "myCircles size = ${myCircles.size}")
                holder.myCirclesAdapter = MyCirclesAdapter(
                    context, mediaPlayerFactory, ArrayList(myCircles),
                    listener
                )
                val recyclerView =holder.itemView.findViewById(ViewIds.horizontal_recycler_view) as RecyclerView
                recyclerView.adapter=holder.myCirclesAdapter
            }
            // other circles section
            1 -> {
                holder as OtherCirclesViewHolder
                (holder.itemView.findViewById(ViewIds.recycler_view) as RecyclerView).layoutManager =
                    GridLayoutManager(context, 2)

                // Both lists are merged before sorting, so a community held in both communities
                // and myCommunities appears twice in the grid.
                val otherCircles = ArrayList<Community>().apply {
                    addAll(communities)
                    addAll(myCommunities)
                }.sortedWith(CommunityNameSorter.INSTANCE as Comparator<Community>)

                Log.e("DEVLOG", "otherCircles size ${otherCircles.size}")

                holder.otherCirclesAdapter = CommunityListAdapter(
                    context, mediaPlayerFactory, ArrayList(otherCircles),
                    listener
                )
                val recyclerView = holder.itemView.findViewById(ViewIds.recycler_view) as RecyclerView
                recyclerView.adapter = holder.otherCirclesAdapter
            }
            // spotlights row
            3 -> {
                (holder as SpotlightsViewHolder).let { viewHolder ->
                    if (spotlightCommunities.isEmpty().apply {
                            // apply runs on the Boolean and returns it unchanged. The row is
                            // visible only when the list has items, and an empty list ends binding
                            // right after the row is hidden.
                            viewHolder.itemView.isVisible = !this
                        }) return
                    viewHolder.itemView.findViewById<TextView>(ViewIds.text_view_header_text).run {
                        isVisible = true
                        text = "Spotlights"
                    }
                    viewHolder.itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities)
                        .run {
                            adapter =
                                ChildCommunitiesAdapter(
                                    context,
                                    mediaPlayerFactory,
                                    spotlightCommunities,
                                    listener,
                                    false
                                )
                        }
                }
            }

            else -> {
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                MyCirclesViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_neighbourhood_my_circles_section, parent, false)
                )
            }
            1 -> {
                OtherCirclesViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_neighbourhood_other_circles_section, parent, false)
                )
            }
            3 -> SpotlightsViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_spotlights_row, parent, false)
            )

            else -> throw NullPointerException()
        }
    }

    override fun getItemCount(): Int {
        // Always three rows; the spotlights row is counted even when it has nothing to show.
        return 3
    }

    override fun getItemViewType(position: Int): Int {

        // 3 = spotlights, 0 = my circles, 1 = other circles
        return when (position) {
            0 -> 3
            1 -> 0
            else -> 1
        }
    }

    inner class MyCirclesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned on every bind before the nested RecyclerView receives it; reading it before the
         * first bind throws.
         */
        lateinit var myCirclesAdapter: MyCirclesAdapter
    }

    inner class OtherCirclesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var otherCirclesAdapter: CommunityListAdapter
    }

    inner class SpotlightsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
