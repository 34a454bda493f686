// Stands for FocusFinderCompat's lambda for a backward user-set focus (kind 20 of its R8 group):
// true for the view whose next-focus-forward id is the start view's id.
package unnamed;

import android.view.View;

public final class ViewPredicate extends kotlin.jvm.internal.Lambda implements ActionsHolder {
    private final View start;

    public ViewPredicate(View root, View start, byte kind) {
        super(1);
        this.start = start;
    }

    @Override
    public Object invoke(Object view) {
        return ((View) view).getNextFocusForwardId() == start.getId();
    }
}
