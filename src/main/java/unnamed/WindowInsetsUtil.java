/*
 * Builds an insets wrapper from a view's root window insets and links it to the root view before
 * returning it.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtil {

    public static ViewInsets getRootWindowInsetsCompat(View view) {
        WindowInsets rootWindowInsetsForDispatch = view.getRootWindowInsets();
        if (rootWindowInsetsForDispatch == null) {
            // getRootWindowInsets returns null while the view is not attached, so the caller gets
            // null in that case.
            return null;
        }
        ViewInsets insets = ViewInsets.fromPlatform(rootWindowInsetsForDispatch, null);
        InsetsImpl impl = insets.impl;
        // The impl receives its own wrapper and the root view's bounds and reference before
        // refresh is called.
        impl.setRootInsets(insets);
        View rootView = view.getRootView();
        impl.copyRootViewBounds(rootView);
        impl.setRootView(rootView);
        impl.refresh();
        return insets;
    }
}
