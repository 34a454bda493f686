/*
 * Gives text fields a toolbar that reports itself hidden and ignores every request to show or hide
 * a menu.
 */
package me.didit.sdk.ui.components;

import unnamed.ActionCallback;
import unnamed.Rect;
import unnamed.TextToolbar;
import unnamed.Visibility;

/**
 * A [TextToolbar] that is always hidden and never shows a menu.
 */
final class NoTextToolbar implements TextToolbar {

    public static final NoTextToolbar INSTANCE = new NoTextToolbar();

    private static final Visibility status = Visibility.Hidden;

    private NoTextToolbar() {
    }

    @Override
    public Visibility getStatus() {
        return status;
    }

    @Override
    public void hide() {
    }

    @Override
    public void showMenu(Rect rect, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, ActionCallback actionCallback4) {
    }

    /**
     * The six-callback overload drops the last callback and forwards to the five-callback form,
     * which does nothing.
     */
    public void showMenu(Rect rect, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, ActionCallback actionCallback4, ActionCallback actionCallback5) {
        showMenu(rect, actionCallback, actionCallback2, actionCallback3, actionCallback4);
    }
}
