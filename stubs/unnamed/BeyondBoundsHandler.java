// Stands for Compose foundation's LazyLayoutBeyondBoundsModifierLocal: a lazy layout's beyond-bounds layout (directions 1 before, 2 after, 3 left, 4 right, 5 above, 6 below).
package unnamed;

import androidx.compose.ui.layout.BeyondBoundsLayout;

public final class BeyondBoundsHandler {
    public static final BeyondBoundsLayout.BeyondBoundsScope EMPTY_SCOPE = () -> false;

    public final BeyondBoundsState state;
    public final BeyondBoundsInfo info;

    public BeyondBoundsHandler(BeyondBoundsState state, BeyondBoundsInfo info) {
        this.state = state;
        this.info = info;
    }

    public boolean isForward(int direction) {
        return direction == 2 || direction == 4 || direction == 6;
    }

    public boolean hasMoreContent(IndexInterval interval, int direction) {
        return isForward(direction) ? interval.end < state.itemCount() - 1 : interval.start > 0;
    }
}
