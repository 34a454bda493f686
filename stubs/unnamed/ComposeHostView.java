// Stands for Compose ui's AndroidViewHolder (the view group that hosts an Android view in a composition) with its update callback.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ComposeHostView extends ViewGroup {
    public kotlin.jvm.functions.Function0<?> callbacks;

    public ComposeHostView(Context context) {
        super(context);
    }
}
