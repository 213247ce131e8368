/*
 * Base binding class for this app's layouts, such as LayoutBinding; its constructor passes the
 * binding component, root view and field count up to ViewDataBinding.
 */
package mobi.dalmetix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDataBinding extends ViewDataBinding {
    /**
     * Passes bindingComponent, root and localFieldCount unchanged to ViewDataBinding.
     */
    public AbstractDataBinding(Object bindingComponent, View root, int localFieldCount, final TextView text) {
        super(bindingComponent, root, localFieldCount);
    }
}
