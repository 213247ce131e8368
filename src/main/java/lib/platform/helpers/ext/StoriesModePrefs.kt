package lib.platform.helpers.ext

import android.content.SharedPreferences

/**
 * The stories mode the walls open with ("Nearby", "all" or a filter chip), kept in the app
 * preferences under "stories_mode". A community with its own category always shows that category.
 */
fun SharedPreferences.getStoriesMode(category: String?): String =
    category ?: getString("stories_mode", "Nearby") ?: "Nearby"

fun SharedPreferences.saveStoriesMode(mode: String) {
    edit().putString("stories_mode", mode).apply()
}
