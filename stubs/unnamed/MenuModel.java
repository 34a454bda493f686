// Stands for androidx.appcompat.view.menu.MenuBuilder (a Menu with its root menu).
package unnamed;

public interface MenuModel extends android.view.Menu {
    MenuModel getRootMenu();
}
