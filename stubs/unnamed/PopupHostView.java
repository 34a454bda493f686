// Stands for Compose ui's PopupLayout: the popup's view in its own window and its composition.
package unnamed;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class PopupHostView extends FrameLayout {
    public CompositionHandle composition;
    public final WindowManager windowManager;

    public PopupHostView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
