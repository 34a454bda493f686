// Stands for androidx.appcompat.widget.MenuItemHoverListener.
package unnamed;

import android.view.MenuItem;

public interface Dismissible {
    /**
     * AppCompat's MenuItemHoverListener declares this item as MenuItem.
     */
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    void onItemHoverExit(MenuModel menu, MenuItem item);
}
