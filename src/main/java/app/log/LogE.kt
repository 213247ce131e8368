package app.log

import android.util.Log

/** Logs message at the given level (error by default) through Logger. */
fun logE(message: String, level: Int = Log.ERROR) {
    Logger.log(message, level)
}
