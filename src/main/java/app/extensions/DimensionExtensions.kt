package app.extensions

import android.content.res.Resources

/** This many dp in pixels of the device's screen density, rounded to the nearest pixel. */
val Int.dp: Int
    get() = Math.round(this * Resources.getSystem().displayMetrics.density)

/** The same conversion as [dp]: dp to pixels for layout sizes. */
fun Int.toDp(): Int = dp
