// Stands for Compose ui's DialogLayout: the dialog's content view and its composition.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class DialogContentView extends FrameLayout {
    public CompositionHandle composition;

    public DialogContentView(Context context) {
        super(context);
    }
}
