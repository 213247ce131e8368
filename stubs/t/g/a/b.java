package t.g.a;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import java.util.List;

/**
 * Stands for com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter (expandablerecyclerview
 * 3.0.0-RC1) under its obfuscated names: b(vg, type)/a(vg, type)=onCreateParent/ChildViewHolder,
 * a(pvh, pos, parent)/a(cvh, pos, childPos, child)=onBindParent/ChildViewHolder, d=getParentViewType,
 * a(int, int)=getChildViewType, e=isParentViewType, f=notifyParentChanged, g=notifyParentInserted;
 * field b=the parent list, c=the expand/collapse listener (b_2).
 */
public abstract class b<P extends t.g.a.d.b<C>, C, PVH extends c<P, C>, CVH extends a<C>>
        extends ExpandableRecyclerAdapter<P, C, PVH, CVH> {

    /** ExpandCollapseListener: j=onParentExpanded, t=onParentCollapsed. */
    public interface b_2 {
        void j(int parentPosition);

        void t(int parentPosition);
    }

    public List<P> b;
    public b_2 c;

    public b(@NonNull List<P> parentList) {
        super(parentList);
        b = parentList;
        setExpandCollapseListener(new ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {
                if (c != null) {
                    c.j(parentPosition);
                }
            }

            @Override
            public void onParentCollapsed(int parentPosition) {
                if (c != null) {
                    c.t(parentPosition);
                }
            }
        });
    }

    public abstract PVH b(@NonNull ViewGroup parentViewGroup, int viewType);

    public abstract CVH a(@NonNull ViewGroup childViewGroup, int viewType);

    public abstract void a(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent);

    public abstract void a(@NonNull CVH childViewHolder, int parentPosition, int childPosition, @NonNull C child);

    public int d(int parentPosition) {
        return TYPE_PARENT;
    }

    public int a(int parentPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public boolean e(int viewType) {
        return viewType == TYPE_PARENT;
    }

    public void f(int parentPosition) {
        notifyParentChanged(parentPosition);
    }

    public void g(int parentPosition) {
        notifyParentInserted(parentPosition);
    }

    @Override
    public final PVH onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        return b(parentViewGroup, viewType);
    }

    @Override
    public final CVH onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        return a(childViewGroup, viewType);
    }

    @Override
    public final void onBindParentViewHolder(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent) {
        a(parentViewHolder, parentPosition, parent);
    }

    @Override
    public final void onBindChildViewHolder(@NonNull CVH childViewHolder, int parentPosition, int childPosition,
                                            @NonNull C child) {
        a(childViewHolder, parentPosition, childPosition, child);
    }

    @Override
    public final int getParentViewType(int parentPosition) {
        return d(parentPosition);
    }

    @Override
    public final int getChildViewType(int parentPosition, int childPosition) {
        return a(parentPosition, childPosition);
    }

    @Override
    public final boolean isParentViewType(int viewType) {
        return e(viewType);
    }
}
