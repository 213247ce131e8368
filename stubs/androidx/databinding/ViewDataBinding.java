package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime 4.1.3, not served): the base
 * of generated bindings. It maps the layout's views by id, and runs pending bindings when asked to
 * rebind.
 */
public abstract class ViewDataBinding {
    private final View root;

    /** Included layouts of a binding (none are used here). */
    public static class IncludedLayouts {
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** Slot 0 is the root; each id of viewsWithIds fills the slot it maps to. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            for (int n = 0; n < viewsWithIds.size(); n++) {
                bindings[viewsWithIds.valueAt(n)] = root.findViewById(viewsWithIds.keyAt(n));
            }
        }
        return bindings;
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        root.post(this::executePendingBindings);
    }
}
