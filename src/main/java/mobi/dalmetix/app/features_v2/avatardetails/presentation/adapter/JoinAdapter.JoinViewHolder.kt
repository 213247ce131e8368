/*
 * Declares a view holder type that has no members and only a protected no-argument constructor.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class `JoinAdapter$JoinViewHolder` protected constructor() : RecyclerView.ViewHolder(null as View)
