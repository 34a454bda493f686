// Stands for FocusFinderCompat's lambda that finds a view by id (kind 4 of its R8 group): true for
// the view whose id is the given one.
package unnamed;

import android.view.View;

public final class IdPredicate extends kotlin.jvm.internal.Lambda implements ActionsHolder {
    private final int id;

    public IdPredicate(int id, byte kind) {
        super(1);
        this.id = id;
    }

    @Override
    public Object invoke(Object view) {
        return ((View) view).getId() == id;
    }
}
