/*
 * Feeds a RecyclerView of suggested avatar cards from lannoBex, with one row layout per item.
 * Binding fills the texts and loads either the item's media thumbnail or a fallback icon chosen by
 * tab. It may also relabel the action button from the item's extra data and pads the last card.
 * Each holder keeps its bound CynoDex. Card taps reach onSecondaryAction here, and create-button
 * taps reach onPrimaryAction through the _ViewBinding class; both carry the Tab parsed from
 * tabKey.
 */
package mobi.dalmetix.app.features_v2.home.presentation.adapter

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import app.ViewIds
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.image.MediaImageLoader
import app.common.core.ui.icons.businessIcons
import app.common.core.ui.icons.causeIcons
import app.common.core.ui.icons.eventIcons
import app.common.core.ui.icons.peopleIcons

import de.hdodenhof.circleimageview.CircleImageView

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex

import app.log.Logger

class SuggestedWallAvatarsAdapter constructor(
    private val context: Context,
    private val mediaPlayerFactory: MediaPlayerFactory,
    val listener: CardActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Backing list for getItemCount and onBindViewHolder, and positions index straight into it.
	 * Nothing in this class adds to it, so items arrive through callers mutating it.
	 */
	val lannoBex: ArrayList<CynoDex>
	/**
	 * Chooses the fallback icon set and the Tab passed to both listener callbacks. It starts as
	 * the PEOPLE key.
	 */
	var tabKey: String
	/**
	 * Default label for every card's create button; bind may replace it per item with Donate or
	 * Register.
	 */
	var buttonText: String = ""

	/**
	 * Reassigned on each bind of an item without media, so it holds the set for the tabKey of the
	 * last such bind.
	 */
	var avatarIcons: TypedArray? = null

	init {
		tabKey = Tab.PEOPLE.key
		this.lannoBex = ArrayList()
	}

	override fun getItemCount(): Int {
		return lannoBex.size
	}

	override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
		val view =
			LayoutInflater.from(context).inflate(R.layout.layout_wall_suggested_avatar_row, viewGroup, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
		val viewHolder: ViewHolder = holder as ViewHolder
		val c = lannoBex[i]
		Logger.log(
			"Button Text " + tabKey + " " + buttonText + " "
					+ viewHolder, Log.ERROR
		)
		(viewHolder.itemView.findViewById(ViewIds.text_view_category) as TextView).text = c.category
		(viewHolder.itemView.findViewById(ViewIds.text_view_name) as TextView).text = c.name
		(viewHolder.itemView.findViewById(ViewIds.text_view_create_button) as TextView).text = buttonText

		// Items with media show their own thumbnail, with default_media as placeholder; the cast
		// assumes the factory returns a MediaImageLoader.
		if (c.media != null) {
			val player = mediaPlayerFactory.createPlayer(c.media!!) as MediaImageLoader
			player.loadThumbnail(
				context,
				viewHolder.itemView.findViewById(ViewIds.image_view_circle) as CircleImageView,
				R.drawable.default_media
			)
		} else {
			// Unknown keys fall back to the people icons, matching the initial tabKey. The icon
			// index is position modulo the array length, so with 5 icons position 7 shows icon 2;
			// getResourceId yields -1 when an entry is not a resource.
			when {
				tabKey == Tab.PEOPLE.key -> avatarIcons = peopleIcons(context)
				tabKey == Tab.BUSINESS.key -> avatarIcons = businessIcons(context)
				tabKey == Tab.CAUSE.key -> avatarIcons = causeIcons(context)
				tabKey == Tab.EVENT.key -> avatarIcons = eventIcons(context)
				else -> avatarIcons = peopleIcons(context)
			}
			(viewHolder.itemView.findViewById(ViewIds.image_view_circle) as CircleImageView).setImageResource(
				avatarIcons!!.getResourceId(
					i % avatarIcons!!.length(),
					-1
				)
			)
		}
		// The button text was just reset to buttonText, so this override applies only to the item
		// being bound, and a reused row reverts on its next bind.
		val extra = c.extra
		if (extra != null) {
			when (extra) {
				is Cause.AdditionalInfo -> {
					// A donation link that is null or empty keeps the default label.
					if (extra.donationLink?.isNotEmpty() == true) {
						(viewHolder.itemView.findViewById(ViewIds.text_view_create_button) as TextView).text =
							"Donate"
					}
				}
				is Event.AdditionalDetails -> {
					if (extra.registrationUrl.isNotEmpty()) {
						(viewHolder.itemView.findViewById(ViewIds.text_view_create_button) as TextView).text =
							"Register"
					}
				}
			}
		}


		// Stored before the click listener is attached, since both click paths read this lateinit
		// field.
		viewHolder.cynoDex = c
		// Only the last card gets a 100dp right margin, e.g. 275 px at density 2.75. Every other
		// position resets it to 0 because holders are reused and may have been last.
		if (i + 1 == itemCount) {
			viewHolder.applyRightMargin(
				viewHolder.itemView,
				(100 * Resources.getSystem().displayMetrics.density).toInt()
			)
		} else {
			viewHolder.applyRightMargin(viewHolder.itemView, 0)
		}
		viewHolder.itemView.findViewById<CardView>(ViewIds.layout_suggested_avatars).setOnClickListener(viewHolder)
	}

	/**
	 * ButterKnife.bind in init builds the _ViewBinding that wires the create button, while this
	 * holder handles taps on the whole card.
	 */
	inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
		/**
		 * Lets the binding class reach the adapter's listener and tabKey.
		 */
		val outer: SuggestedWallAvatarsAdapter = this@SuggestedWallAvatarsAdapter
		lateinit var cynoDex: CynoDex

		init {
			ButterKnife.bind(this, itemView)
		}

		/**
		 * Changes only the right margin and keeps the other three; views whose layout params carry
		 * no margins are left as they are.
		 */
		fun applyRightMargin(view: View, margin: Int) {
			if (view.layoutParams is ViewGroup.MarginLayoutParams) {
				val params = view.layoutParams as ViewGroup.MarginLayoutParams
				params.setMargins(params.leftMargin, params.topMargin, margin, params.bottomMargin)
				view.requestLayout()
			}
		}

		override fun onClick(view: View?) {
			// Checks for the card view, the one view bind registers this holder on.
			if (view == itemView.findViewById<CardView>(ViewIds.layout_suggested_avatars)) {
				listener.onSecondaryAction(cynoDex, Tab.fromValue(tabKey))
			}

		}
	}

	/**
	 * The secondary action comes from a card tap, and the primary action from the create button
	 * via the binding class.
	 */
	interface CardActionListener {
		fun onSecondaryAction(card: CynoDex, tab: Tab)
		fun onPrimaryAction(card: CynoDex, tab: Tab)
	}
}
