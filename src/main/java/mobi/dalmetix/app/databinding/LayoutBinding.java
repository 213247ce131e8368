package mobi.dalmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

/**
 * Data binding for a layout whose root is a LinearLayout holding one TextView, which is passed to
 * the superclass. It has no variables or observed fields, so binding only tracks one dirty flag:
 * set on construction and by invalidateAll, cleared by executeBindings.
 */
public class LayoutBinding extends AbstractDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the text view's id to slot 1; slot 0 is the root, which is why mapBindings is given
        // an array size of 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;


    public LayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // the views are mapped once and handed on, as super() has to come first
    private LayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // invalidate the flag to run executeBindings once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Field initializers run after super() returns, so this all-ones value is replaced by 1 when
     * the constructor calls invalidateAll; any nonzero value counts as pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
