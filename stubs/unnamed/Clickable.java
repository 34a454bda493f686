// Stands for androidx.appcompat.view.menu.MenuPresenter.Callback.
package unnamed;

public interface Clickable {
    boolean onOpenSubMenu(MenuModel menu);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}
