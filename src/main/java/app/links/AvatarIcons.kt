package app.links

import android.content.Context
import android.content.res.TypedArray
import mobi.dalmetix.app.R

// The default pictures that the avatar suggestion rows cycle through, by position modulo the length.
fun avatarIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.avatar_icons)
