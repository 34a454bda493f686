// Stands for the BeyondBoundsScope a lazy layout's beyond-bounds layout hands its block: more content while the current interval can grow in the direction.
package unnamed;

import androidx.compose.ui.layout.BeyondBoundsLayout;

public final class BeyondBoundsCallbackScope implements BeyondBoundsLayout.BeyondBoundsScope {
    private final BeyondBoundsHandler handler;
    private final ValueRef interval;
    private final int direction;

    public BeyondBoundsCallbackScope(BeyondBoundsHandler handler, ValueRef interval, int direction) {
        this.handler = handler;
        this.interval = interval;
        this.direction = direction;
    }

    @Override
    public boolean getHasMoreContent() {
        return handler.hasMoreContent((IndexInterval) interval.element, direction);
    }
}
