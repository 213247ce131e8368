/*
 * Shows a list of categories as selectable chips, with a single loading row in place of the chips
 * while the list is empty. Selection is kept in selectedPositions as adapter positions: onClick in
 * ChipViewHolder changes it, and onBindViewHolder reads it to set each chip's selected state.
 * chipType picks the selection behaviour and bottomSheetType picks the colours. Both are fixed for
 * the adapter's lifetime. setItems swaps the list but does not notify and does not clear
 * selectedPositions, so stored positions then index into the new list.
 */
package app.categories.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Category

/**
 * chipType 0 gives single selection and 1 gives toggle multi-selection; any other value makes taps
 * do nothing. bottomSheetType 0 gives the blue/violet style and 1 the orange style; other values
 * keep the layout's own styling.
 */
class CauseChipAdapter(
    private val context: Context,
    private var items: List<Category>,
    private val chipType: Int,
    private val bottomSheetType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_LOADING = 0
    private val VIEW_TYPE_ITEM = 1

    /**
     * Holds adapter positions in the order they were picked. The fragment maps them back to
     * categories through getItem.
     */
    var selectedPositions = arrayListOf<Int>()

    /**
     * An empty list still reports one row, so the loading view can be shown, e.g. 0 items gives 1
     * and 3 items give 3.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty()) {
            1
        } else {
            items.size
        }
    }

    /**
     * Only position 0 of an empty list is the loading type; every other position is a chip.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            if (items.isEmpty()) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * The selected flag drives the state-list background and text colours set in ChipViewHolder,
     * so a chip redraws as selected just by rebinding.
     */
    override fun onBindViewHolder(holderItems: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> {
                (holderItems as ChipViewHolder).itemView.findViewById<TextView>(ViewIds.text_view_chip_item)
                    .setText(items[position].name)
                (holderItems as ChipViewHolder).itemView.findViewById<TextView>(ViewIds.text_view_chip_item)
                    .setSelected(selectedPositions.contains(position))
            }
            VIEW_TYPE_LOADING -> {
                val loadingViewHolder = holderItems as LoadingViewHolder
            }
            else -> {

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        when (viewType) {
            VIEW_TYPE_ITEM -> {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val view = layoutInflater.inflate(R.layout.layout_cause_type_row, parent, false)
                return ChipViewHolder(view)
            }
            VIEW_TYPE_LOADING -> {
                val view = layoutInflater.inflate(R.layout.layout_loading_row, parent, false)
                return LoadingViewHolder(view)
            }

            else -> return null!!
        }

    }

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * The caller must call notifyDataSetChanged afterwards, as CauseBottomChipFragment does.
     */
    fun setItems(items: List<Category>) {
        this.items = items
    }

    fun getItem(index: Int): Category {
        return items[index]
    }

    inner class ChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * Styling is applied once per holder at creation, because bottomSheetType never changes
         * and recycled holders keep it.
         */
        init {
            if (bottomSheetType == 0) {
                itemView.findViewById<TextView>(ViewIds.text_view_chip_item)
                    .background = context.resources.getDrawable(R.drawable.cause_type_blue_background_state)
                itemView.findViewById<TextView>(ViewIds.text_view_chip_item)
                    .setTextColor(
                        context.resources.getColorStateList(
                            R.color.cause_type_violet_color_text_state
                        )
                    )
            } else if (bottomSheetType == 1) {
                itemView.findViewById<TextView>(ViewIds.text_view_chip_item)
                    .background = context.resources.getDrawable(R.drawable.cause_type_orange_background_state)
                itemView.findViewById<TextView>(ViewIds.text_view_chip_item)
                    .setTextColor(
                        context.resources.getColorStateList(
                            R.color.cause_type_orange_text_color_state
                        )
                    )
            }

            itemView.findViewById<ConstraintLayout>(ViewIds.relative_layout_cause_chip_item).setOnClickListener(this)

        }

        override fun onClick(v: View?) {
            when (v) {
                // Reacts only to taps on the chip's container, the one view this holder registered
                // itself on.
                itemView.findViewById<ConstraintLayout>(ViewIds.relative_layout_cause_chip_item) -> {
                    when (chipType) {
                        0 -> {
                            // In single mode, with [2] selected, tapping 5 leaves [5]. A full
                            // refresh is used so that row 2 also rebinds as unselected.
                            selectedPositions.clear()
                            selectedPositions.add(adapterPosition)
                            this@CauseChipAdapter.notifyDataSetChanged()
                        }
                        1 -> {
                            // In toggle mode, tapping 3 with [1, 3] selected leaves [1]. Only the
                            // tapped row needs rebinding.
                            if (!selectedPositions.contains(adapterPosition)) {
                                selectedPositions.add(adapterPosition)
                            } else {
                                selectedPositions.remove(adapterPosition)
                            }
                            this@CauseChipAdapter.notifyItemChanged(adapterPosition)
                        }
                    }
                }
            }


        }

    }

}
