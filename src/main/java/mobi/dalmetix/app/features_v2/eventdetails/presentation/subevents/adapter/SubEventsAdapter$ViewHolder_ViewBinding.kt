/*
 * Attaches click handlers to the message and call buttons of one sub-event row. Both read the
 * row's CynoDex from holder.itemView.tag, which SubEventsAdapter.onBindViewHolder sets, so they
 * act on whatever item the holder last bound.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents.adapter

import android.view.View
import android.widget.Toast

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import app.chat.ChatManager
import app.links.dialPhone

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.CynoDex

class `SubEventsAdapter$ViewHolder_ViewBinding` @UiThread constructor(holder: SubEventsAdapter.ViewHolder, source: View) : Unbinder {
    init {
        var view: View
        view = Utils.findRequiredView(source, R.id.text_view_message, "method 'onMessageClick'")
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap does not open
        // two chats or start two dials.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p: View) {
                val cynoDex = holder.itemView.tag as CynoDex
                val communicationInfo = cynoDex.communicationInfo
                // A tap is ignored when the item has no communicationInfo. Otherwise the chat
                // always opens with the people avatar type, whatever the item's category is.
                communicationInfo?.let {
                    ChatManager.getInstance(holder.adapter.context).launchChat(communicationInfo.communicationId, communicationInfo.avatarId,
                            communicationInfo.avatarName, communicationInfo.category, AvatarType.AVATAR_TYPE_PEOPLE.value)
                }
            }
        })
        view = Utils.findRequiredView(source, R.id.text_view_call, "method 'onCallClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p: View) {
                val cynoDex = holder.itemView.tag as CynoDex
                val primaryPhones = cynoDex.getPhonesByType("primary")
                // Only the first primary phone is dialled. For example, countryCode "+44" and
                // number 2071234567 give "+442071234567". With no primary phone, the
                // err_avatar_call_disabled toast is shown instead.
                if (primaryPhones.isNotEmpty()) {
                    dialPhone(holder.adapter.context, primaryPhones[0].countryCode + primaryPhones[0].number.toString())
                } else {
                    Toast.makeText(holder.adapter.context, R.string.err_avatar_call_disabled, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    override fun unbind() {}
}
