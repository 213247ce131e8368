package app.common.core.ui.icons

import android.content.Context
import android.content.res.TypedArray
import mobi.dalmetix.app.R

// The default pictures of cards without a picture, one array per avatar kind; callers pick one by
// position modulo the array length.

fun peopleIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.people_icons)

fun businessIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.business_icons)

fun eventIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.event_icons)

fun causeIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.cause_icons)
