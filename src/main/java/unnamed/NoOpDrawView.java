/*
 * A view whose child-drawing and display-list hooks are both overridden to do nothing, so it draws
 * no children itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class NoOpDrawView extends BaseDrawView {
    public NoOpDrawView(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }
}
