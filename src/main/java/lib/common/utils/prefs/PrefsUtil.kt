package lib.common.utils.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the app's main SharedPreferences ("mobi.dalmetix.app.prefs") once getInstance has been
 * called with any context.
 */
class PrefsUtil private constructor(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE)

    companion object {
        private var instance: PrefsUtil? = null

        /** The preferences of the last getInstance call. */
        lateinit var sharedPreferences: SharedPreferences

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PrefsUtil {
            val util = instance ?: PrefsUtil(context).also { instance = it }
            sharedPreferences = util.sharedPreferences
            return util
        }
    }
}
