// Stands for androidx.core.app.NotificationManagerCompat (b = its manager).
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class g83 {
    public final NotificationManagerCompat b;

    public g83(Context context) {
        this.b = NotificationManagerCompat.from(context);
    }
}
