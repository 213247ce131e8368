package common.platform.android.utils

import android.content.SharedPreferences

/** The stories filter a home tab shows (Nearby, City, all or a tag), kept per tab key. */
fun SharedPreferences.saveFilterMode(mode: String, tab: String? = null) {
    edit().putString(filterKey(tab), mode).apply()
}

fun SharedPreferences.getFilterMode(tab: String? = null): String? = getString(filterKey(tab), null)

private fun filterKey(tab: String?) = if (tab == null) "stories_filter" else "stories_filter_$tab"
