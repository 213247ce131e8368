package lib.ui.extensions.views

import android.content.SharedPreferences
import lib.common.utils.prefs.PrefsUtil

/**
 * The session id the backend gave at login ("pref_17"), or null before PrefsUtil is set up or
 * when no user is signed in.
 */
fun currentToken(): String? {
    return try {
        PrefsUtil.sharedPreferences.getString("pref_17", null)
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
}

/**
 * Stores which communities the lists show ("all" at every start).
 */
fun SharedPreferences.observePreferences(mode: String) {
    edit().putString("community_mode", mode).apply()
}

/**
 * Sets a font from the app's assets on this toolbar's title.
 */
fun androidx.appcompat.widget.Toolbar.fontToolBar(fontPath: String) {
    util.view.text.font.ToolbarFontUtils.applyFont(this, fontPath)
}
