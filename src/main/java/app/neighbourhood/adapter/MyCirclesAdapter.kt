/*
 * Wraps a list of communities in a single row. The outer list reports one item of view type 1.
 * Binding that row shows its header and nested list, hides its divider, and hands the communities
 * and listener to a new CommunityAdapter for the nested list. The context inflates the row
 * layouts, and the media player factory and listener are passed through to the inner adapter.
 */
package app.neighbourhood.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.square.CommunityListener
import app.square.communities.CommunityAdapter
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Community

class MyCirclesAdapter constructor(
    val context: Context,
    val mediaPlayerFactory: MediaPlayerFactory,
    val communities: ArrayList<Community>,
    val listener: CommunityListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always one row, whatever the size of communities; the nested adapter shows the communities
     * themselves.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(pos: Int): Int {
        return 1
    }

    /**
     * Only MyCirclesViewHolder reaches here, since every position reports type 1. Each bind
     * replaces the nested RecyclerView's adapter with a new CommunityAdapter built from the
     * current communities.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val vh = holder as MyCirclesViewHolder
        vh.itemView.findViewById<TextView>(ViewIds.text_view_header_text).visibility =
            View.VISIBLE
        vh.itemView.findViewById<RecyclerView>(ViewIds.my_circles_recycler_view).visibility =
            View.VISIBLE
        vh.itemView.findViewById<RelativeLayout>(ViewIds.my_circles_divider).visibility =
            View.GONE
        vh.itemView.findViewById<RecyclerView>(ViewIds.my_circles_recycler_view)
            .adapter =
            CommunityAdapter(
                context,
                mediaPlayerFactory,
                communities,
                2,
                false,
                listener
            )
    }

    /**
     * Type 0 inflates the padding layout and type 1 the row layout. Any other type leaves holder
     * null, so the `!!` throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder? = when (type) {
            0 -> {
                CirclesPaddingViewHolder(
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.layout_neighbourhood_my_circles_space_padding,
                            parent,
                            false
                        )
                )
            }
            1 -> {
                MyCirclesViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_my_circles_row, parent, false)
                )
            }
            else -> null
        }
        return holder!!
    }

    inner class MyCirclesViewHolder constructor(item: View) :
        RecyclerView.ViewHolder(item)

    inner class CirclesPaddingViewHolder constructor(item: View) :
        RecyclerView.ViewHolder(item)
}
