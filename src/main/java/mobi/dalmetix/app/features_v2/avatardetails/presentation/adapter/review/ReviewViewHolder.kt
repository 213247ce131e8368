/*
 * Abstract base view holder; only subclasses can construct it, passing in their item view.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.review

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ReviewViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
