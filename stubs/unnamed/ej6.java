// Stands for androidx.lifecycle.ViewTreeViewModelStoreOwner (get: the owner set on a view or its parents).
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class ej6 {
    private ej6() {
    }

    public static j85 b(View view) {
        return j85.of(ViewTreeViewModelStoreOwner.get(view));
    }
}
