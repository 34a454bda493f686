// Stands for androidx.appcompat.view.menu.MenuItemImpl.
package unnamed;

public interface MenuItemModel extends android.view.MenuItem {
}
