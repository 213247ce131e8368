/*
 * Shared popup-menu click listener that performs no action for any item and returns true, so every
 * click, even with a null item, counts as handled.
 */
package app.cause.details.imageslider;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class IgnoreMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public static final IgnoreMenuItemClickListener INSTANCE = new IgnoreMenuItemClickListener();

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
       Integer itemId = item != null ? item.getItemId() : null;

       if (itemId != null) {
          switch (itemId) {
          }
       }

       return true;
    }
}
