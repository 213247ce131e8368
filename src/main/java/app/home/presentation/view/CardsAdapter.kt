/*
 * Shows one row per category in an outer RecyclerView, and each row holds its own snapping list of
 * cards backed by an ItemsAdapter. setData fills the category map and the name list, and
 * getItemCount, getItemViewType and onBindViewHolder read both by position. A snap in a row's
 * nested list calls onItemSnapped with that row's position. onItemSnapped finds the card snapped
 * in that row, hides the previous selection, shows the new one and reports the card to the
 * listener. The outer RecyclerView is held only as a weak reference between attach and detach, so
 * after detach onItemSnapped finds no rows.
 */
package app.home.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.service.MediaService
import app.metrics.MetricsRepository
import app.recycler.snap.OnSnapPositionChangeListener
import app.recycler.snap.SnapPositionTracker
import app.extensions.getSnapPosition
import java.lang.ref.WeakReference
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v2.home.presentation.ItemsAdapter

/**
 * The main adapter for the bottom sheet. Renders a recyclerview of lists
 */
class CardsAdapter(private val context: Context, private val mediaManager: MediaService, private val metricsManager: MetricsRepository, private val listener: ItemsAdapter.Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	val viewPool = RecyclerView.RecycledViewPool()
	/**
	 * Maps each category name to its cards and stays null until setData runs. onBindViewHolder
	 * looks up each row here by the name at the same position in categoryNames.
	 */
	private var lannoBexByCategory: MutableMap<String, List<CynoDex>>? = null
	/**
	 * Row order follows the key order of the map passed to setData. Every !! on this list below
	 * relies on setData having run, and getItemCount ensures that by reporting 0 rows until then.
	 */
	private var categoryNames: ArrayList<String>? = null
	private var recyclerView: WeakReference<RecyclerView>? = null
	private lateinit var recyclerViewSnapHelper: SnapPositionTracker
	/**
	 * The nested card holder whose selection view is shown now, kept so the next snap can hide it
	 * and only one card across all rows stays highlighted.
	 */
	private var selectedHolder: ItemsAdapter.ViewHolder? = null
	fun setData(categories: Map<String, List<CynoDex>>, categoryColorMap: Map<String, String>) {
		lannoBexByCategory = categories.toMutableMap()
		categoryColorMap.toMap()
		categoryNames = ArrayList(categories.keys)
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return if (categoryNames.isNullOrEmpty()) 0 else {
			categoryNames!!.size
		}
	}

	override fun getItemViewType(position: Int): Int {
		return when {
			// Positions inside the category list are rows (type 0), and any other position is the
			// empty view (type 1).
			position < categoryNames!!.size -> {
			  0
			}

			else -> {
			  1
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val viewHolder: RecyclerView.ViewHolder
		val inflater = LayoutInflater.from(parent.context)
		when (viewType) {
			0 -> {
				val view = inflater.inflate(R.layout.item_bottom_sheet_row, parent, false)
				viewHolder = ItemViewHolder(view)
			}
			1 -> {
				val emptyView = inflater.inflate(R.layout.layout_empty_view, parent, false)
				viewHolder = EmptyViewHolder(emptyView)
			}
			else -> throw RuntimeException("Invalid View Type $viewType")
		}

		return viewHolder
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		// Listens for snaps on the outer list so that a change of row also reselects the card
		// snapped in the new row.
		recyclerViewSnapHelper = SnapPositionTracker(recyclerView, object : OnSnapPositionChangeListener{
			override fun onSnapPositionChanged(position: Int) {
				onItemSnapped(position)
			}

		})
		recyclerViewSnapHelper.snapHelper.attachToRecyclerView(null)
		this.recyclerView = WeakReference(recyclerView)
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		// Dropping the reference makes onItemSnapped skip its row lookups once the adapter is no
		// longer attached.
		this.recyclerView = null
	}

	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		if (holder is ItemViewHolder) {
			// Resets the nested tracker's pending snap position, so a row reused for another
			// category does not carry over the previous row's pending value.
			holder.snapHelper.scrollListener.pendingSnapPosition = 0
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (position < categoryNames!!.size) {
			val categoryName = categoryNames!![position]
			val itemViewHolder = holder as ItemViewHolder
			itemViewHolder.lannoBex = lannoBexByCategory!![categoryName]
			itemViewHolder.rowPosition = position
			// Each row gets an offset of twice its position, e.g. row 3 gets 6.
			itemViewHolder.adapter.setItemOffset(position * 2)
			itemViewHolder.adapter.items = itemViewHolder.lannoBex!!
		}
	}

	private fun onItemSnapped(position: Int) {
		var position = position
		// A negative position falls back to the last row, e.g. -1 with 4 rows becomes 3. With no
		// rows it stays -1 and nothing else runs.
		if (position < 0) position = itemCount - 1
		if (position >= 0) {
			val recyclerView: RecyclerView? = this.recyclerView?.get()
			if (recyclerView != null && position < itemCount) {
				val holder = recyclerView.findViewHolderForAdapterPosition(position) as ItemViewHolder
				holder.getSnappedPosition()
			}
			val recyclerView1: RecyclerView? = this.recyclerView?.get()
			// The old selection is hidden before the new one is looked up, so an early return
			// below leaves no card highlighted.
			if (selectedHolder != null) selectedHolder!!.selectionView!!.visibility = View.GONE
			if (recyclerView1 != null && position < itemCount) {
				val holder = recyclerView1.findViewHolderForAdapterPosition(position) as ItemViewHolder
				val adapter = holder.adapter
				val snappedPosition = holder.getSnappedPosition()
				// Returns with no selection when the snapped card's view holder is not laid out in
				// the nested list.
				val viewHolder = adapter.recyclerView?.get()?.findViewHolderForAdapterPosition(snappedPosition) as? ItemsAdapter.ViewHolder ?: return
				viewHolder.selectionView!!.visibility = View.VISIBLE
				// The selected card is reported through the row adapter's listener before the
				// holder is remembered for the next snap.
				adapter.listener.onCardSelected(viewHolder.cynoDex!!)
				selectedHolder = viewHolder
			}
		}
	}

	/**
	 * Row holder that owns a nested list with its own ItemsAdapter and SnapPositionTracker. As an
	 * inner class it uses the outer adapter's services and its onItemSnapped.
	 */
	private inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OnSnapPositionChangeListener {
		var rowPosition = RecyclerView.NO_POSITION
		private val listRecyclerView: RecyclerView
		val adapter: ItemsAdapter
		val snapHelper: SnapPositionTracker
		var lannoBex: List<CynoDex>? = null

		init {
			listRecyclerView = itemView.findViewById(R.id.recycler_view_list)
			adapter = ItemsAdapter(context, mediaManager, metricsManager, listener, 1)
			listRecyclerView.adapter = adapter
			snapHelper = SnapPositionTracker(listRecyclerView, this)
			// With no item animator, updates to the nested items run no change animations.
			listRecyclerView.itemAnimator = null
		}

		/**
		 * Returns the nested list's snapped card position and falls back to the last card when
		 * none is found, e.g. -1 with 5 cards gives 4. An empty list gives -1.
		 */
		fun getSnappedPosition(): Int {
			var snappedPos = snapHelper.snapHelper.getSnapPosition(snapHelper.recyclerView)
			if (snappedPos < 0) {
				snappedPos = listRecyclerView.adapter!!.itemCount - 1
			}
			return snappedPos
		}

		override fun onSnapPositionChanged(position: Int) {
			// Ignores the nested position and reruns the row-level selection with this row's bound
			// position. Before binding, rowPosition is NO_POSITION, which onItemSnapped treats as
			// the last row.
			onItemSnapped(this.rowPosition)
		}
	}

	internal class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
