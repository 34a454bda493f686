// Stands for androidx.browser.customtabs.CustomTabsIntent.Builder (kind 28), whose library is not in the build:
// j() builds the CustomTabsIntent, whose field b is its VIEW intent carrying the (empty) Custom Tabs session.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class vd2 {
    public vd2(byte kind) {
        if (kind != 28) throw new IllegalArgumentException("vd2 kind " + kind);
    }

    public Built j() {
        return new Built();
    }

    /** Stands for androidx.browser.customtabs.CustomTabsIntent. */
    public static final class Built {
        public final Object b;

        Built() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
            b = intent;
        }
    }
}
