package app.links

import android.content.Context
import android.content.res.TypedArray
import mobi.dalmetix.app.R

// The placeholder pictures of cards without media, by the tab of the card: the default set (people
// and any other tab), then the third, fourth and fifth tabs (business, events, causes).
fun getDefaultAvatarIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.avatar_icons)

fun getThirdTabAvatarIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.business_icons)

fun getFourthTabAvatarIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.event_icons)

fun getFifthTabAvatarIcons(context: Context): TypedArray = context.resources.obtainTypedArray(R.array.cause_icons)
