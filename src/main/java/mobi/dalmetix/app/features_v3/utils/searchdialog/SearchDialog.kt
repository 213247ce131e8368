/*
 * Shows a searchable list of sections as a bottom sheet, a centred popup or a full-screen dialog,
 * and reports what the user types, clicks and selects to a Callbacks object. The constructor
 * inflates and binds the layout, picks the search widget and builds the dialog. show() must come
 * after it to display and size the window. SectionAdapter draws one row per key of the items map,
 * and each row nests an ItemAdapter for that key's sub-items. The shared query field is set by the
 * filter listener and read by both adapters to underline matches and to decide which sections
 * start expanded.
 */
package mobi.dalmetix.app.features_v3.utils.searchdialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.github.clans.fab.FloatingActionButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import app.feedback.dialog.AnimationProgressListener
import app.feedback.dialog.CollapseAnimation
import app.feedback.dialog.DelayedLayoutRunnable
import app.feedback.dialog.ExpandAnimation

import mobi.dalmetix.app.R

/**
 * Each entry of items is one section: K is its key and J the value that Callbacks turns into
 * sub-item rows and texts. The class registers itself as the dismiss listener in show().
 */
class SearchDialog<K,J, L>(val context: Context, 
                          title: String?,
                          val items: MutableMap<K,J>, 
                          val callbacks: Callbacks<K, J, L>,
                          val style: DialogStyle,
                          var selectionMode: SelectionMode,
                          val searchMode: SearchMode,
                          val sectioned: Boolean,
                          hint: String?): DialogInterface.OnDismissListener {
    val sections: MutableMap<K, List<L>> =  HashMap()
    /**
     * When true, SectionAdapter adds a row 0 holding customView, so customView must be assigned
     * before the list is first laid out.
     */
    var hasCustomView: Boolean = false
    /**
     * Makes section rows expand and collapse when clicked instead of calling onItemClicked. It
     * only has an effect when sectioned is true.
     */
    var collapsible: Boolean = false
    lateinit var customView: View
    var customViewContainer: RelativeLayout? = null
    lateinit var suggestionsAdapter: SectionAdapter
    /**
     * Renames the generated setter on the JVM, because it would otherwise have the same signature
     * as the explicit setAutoCompleteAdapter function below.
     */
    @set:JvmName("assignAutoCompleteAdapter")
    var autoCompleteAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Null means no filter is active. Both adapters read it when binding, to underline matches and
     * to keep sections expanded.
     */
    var query: String? = null
    /**
     * Declared above the init block, so property initialization inflates it before ButterKnife
     * binds the view fields from it.
     */
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.search_dialog_popup, null)
    /**
     * Assigned at the end of init as either a BottomSheetDialog or an AlertDialog, depending on
     * style.
     */
    lateinit var dialog: Dialog

    @BindView(R.id.title_layout)
    lateinit var titleLayout: RelativeLayout

    @BindView(R.id.search_dialog_title)
    lateinit var searchDialogTitle: TextView

    @BindView(R.id.button_close)
    lateinit var closeButton: ImageView

    @BindView(R.id.button_back)
    lateinit var backButton: ImageView

    @BindView(R.id.search_field)
    lateinit var searchField: AutoCompleteTextView

    @BindView(R.id.filter_search_list)
    lateinit var filterListSearchView: SearchView

    @BindView(R.id.fab_done)
    lateinit var fabDone: FloatingActionButton

    @BindView(R.id.li_chips_container)
    lateinit var chipGroupContainer: HorizontalScrollView

    @BindView(R.id.selected_items_chip_group)
    lateinit var selectedItemsChipGroup: ChipGroup

    @BindView(R.id.li_no_suggestions_container)
    lateinit var noSuggestionsContainer: RelativeLayout

    @BindView(R.id.search_suggestions_autocomplete_list)
    lateinit var searchSuggestionsAutoCompleteList: RecyclerView

    @BindView(R.id.search_suggestions)
    lateinit var searchSuggestionsList: RecyclerView

    @BindView(R.id.pb_loader)
    lateinit var loader: ProgressBar
    

    init {
        // Has to run first, because every @BindView field is lateinit and is read in the rest of
        // this block.
        ButterKnife.bind(this, contentView)
        // In multiple selection the chip strip is shown from the start; otherwise it appears only
        // once addSelectedChip is called.
        if(selectionMode == SelectionMode.MULTIPLE_ITEM_SELECTION) {
            chipGroupContainer.visibility = View.VISIBLE
        }
        // A null or blank title hides the title view entirely, rather than showing an empty line.
        if(title == null || title.trim().isEmpty()) {
            searchDialogTitle.visibility = View.GONE
        } else {
            searchDialogTitle.text = title
        }
        // Both filter modes use the SearchView and hide the autocomplete field. AUTOCOMPLETE does
        // the opposite.
        if(searchMode == SearchMode.FILTER_THE_LIST || searchMode == SearchMode.AUTOCOMPLETE_AND_FILTER_THE_LIST) {
            filterListSearchView.setIconifiedByDefault(false)
            filterListSearchView.queryHint = "Search type"
            if(selectionMode == SelectionMode.MULTIPLE_ITEM_SELECTION) {
                // Multiple selection offers a Done key, because submitting in that mode closes the
                // dialog (see onQueryTextSubmit).
                filterListSearchView.imeOptions = EditorInfo.IME_ACTION_DONE
            } else {
                filterListSearchView.imeOptions = EditorInfo.IME_ACTION_SEARCH
            }
            filterListSearchView.isSubmitButtonEnabled = false
            filterListSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(p0: String?): Boolean {
                    // Returning false from both callbacks leaves the SearchView's own handling of
                    // the event in place.
                    query = p0
                    callbacks.onQueryChanged(p0, items, true)
                    filterListSearchView.clearFocus()
                    if(selectionMode == SelectionMode.MULTIPLE_ITEM_SELECTION) {
                        dialog.dismiss()
                    }
                    return false
                }
                override fun onQueryTextChange(p0: String?): Boolean {
                    // An empty query is stored as null, so the binders treat it as no filter. The
                    // callback still receives the raw value, which may be empty.
                    if(p0 == null || p0.isEmpty()) {
                        query = null
                    } else {
                        query = p0
                    }
                    callbacks.onQueryChanged(p0, items, false)
                    return false
                }
            })
            searchField.visibility = View.GONE
            filterListSearchView.visibility = View.VISIBLE
        } else {
            searchField.visibility = View.VISIBLE
            filterListSearchView.visibility = View.GONE
        }
        // Suggestions start after a single typed character.
        searchField.threshold = 1
        searchField.setHint(hint)
        // Runs after the filter setup, so this replaces the query hint set earlier in that branch.
        filterListSearchView.queryHint = hint
        searchSuggestionsAutoCompleteList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        searchSuggestionsAutoCompleteList.setHasFixedSize(false)
        // Hides the soft keyboard as soon as the user starts dragging the suggestions, so the
        // keyboard does not cover the results.
        searchSuggestionsAutoCompleteList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(@NonNull recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Hide soft keyboard
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(searchSuggestionsAutoCompleteList.windowToken, 0)
                }
            }
        })
        // Receives the same map object as items, so setItems can refill it in place and then
        // re-read its keys.
        suggestionsAdapter = SectionAdapter(items)
        searchSuggestionsList.adapter = suggestionsAdapter
        searchSuggestionsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        searchSuggestionsList.setHasFixedSize(false)
        searchSuggestionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(@NonNull recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Hide soft keyboard
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(searchSuggestionsList.windowToken, 0)
                }
            }
        })
        backButton = contentView.findViewById(R.id.button_back)
        // POPUP_DIALOG and FULLSCREEN_DIALOG both get an AlertDialog; they only differ in how
        // show() sizes the window.
        if(style == DialogStyle.BOTTOM_SHEET_DIALOG) {
            dialog = BottomSheetDialog(context)
            dialog.setContentView(contentView)
        } else {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setView(contentView)
            dialog = builder.create()
        }
        // The done button starts hidden, and the false argument skips the hide animation.
        fabDone.hide(false)
        
    }

    /**
     * getSectionTitle is called on every bind and also keys the expanded state, so it should
     * return a stable string per section. A negative result from getItemIconRes hides the icon.
     * isItemSelected is asked again right after onItemSelected to redraw the check mark.
     */
    open interface Callbacks<K, J, L> {
        fun getSubItemCount(item: J): Int
        
        fun getItemText(item: J, position: Int): String
        
        fun getItemIconRes(k: K, l: J, position: Int): Int

        fun onItemSelected(k: K, l: J, position: Int)

        fun isItemSelected(key: K, subItem: J, position: Int): Boolean

        fun onItemClicked(itemKey: K)

        fun getSectionTitle(sectionKey: K): String

        fun onQueryChanged(query: String?, items: Map<K, J>, submitted: Boolean)
        
        fun getSubItems(item: J, position: Int): L

        fun onMultipleSelectionStarted()
    }
    
    /**
     * Only the autocomplete list uses this adapter; the section list keeps suggestionsAdapter.
     */
    fun setAutoCompleteAdapter(adapter: RecyclerView.Adapter<*>) {
        autoCompleteAdapter = adapter
        searchSuggestionsAutoCompleteList.adapter = autoCompleteAdapter
    }

    /**
     * Fires only after show() has registered this listener. Clearing the filter text goes through
     * the query listener from init, which sets query back to null for an empty string.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        searchField.setText("")
        filterListSearchView.setQuery("", true)
    }

    /**
     * Hides or shows the title bar and the back button together, using a View visibility constant.
     */
    fun setHeaderVisibility(visibility: Int) {
        titleLayout.visibility = visibility
        backButton.visibility = visibility
    }

    enum class SelectionMode { 
        SINGLE_ITEM_CLICK, MULTIPLE_ITEM_SELECTION 
    }

    enum class DialogStyle { 
        BOTTOM_SHEET_DIALOG, POPUP_DIALOG, FULLSCREEN_DIALOG 
    }

    enum class SearchMode {
        AUTOCOMPLETE, FILTER_THE_LIST, AUTOCOMPLETE_AND_FILTER_THE_LIST
    }
    
    /**
     * Makes the chip strip visible on the first added chip, which matters outside multiple
     * selection, where init leaves it hidden.
     */
    fun addSelectedChip(chip: Chip) {
        if(chipGroupContainer.visibility != View.VISIBLE) {
            chipGroupContainer.visibility = View.VISIBLE
        }
        selectedItemsChipGroup.addView(chip)
    }

    /**
     * keys is a copy of the map's keys in iteration order, taken at construction and again in
     * setItems. selectedKeys holds the titles of sections the user has expanded, so sections that
     * share a title also share that state.
     */
    inner class SectionAdapter(val itemMap: Map<K,J>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val selectedKeys = HashSet<String>()
        val keys: ArrayList<K>

        init {
            keys = ArrayList()
            keys.addAll(itemMap.keys)
        }

        override fun getItemCount(): Int {
            // With a custom view, every section shifts down one row: for 3 keys the count is 4,
            // and row 2 binds keys[1].
            return if(hasCustomView) keys.size + 1 else keys.size
        }

        /**
         * Type 0 is the custom view row, and only position 0 gets it; every other row is a section
         * header (type 1).
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0 && hasCustomView) {
                0
            } else {
                1
            }
        }

        @NonNull
        override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if(viewType == 0) {
                // Stored on the outer class, so the dialog keeps a reference to the container
                // currently hosting customView.
                customViewContainer = LayoutInflater.from(context).inflate(R.layout.layout_search_custom_view_container, parent, false) as RelativeLayout
                // A view can have only one parent, so customView is detached from any earlier
                // container before it is added again; otherwise addView would throw.
                if(customView.parent != null) {
                    (customView.parent as ViewGroup).removeAllViews()
                }
                customViewContainer?.addView(customView)
                return CustomViewHolder(customViewContainer!!)
            }
            val view = LayoutInflater.from(context).inflate(R.layout.search_list_header, parent, false)
            return SectionViewHolder(view)
        }

        override fun onBindViewHolder(@NonNull viewHolder: RecyclerView.ViewHolder, position: Int) {
            if(!hasCustomView) {
                // Without a custom view every holder is a SectionViewHolder. With one, position 0
                // is a CustomViewHolder and is skipped, and the key index is the position minus
                // one.
                val sectionViewHolder = viewHolder as SearchDialog<K, J, L>.SectionAdapter.SectionViewHolder
                val key = keys[position]
                sectionViewHolder.bind(key)
            } else {
                if(position > 0) {
                    val sectionViewHolder = viewHolder as SearchDialog<K, J, L>.SectionAdapter.SectionViewHolder
                    val key = keys[position - 1]
                    sectionViewHolder.bind(key)
                }
            }
        }

        inner class CustomViewHolder constructor(view: View): RecyclerView.ViewHolder(view)

        inner class SectionViewHolder constructor(view: View): RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.header_text)
            val arrow: ImageView = view.findViewById(R.id.down_arrow)
            val subsectionList: RecyclerView = view.findViewById(R.id.subsection_items_view)
            init {
                // Each section row owns its own vertical list for that section's sub-items.
                subsectionList.layoutManager = LinearLayoutManager(context)
            }

            /**
             * Sets the title, attaches a fresh ItemAdapter for this key, then decides the expanded
             * state and the click behaviour. The underlined title from the query branch at the end
             * replaces the plain title set first.
             */
            fun bind(key: K) {
                if(sectioned) {
                    if(collapsible) {
                        arrow.visibility = View.VISIBLE
                    }
                    // Non-collapsible section titles get a trailing "  >" marker; collapsible ones
                    // show the arrow instead.
                    val finalTitle = java.lang.StringBuilder().append(callbacks.getSectionTitle(key)).append(if(collapsible) "" else "  >")
                    title.text = finalTitle.toString()
                } else {
                    title.text = callbacks.getSectionTitle(key)
                }
                @Suppress("UNCHECKED_CAST")
                val adapter = ItemAdapter(key, itemMap[key] as J)
                subsectionList.adapter = adapter
                if(sectioned) {
                    // A section starts collapsed only if all of these hold: it is collapsible, the
                    // user has not expanded it, no query is active, and there is more than one
                    // section. A single section, or any search, forces it open.
                    if(collapsible && !selectedKeys.contains(callbacks.getSectionTitle(key)) && query == null && keys.size != 1) {
                        subsectionList.visibility = View.GONE
                        // 90 degrees marks collapsed and -90 marks expanded. The click animations
                        // sweep between 90 and 270, and 270 looks the same as -90.
                        arrow.rotation = (90).toFloat()
                    } else if(collapsible) {
                        subsectionList.visibility = View.VISIBLE
                        arrow.rotation = (-90).toFloat()
                    }
                    // The click listener is set only for sectioned lists. A collapsible row
                    // toggles its list open or closed; any other row reports its key through
                    // onItemClicked.
                    itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if(collapsible) {
                                if (subsectionList.visibility == View.GONE) {
                                    val progressListener = object : AnimationProgressListener {
                                        override fun onProgress(progress: Float) {
                                            // Sweeps from 90 to 270 degrees as the list opens; at
                                            // progress 0.5 the arrow is at 180.
                                            arrow.rotation = progress * 180.0f + 90.0f
                                        }
                                    }
                                    // Measure the full height of the list so it can grow from zero to it
                                    subsectionList.measure(
                                        View.MeasureSpec.makeMeasureSpec((subsectionList.parent as View).width, View.MeasureSpec.EXACTLY),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                                    val measuredHeight = subsectionList.measuredHeight
                                    // Height 0 is set before the animation starts, so the list
                                    // grows from nothing up to the height measured above.
                                    subsectionList.layoutParams.height = 0
                                    val animation: Animation = ExpandAnimation(progressListener, subsectionList, measuredHeight)
                                    animation.duration = 400L
                                    subsectionList.startAnimation(animation)
                                    val layoutRunnable = DelayedLayoutRunnable(subsectionList)
                                    // The handler is null while the view is detached, and then the
                                    // delayed re-layout is skipped.
                                    if (subsectionList.handler != null) {
                                        subsectionList.handler.postDelayed(layoutRunnable, 30L)
                                    }
                                    // Remembers the section as expanded, so a later rebind without
                                    // a query keeps it open.
                                    selectedKeys.add(callbacks.getSectionTitle(key))
                                } else {
                                    val progressListener = object : AnimationProgressListener {
                                        override fun onProgress(progress: Float) {
                                            // The reverse sweep: it runs from 270 back to 90
                                            // degrees as the list closes.
                                            arrow.rotation = (1.0f - progress) * 180.0f + 90.0f
                                        }
                                    }
                                    // Collapses from the height measured in the last layout pass;
                                    // no re-measure is needed while the list is visible.
                                    val measuredHeight = subsectionList.measuredHeight
                                    val animation: Animation = CollapseAnimation(progressListener, subsectionList, measuredHeight)
                                    animation.duration = 400L
                                    subsectionList.startAnimation(animation)
                                    selectedKeys.remove(callbacks.getSectionTitle(key))
                                }
                            } else {
                                callbacks.onItemClicked(key)
                            }
                        }
                    })
                    
                    // Underlines only the first case-insensitive match of the trimmed query. For
                    // example, the title "Apple Pie" with the query " pie " underlines characters
                    // 6 to 9. A query of spaces only trims to empty and gives a span from 0 to 0,
                    // so nothing is visibly underlined.
                    if (query != null) {
                        val finalTitle = callbacks.getSectionTitle(key)
                        val formattedString = finalTitle.lowercase()
                        val queryToHighlight = query!!.lowercase().trim()
                        if (formattedString.contains(queryToHighlight)) {
                            val string = SpannableString(finalTitle)
                            val span: UnderlineSpan = UnderlineSpan()
                            val start = formattedString.indexOf(queryToHighlight)
                            val end = formattedString.indexOf(queryToHighlight) + queryToHighlight.length

                            string.setSpan(span, start, end, 0)
                            title.text = TextUtils.concat(string, if(collapsible) "" else "  >")
                        } else {
                            title.text = (finalTitle + if(collapsible) "" else "  >")
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Rows come from callbacks.getSubItemCount(value), and every row is bound with the same key
     * and value plus its adapter position, from which the callbacks pick the sub-item.
     */
    inner class ItemAdapter(val key: K, val value: J): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return callbacks.getSubItemCount(value)
        }

        @NonNull
        override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.search_list_item, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(@NonNull viewHolder: RecyclerView.ViewHolder, position: Int) {
            // Positions are read from the holder's adapterPosition rather than the position
            // parameter, for the text, icon and selection calls alike.
            val itemViewHolder = viewHolder as SearchDialog<K, J, L>.ItemAdapter.ItemViewHolder
            val key =  key
            val subItem = value
            
            // The check mark follows callbacks.isItemSelected on every bind. INVISIBLE keeps the
            // space reserved, so texts stay aligned whether or not a row is selected.
            if(selectionMode == SelectionMode.MULTIPLE_ITEM_SELECTION) {
                if (callbacks.isItemSelected(key, subItem, itemViewHolder.adapterPosition)) {
                    itemViewHolder.selectIcon.setImageResource(R.drawable.ic_select)
                    itemViewHolder.selectIcon.visibility = View.VISIBLE
                } else {
                    itemViewHolder.selectIcon.visibility = View.INVISIBLE
                }
            }
            // The same underline rule as the section titles: only the first case-insensitive match
            // of the trimmed query is marked.
            if (query == null) {
                itemViewHolder.text.text = callbacks.getItemText(subItem, itemViewHolder.adapterPosition)
            } else {
                val subItemText = callbacks.getItemText(subItem, itemViewHolder.adapterPosition)
                val formattedString = subItemText.lowercase()
                val queryToHighlight = query!!.lowercase().trim()
                if (formattedString.contains(queryToHighlight)) {
                    val string = SpannableString(subItemText)
                    val span: UnderlineSpan = UnderlineSpan()
                    val start = formattedString.indexOf(queryToHighlight)
                    val end =
                        formattedString.indexOf(queryToHighlight) + queryToHighlight.length
                    string.setSpan(span, start, end, 0)
                    itemViewHolder.text.text = string
                } else {
                    itemViewHolder.text.text = subItemText
                }
            }
            val iconResId = callbacks.getItemIconRes(key, subItem, itemViewHolder.adapterPosition)
            // A negative resource id from getItemIconRes removes the icon and its space; zero or
            // above is loaded as a drawable.
            if (iconResId >= 0) {
                itemViewHolder.icon.setImageResource(iconResId)
                itemViewHolder.icon.visibility = View.VISIBLE
            } else {
                itemViewHolder.icon.visibility = View.GONE
            }
            // A new listener is attached on each bind, so a click always uses the key and value of
            // the current binding.
            itemViewHolder.root.setOnClickListener(SelectionClickListener(itemViewHolder, key, subItem))
        }
        
        inner class ItemViewHolder(@NonNull val root: View): RecyclerView.ViewHolder(root) {
            val text: TextView = root.findViewById(R.id.item_text)
            val icon: AppCompatImageView = root.findViewById(R.id.item_icon)
            val selectIcon: ImageView = root.findViewById(R.id.select_icon)
            init {
                // Outside multiple selection the check mark is GONE for good, so it takes no space
                // in the row.
                if (selectionMode != SelectionMode.MULTIPLE_ITEM_SELECTION) {
                    selectIcon.visibility = View.GONE
                }
            }
        }
    }

    private inner class SelectionClickListener constructor(private val itemViewHolder: ItemAdapter.ItemViewHolder, 
                                                           private val key:K, private val subItem: J):
        View.OnClickListener {
        /**
         * In multiple selection the callbacks decide the new state, and the icon is then redrawn
         * from isItemSelected. In single mode the dialog is dismissed before onItemSelected runs,
         * so the dismiss handling has already cleared the search fields by the time the callback
         * sees the choice.
         */
        override fun onClick(view: View) {
            if (selectionMode == SelectionMode.MULTIPLE_ITEM_SELECTION) {
                callbacks.onItemSelected(key, subItem, itemViewHolder.adapterPosition)
                if (callbacks.isItemSelected(key, subItem, itemViewHolder.adapterPosition)) {
                    itemViewHolder.selectIcon.setImageResource(R.drawable.ic_select)
                    itemViewHolder.selectIcon.visibility = View.VISIBLE
                } else {
                    itemViewHolder.selectIcon.visibility = View.INVISIBLE
                }
            } else {
                dialog.dismiss()
                callbacks.onItemSelected(key, subItem, itemViewHolder.adapterPosition)
            }
        }
    }

    /**
     * The map is refilled in place. Because suggestionsAdapter holds this same map, its itemMap
     * already shows the new entries when its keys are copied again. Expanded-section titles in
     * selectedKeys are kept.
     */
    fun setItems(items: Map<K, J>) {
        this.items.clear()
        this.items.putAll(items)
        
        suggestionsAdapter.keys.clear()
        suggestionsAdapter.keys.addAll(suggestionsAdapter.itemMap.keys)
        suggestionsAdapter.notifyDataSetChanged()
    }

    /**
     * The window can only be sized after dialog.show(), because the window attributes and the
     * bottom sheet parent are read from the live dialog.
     */
    fun show() {
        dialog.show()
        dialog.setOnDismissListener(this)
        if(selectionMode == SelectionMode.MULTIPLE_ITEM_SELECTION) {
            callbacks.onMultipleSelectionStarted()
        }
        if(style == DialogStyle.POPUP_DIALOG) {
            val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
            params.copyFrom(dialog.window!!.attributes)
            val displayMetrics = DisplayMetrics()
            dialog.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Popup uses 80% of each display dimension; on a 1080 by 1920 display that is 864 by
            // 1536 pixels, on a transparent background.
            params.width = (displayMetrics.widthPixels * 0.8).toInt()
            params.height = (displayMetrics.heightPixels * 0.8).toInt()
            dialog.window!!.attributes = params
            dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        } else if(style == DialogStyle.BOTTOM_SHEET_DIALOG) {
            val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
            params.copyFrom(dialog.window!!.attributes)
            val displayMetrics = DisplayMetrics()
            dialog.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // The bottom sheet is made at least 90% of the display height and opens to that
            // height; on a 1920-pixel display both are 1728. BottomSheetBehavior.from needs the
            // content view's parent to carry a bottom sheet behavior, which holds only for the
            // BottomSheetDialog created in init.
            contentView.minimumHeight = (displayMetrics.heightPixels * 0.9).toInt()
            dialog.window!!.attributes = params
            BottomSheetBehavior.from(contentView.parent as View).peekHeight = (displayMetrics.heightPixels * 0.9).toInt()
        } else {
            val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
            params.copyFrom(dialog.window!!.attributes)
            val displayMetrics = DisplayMetrics()
            dialog.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            params.width = (displayMetrics.widthPixels)
            params.height = (displayMetrics.heightPixels)
            dialog.window!!.attributes = params
            dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // This MATCH_PARENT layout overrides the pixel width and height set just above.
            // Because the window background is transparent, the content view gets a white
            // background.
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            contentView.minimumWidth = (displayMetrics.widthPixels)
            contentView.minimumHeight = (displayMetrics.heightPixels)
            contentView.setBackgroundColor(context.resources.getColor(R.color.white))
        }
    }
}
