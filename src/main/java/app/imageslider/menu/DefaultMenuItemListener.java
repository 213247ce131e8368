package app.imageslider.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * The class is stateless, so one shared INSTANCE serves every popup menu.
 */
public final class DefaultMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public static final DefaultMenuItemListener INSTANCE = new DefaultMenuItemListener();

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Integer itemId = (menuItem == null) ? (Integer) null : Integer.valueOf(menuItem.getItemId());
        // The item id is read but no item has an action yet
        if (itemId != null) {
            itemId.intValue();
        }

        // Returning true marks every click as handled, including one with a null item.
        return true;
    }
}
