// Stands for androidx.browser.customtabs.CustomTabsIntent and its Builder (new IntentBundle(kind)
// is the builder; build() gives the intent and its start options).
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

public final class IntentBundle {
    public final Intent intent;
    public final Bundle options;

    public IntentBundle(byte kind) {
        this(null, null);
    }

    private IntentBundle(Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }

    public IntentBundle build() {
        CustomTabsIntent tabs = new CustomTabsIntent.Builder().build();
        return new IntentBundle(tabs.intent, tabs.startAnimationBundle);
    }
}
