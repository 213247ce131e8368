package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter (expandablerecyclerview
 * 3.0.0-RC1, whose served AAR is built on the old support library), on androidx RecyclerView: shows
 * each parent of the list as a row followed, while it is expanded, by its children.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder<P, C>,
        CVH extends ChildViewHolder<C>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    public interface ExpandCollapseListener {
        void onParentExpanded(int parentPosition);

        void onParentCollapsed(int parentPosition);
    }

    protected List<P> mParentList;
    private final Set<P> mExpanded = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<P> mSeen = Collections.newSetFromMap(new IdentityHashMap<>());
    private ExpandCollapseListener mExpandCollapseListener;

    public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
        mParentList = parentList;
    }

    public abstract PVH onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent);

    public abstract void onBindChildViewHolder(@NonNull CVH childViewHolder, int parentPosition, int childPosition,
                                               @NonNull C child);

    public int getParentViewType(int parentPosition) {
        return TYPE_PARENT;
    }

    public int getChildViewType(int parentPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public boolean isParentViewType(int viewType) {
        return viewType == TYPE_PARENT;
    }

    @NonNull
    public List<P> getParentList() {
        return mParentList;
    }

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        mExpandCollapseListener = listener;
    }

    private boolean isExpanded(P parent) {
        if (mSeen.add(parent) && parent.isInitiallyExpanded()) {
            mExpanded.add(parent);
        }
        return mExpanded.contains(parent);
    }

    private int childCount(P parent) {
        List<C> children = parent.getChildList();
        return isExpanded(parent) && children != null ? children.size() : 0;
    }

    /** {parentPosition, childPosition or -1} of a flat position. */
    private int[] locate(int flatPosition) {
        int flat = 0;
        for (int p = 0; p < mParentList.size(); p++) {
            if (flat == flatPosition) {
                return new int[]{p, -1};
            }
            flat++;
            int children = childCount(mParentList.get(p));
            if (flatPosition < flat + children) {
                return new int[]{p, flatPosition - flat};
            }
            flat += children;
        }
        throw new IndexOutOfBoundsException("position " + flatPosition);
    }

    int parentPositionOf(int flatPosition) {
        return locate(flatPosition)[0];
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (P parent : mParentList) {
            count += 1 + childCount(parent);
        }
        return count;
    }

    @Override
    public int getItemViewType(int flatPosition) {
        int[] at = locate(flatPosition);
        return at[1] < 0 ? getParentViewType(at[0]) : getChildViewType(at[0], at[1]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (isParentViewType(viewType)) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            holder.mAdapter = this;
            return holder;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int flatPosition) {
        int[] at = locate(flatPosition);
        P parent = mParentList.get(at[0]);
        if (at[1] < 0) {
            PVH parentHolder = (PVH) holder;
            parentHolder.mParent = parent;
            parentHolder.mAdapter = this;
            parentHolder.setExpanded(isExpanded(parent));
            onBindParentViewHolder(parentHolder, at[0], parent);
        } else {
            CVH childHolder = (CVH) holder;
            C child = parent.getChildList().get(at[1]);
            childHolder.mChild = child;
            onBindChildViewHolder(childHolder, at[0], at[1], child);
        }
    }

    public void expandParent(int parentPosition) {
        P parent = mParentList.get(parentPosition);
        if (!isExpanded(parent)) {
            mExpanded.add(parent);
            // Expanding here rebinds the whole list through notifyDataSetChanged, whereas the
            // library sends item range inserted and removed notices for the children, so rows
            // animate in and out.
            notifyDataSetChanged();
            if (mExpandCollapseListener != null) {
                mExpandCollapseListener.onParentExpanded(parentPosition);
            }
        }
    }

    public void collapseParent(int parentPosition) {
        P parent = mParentList.get(parentPosition);
        if (isExpanded(parent)) {
            mExpanded.remove(parent);
            notifyDataSetChanged();
            if (mExpandCollapseListener != null) {
                mExpandCollapseListener.onParentCollapsed(parentPosition);
            }
        }
    }

    public void expandAllParents() {
        for (int p = 0; p < mParentList.size(); p++) {
            expandParent(p);
        }
    }

    public void collapseAllParents() {
        for (int p = 0; p < mParentList.size(); p++) {
            collapseParent(p);
        }
    }

    /**
     * These notify methods also redraw every row through notifyDataSetChanged instead of the
     * library's item level change, insert and remove notices.
     */
    public void notifyParentChanged(int parentPosition) {
        notifyDataSetChanged();
    }

    public void notifyParentInserted(int parentPosition) {
        notifyDataSetChanged();
    }

    public void notifyParentRemoved(int parentPosition) {
        notifyDataSetChanged();
    }

    public void notifyParentDataSetChanged(boolean preserveExpansionState) {
        if (!preserveExpansionState) {
            mExpanded.clear();
            mSeen.clear();
        }
        notifyDataSetChanged();
    }

    public void setParentList(@NonNull List<P> parentList, boolean preserveExpansionState) {
        mParentList = parentList;
        notifyParentDataSetChanged(preserveExpansionState);
    }

}
