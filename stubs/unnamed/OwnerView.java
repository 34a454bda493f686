// Stands for androidx.compose.ui.platform.AndroidComposeView (internal to Compose, so only the
// members the dispatch lambdas read).
package unnamed;

import android.view.MotionEvent;

public abstract class OwnerView {
    public boolean hoverExitPending;
    public MotionEvent previousHoverEvent;

    public abstract void handleHoverEvent(MotionEvent event);

    public abstract void measureAndLayout(boolean sendPointerUpdate);

    public abstract SemanticsTree getSemanticsOwner();

    /** Stands for androidx.compose.ui.semantics.SemanticsOwner (its root node). */
    public interface SemanticsTree {
        androidx.compose.ui.semantics.SemanticsNode getRootNode();
    }
}
