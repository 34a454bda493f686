// Stands for Compose ui's DialogWrapper: the platform dialog that shows a DialogContentView.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class HostDialog extends Dialog {
    public final DialogContentView contentView;

    public HostDialog(Context context) {
        super(context);
        contentView = new DialogContentView(context);
        setContentView(contentView);
    }
}
