/*
 * Outer RecyclerView adapter for a community's members, with one row per non-empty member group.
 * Each row is a title over its own nested RecyclerView. buildSections turns the group lists into
 * section codes, and those codes supply the item count and view types. Binding chooses a title and
 * a list from the holder's code and hands them, with the factory and action listener, to a new
 * CommunityMemberAdapter.
 */
package app.community.members.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.CommunityMember;
import mobi.dalmetix.app.domain.models.CommunityMembers;

public class CommunityMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Read when sections are built and at every bind. After replacing it, call buildSections
     * again; buildSections does not notify the RecyclerView itself.
     */
    public CommunityMembers members;

    /**
     * Holds one code per non-empty group, in the order 0 for moderators, 1 for members and 2 for
     * admins; adapter positions index straight into it.
     */
    public ArrayList<Integer> sectionTypes = new ArrayList<>();

    public MediaPlayerFactory callback;
    public final CommunityMemberAdapter.MemberActionListener memberActions;

    public CommunityMembersAdapter(Context context, CommunityMembers members,
                                   MediaPlayerFactory callback,
                                   CommunityMemberAdapter.MemberActionListener memberActions) {
        this.context = context;
        this.members = members;
        this.callback = callback;
        this.memberActions = memberActions;

        // Sections must exist before the RecyclerView asks for the item count; a null members
        // argument fails here with NullPointerException.
        buildSections();
    }

    /**
     * Example: two moderators, no members and one admin give codes [0, 2], so there are two rows.
     * A null or empty list adds no code.
     */
    public final void buildSections() {
        sectionTypes.clear();
        if (members.moderators != null && members.moderators.size() > 0) {
            sectionTypes.add(0);
        }
        if (members.members != null && members.members.size() > 0) {
            sectionTypes.add(1);
        }
        if (members.admins != null && members.admins.size() > 0) {
            sectionTypes.add(2);
        }
    }

    @Override
    public int getItemCount() {
        return sectionTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return sectionTypes.get(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberSectionViewHolder(LayoutInflater.from(context).inflate(
                R.layout.layout_member_section, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<CommunityMember> sectionMembers = null;

        if (holder instanceof MemberSectionViewHolder) {
            MemberSectionViewHolder sectionHolder = (MemberSectionViewHolder) holder;

            // Code 0 binds the moderators list under the title Pending, code 1 binds the members
            // list under Moderators, and code 2 binds the admins list under Members. In the
            // example above, position 1 shows the admins under Members.
            if (sectionHolder.sectionType == 2) {
                sectionHolder.titleView.setText("Members");
            } else if (sectionHolder.sectionType == 1) {
                sectionHolder.titleView.setText("Moderators");
            } else if (sectionHolder.sectionType == 0) {
                sectionHolder.titleView.setText("Pending");
            }

            if (sectionHolder.sectionType == 2) {
                sectionMembers = members.admins;
            } else if (sectionHolder.sectionType == 1) {
                sectionMembers = members.members;
            } else if (sectionHolder.sectionType == 0) {
                sectionMembers = members.moderators;
            }

            if (sectionMembers == null) {
                sectionMembers = new ArrayList<>();
            }

            // A new nested adapter is built on every bind.
            sectionHolder.membersRecyclerView.setAdapter(new CommunityMemberAdapter(context,
                    sectionMembers, callback, sectionHolder.sectionType, memberActions));
        }
    }

    public class MemberSectionViewHolder extends RecyclerView.ViewHolder {
        public int sectionType;
        public RecyclerView membersRecyclerView;
        public TextView titleView;

        public MemberSectionViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            sectionType = type;
            titleView = itemView.findViewById(R.id.member_type_title);
            membersRecyclerView = itemView.findViewById(R.id.members_recycler_view);
        }
    }
}
