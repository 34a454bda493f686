// Stands for androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo (its menu).
package unnamed;

public class MenuEntry {
    public final MenuModel menu;

    public MenuEntry(MenuModel menu) {
        this.menu = menu;
    }
}
