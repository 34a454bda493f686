// Stands for CascadingMenuPopup's delayed hover runnable: after the delay the hovered item of the
// next menu is performed.
package unnamed;

public final class DelayedHoverAction implements Runnable {
    private final MenuEntry next;
    private final MenuItemModel item;
    private final MenuModel menu;

    public DelayedHoverAction(Object owner, MenuEntry next, MenuItemModel item, MenuModel menu) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performIdentifierAction(item.getItemId(), 4);
        }
    }
}
