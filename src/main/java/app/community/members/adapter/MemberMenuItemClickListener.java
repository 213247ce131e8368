/*
 * Handles a member row's popup-menu choice by calling the listener of the adapter that owns the
 * row, passing the row's member. remove calls onMemberSelectedAt with the holder's adapter
 * position, reject calls onMemberSelected, leave calls onMemberLeave, remove_admin calls
 * onMemberRemoved, and make_admin calls onMemberBlocked. Any other id, or a null id, calls
 * nothing.
 */
package app.community.members.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.CommunityMember;

public final class MemberMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CommunityMemberAdapter.MemberViewHolder holder;
    public final CommunityMember member;

    public MemberMenuItemClickListener(CommunityMemberAdapter.MemberViewHolder param,
                                       CommunityMember param2) {
        holder = param;
        member = param2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null menu item yields a null id; each test checks for null before unboxing, so no
        // NullPointerException arises.
        Integer itemId = menuItem != null ? menuItem.getItemId() : null;

        if (itemId == null
                || itemId != R.id.remove) {
            if (itemId == null
                    || itemId != R.id.reject) {
                if (itemId == null
                        || itemId != R.id.leave) {
                    if (itemId == null
                            || itemId != R.id.remove_admin) {
                        if (itemId != null
                                && itemId == R.id.make_admin) {
                            holder.getAdapter().listener.onMemberBlocked(this.member);
                        }
                    } else {
                        holder.getAdapter().listener.onMemberRemoved(this.member);
                    }
                } else {
                    holder.getAdapter().listener.onMemberLeave(this.member);
                }
            } else {
                holder.getAdapter().listener.onMemberSelected(this.member);
            }
        } else {
            // The adapter position is read at click time and may be RecyclerView.NO_POSITION if
            // the row has no current position.
            holder.getAdapter().listener.onMemberSelectedAt(this.member, holder.getAdapterPosition());
        }
        // Returning true marks the click handled even when no listener ran.
        return true;
    }
}
