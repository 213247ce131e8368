/*
 * Serves an auto-complete dropdown that always has exactly one row. That row hosts a RecyclerView
 * backed by one shared AvatarCategoryAdapter, which shows every current category. Filtering goes
 * through AvatarCategoryFilter, which calls back onResults. Non-null results replace `categories`
 * and refresh the dropdown, while null invalidates it. Taps in the inner list reach
 * onCategoryClick and are forwarded to OnCategorySelectedListener.
 */
package mobi.dalmetix.app.features_v2.avatarcreation.presentation.categoryautocomplete

import android.util.Log

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import app.suggestions.wiring.SuggestionsView

import mobi.dalmetix.app.R

import app.suggestions.wiring.AvatarCategoryFilter
import app.suggestions.wiring.AvatarCategoryFilter.AvatarCategoryFilterListener
import app.log.Logger

/**
 * Adapter for avatar category auto complete
 */
class AvatarCategoryAutoCompleteAdapter(
        private val context: Context,
        presenter: SuggestionsView,
        val listener: OnCategorySelectedListener?,
        initialCategories: Array<String>?) : BaseAdapter(), Filterable, AvatarCategoryFilterListener, AvatarCategoryAdapter.OnCategoryClickListener {

    private val inflater: LayoutInflater
    private val filter: AvatarCategoryFilter
    private val categoryAdapter: AvatarCategoryAdapter
    var categories: List<String> = ArrayList()

    /**
     * A non-null list, even an empty one, replaces the data and triggers a refresh. Null leaves
     * the old list in place but marks the data set invalid.
     */
    override fun onResults(constraint: CharSequence, categories: List<String>?) {
        if (categories != null) {
            // Logs at ERROR level on every publish, not only on failures.
            Logger.log("Publish " + categories.size, Log.ERROR)
            this.categories = categories
            this.notifyDataSetChanged()
        } else {
            this.notifyDataSetInvalidated()
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Returns the whole list for any position, because the single row stands for all categories.
     */
    override fun getItem(position: Int): Any {
        return categories
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reuses convertView when possible, keeping the holder in the view's tag so ButterKnife
     * binding runs only once per inflated view.
     */
    override fun getView(position: Int,convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_avatar_category_view, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        // Every getView call pushes the latest list into the shared inner adapter and attaches it
        // again, which is how filter results reach the visible list.
        categoryAdapter.categories = categories
        categoryAdapter.notifyDataSetChanged()
        holder.categoryRecyclerView.adapter = categoryAdapter
        return view
    }

    /**
     * Stays 1 even when `categories` is empty, so the single row is always offered.
     */
    override fun getCount(): Int {
        return 1
    }

    override fun onCategoryClick(category: String) {
        listener?.onCategorySelected(category)
    }

    inner class ViewHolder(v: View) {
        @BindView(R.id.recycler_view_avatar_categories)
        lateinit var categoryRecyclerView: RecyclerView

        init {
            ButterKnife.bind(this, v)
        }
    }

    interface OnCategorySelectedListener {
        fun onCategorySelected(category: String?)
    }


    init {
        inflater = LayoutInflater.from(context)
        // Passing `this` routes filter results back into onResults.
        filter = AvatarCategoryFilter(context, presenter, this)
        categoryAdapter = AvatarCategoryAdapter(context, this)
        if (initialCategories != null) {
            // Seeds the filter's suggestions before any filtering has run.
            filter.suggestions = initialCategories.toList()
        }
    }
}
