package app.links

import android.content.Context
import android.content.res.TypedArray
import mobi.dalmetix.app.R

// The default pictures of cards without a picture, one array per media tab; callers pick one by
// position modulo the array length and recycle nothing (the arrays are small).

fun musicTabIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.music_tab_icons)

fun videoTabIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.video_tab_icons)

fun galleryTabIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.gallery_tab_icons)

fun speechTabIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.speech_tab_icons)
