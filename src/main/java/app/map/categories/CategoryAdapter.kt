/*
 * Displays a mutable list of AvatarSearchSuggestion as rows, each showing the search text and an
 * icon chosen from the suggestion's avatarType value. Tapping a row passes the bound suggestion to
 * CategoryListener. The list is public and filled by its owner, which must notify the adapter
 * after changing it.
 */
package app.map.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType

class CategoryAdapter(private val listener: CategoryListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The owner edits this list in place and must then call a notify method; the adapter never
     * changes it.
     */
    val suggestions: MutableList<AvatarSearchSuggestion> = mutableListOf()

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as CategoryViewHolder
        val suggestion = suggestions[i]
        holder.suggestion = suggestion
        holder.nameView.text = suggestion.searchText
        // Compares against each AvatarType's value. Any other value throws, so a single unknown
        // suggestion crashes the bind.
        val iconId = when (val avatarType = suggestion.avatarType) {
            AvatarType.AVATAR_TYPE_PEOPLE.value -> R.drawable.ic_header_people
            AvatarType.AVATAR_TYPE_BUSINESS.value -> R.drawable.ic_header_business
            AvatarType.AVATAR_TYPE_EVENT.value -> R.drawable.ic_header_event
            AvatarType.AVATAR_TYPE_CAUSE.value -> R.drawable.ic_header_cause
            else -> {
                throw RuntimeException("Invalid AvatarType $avatarType")
            }
        }
        holder.iconView.setImageResource(iconId)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_search_category, parent, false)
        return CategoryViewHolder(view)
    }

    interface CategoryListener {
        fun onCategorySelected(suggestion: AvatarSearchSuggestion)
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Stays null until the first bind. The click handler uses !!, which relies on rows being
         * bound before they can be tapped.
         */
        var suggestion: AvatarSearchSuggestion? = null
        val nameView: TextView = view.findViewById(R.id.text_view_category)
        val iconView: ImageView = view.findViewById(R.id.image_view_avatar_type)

        init {
            // Set once per holder. It reads suggestion at click time, so it follows whatever the
            // holder is currently bound to.
            view.setOnClickListener {
                listener.onCategorySelected(suggestion!!)
            }
        }
    }
}
