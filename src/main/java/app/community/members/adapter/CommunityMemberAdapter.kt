/*
 * Binds a list of community members into RecyclerView rows and routes each row's clicks to a
 * MemberActionListener. onCreateViewHolder inflates a row and wraps it in a MemberViewHolder.
 * onBindViewHolder fills in the name and picture, decides whether the menu button and join-form
 * section are shown, and registers the holder as the click listener. The holder then picks a popup
 * menu from the bound member, the current user id and mode, and hands menu choices to
 * MemberMenuItemClickListener.
 */
package app.community.members.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.image.MediaImageLoader
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import com.google.android.material.button.MaterialButton
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.CommunityMember

class CommunityMemberAdapter(
    val context: Context,
    val cynoDex: List<CommunityMember>,
    private val mediaPlayerFactory: MediaPlayerFactory,
    private val mode:Int,
    @JvmField val listener: MemberActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Highest position animated so far; it starts at -1 so the first bind at position 0 animates,
     * and it only grows, so rows re-bound while scrolling back up do not slide in again.
     */
    private var lastPosition = -1

    override fun getItemCount(): Int {
        return cynoDex.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val memberHolder = holder as MemberViewHolder
        val member = cynoDex[position]
        // Stored on the holder so that its click handler reports the member bound last to this
        // recycled row.
        memberHolder.cynoDex = member
        holder.itemView.findViewById<TextView>(ViewIds.text_view_name).text = member.memberName
        // The menu shows on the user's own row, or on every row when the listener reports an
        // admin; otherwise it is hidden, so a recycled row does not keep an earlier visibility.
        if(member.memberId == listener.getCurrentUserId()){
            holder.itemView.findViewById<ImageView>(ViewIds.button_menu).visibility = View.VISIBLE
        }else if(listener.isAdmin()){
            holder.itemView.findViewById<ImageView>(ViewIds.button_menu).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<ImageView>(ViewIds.button_menu).visibility = View.GONE
        }
        if(member.avatar != null) {
            // The factory result is cast to MediaImageLoader, so the factory must return one for
            // every member picture.
            val proLoader: MediaImageLoader = mediaPlayerFactory.create(member.avatar) as MediaImageLoader
            proLoader.loadThumbnail(
                context,
                holder.itemView.findViewById<CircleImageView>(ViewIds.image_view_profile_pic), R.drawable.default_media
            )
        }else{
            holder.itemView.findViewById<CircleImageView>(ViewIds.image_view_profile_pic).setImageResource(R.drawable.ic_default_avatar_pic)
        }
        // One holder handles the menu button, whole-row and approve clicks, and onClick tells them
        // apart by the view passed in.
        holder.itemView.findViewById<ImageView>(ViewIds.button_menu).setOnClickListener(memberHolder)
        memberHolder.itemView.setOnClickListener(memberHolder)

        val joinForm = member.formFields
        // mode 0 lists join requests waiting for approval
        if(mode == 0 && !joinForm.isNullOrEmpty()){
            // A new FormFieldAdapter is set on each bind, so a recycled row shows only this
            // member's form.
            holder.itemView.findViewById<RecyclerView>(ViewIds.form_data_recycler_view).adapter = FormFieldAdapter(context,joinForm)
            holder.itemView.findViewById<RecyclerView>(ViewIds.form_data_recycler_view).visibility = View.VISIBLE
            holder.itemView.findViewById<MaterialButton>(ViewIds.approve_button).visibility = View.VISIBLE
            holder.itemView.findViewById<MaterialButton>(ViewIds.approve_button).setOnClickListener(memberHolder)
        }else{
            // Both are hidden in other modes or when the form is null or empty, so the approve
            // button can only be tapped in mode 0 with form data.
            holder.itemView.findViewById<MaterialButton>(ViewIds.approve_button).visibility = View.GONE
            holder.itemView.findViewById<RecyclerView>(ViewIds.form_data_recycler_view).visibility = View.GONE

        }
        // Example: binding positions 0, 1 and 2 animates each and leaves lastPosition at 2;
        // binding 1 again afterwards does not animate.
        if (position > lastPosition)  {
            val animation: Animation = AnimationUtils.loadAnimation(context,
                android.R.anim.slide_in_left)
            holder.itemView.startAnimation(animation)
            lastPosition = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_community_member_item,parent,false)
        return MemberViewHolder(view)
    }

    inner class MemberViewHolder(itemView:View):RecyclerView.ViewHolder(itemView),View.OnClickListener{
        /** The adapter of this row; its menu handler reports through the adapter's listener. */
        fun getAdapter(): CommunityMemberAdapter = this@CommunityMemberAdapter

        lateinit var cynoDex : CommunityMember
        override fun onClick(v: View?) {
            if(v == itemView.findViewById<MaterialButton>(ViewIds.approve_button)){
                listener.onApproveMember(cynoDex)
            }else if(v == itemView.findViewById<ImageView>(ViewIds.button_menu)){
                val popUp = PopupMenu(context,itemView.findViewById<ImageView>(ViewIds.button_menu))
                // The own-row check runs first, so the user's own row gets the leave menu whatever
                // the mode.
                if (cynoDex.memberId == listener.getCurrentUserId()) {
                    popUp.menuInflater.inflate(R.menu.community_member_leave_menu, popUp.menu)
                } else if (mode == 0) {
                    popUp.menuInflater.inflate(R.menu.community_member_approval_menu, popUp.menu)
                } else if(mode == 1) {
                    // mode 1 lists admins
                    popUp.menuInflater.inflate(
                        R.menu.community_admin_action_on_admin,
                        popUp.menu
                    )
                }else{
                    popUp.menuInflater.inflate(R.menu.community_admin_action_on_member,popUp.menu)
                }
                // The listener gets this holder and the member bound now; choosing a menu item is
                // handled there, not here.
                popUp.setOnMenuItemClickListener(MemberMenuItemClickListener(this,cynoDex))
                popUp.show()
            }else if(v == itemView){
                listener.onMemberClicked(cynoDex)
            }
        }
    }

    /**
     * Callbacks the adapter uses both to read who is viewing (getCurrentUserId, isAdmin) and to
     * report row actions.
     */
    interface MemberActionListener{
        fun onMemberRemoved(member:CommunityMember)
        fun onMemberBlocked(member: CommunityMember)

        fun onMemberSelected(member: CommunityMember)
        fun onMemberSelectedAt(
            member: CommunityMember,
            position: Int
        )

        fun getCurrentUserId(): String?
        fun onMemberLeave(member: CommunityMember)
        fun onApproveMember(member: CommunityMember)
        fun onMemberClicked(member: CommunityMember)
        fun isAdmin(): Boolean
    }


}
