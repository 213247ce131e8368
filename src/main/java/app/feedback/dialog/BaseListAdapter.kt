package app.feedback.dialog

import android.widget.BaseAdapter
import android.widget.Filterable

/**
 * A list adapter whose rows can be filtered, as the suggestion drop-downs of search fields need.
 */
abstract class BaseListAdapter : BaseAdapter(), Filterable
