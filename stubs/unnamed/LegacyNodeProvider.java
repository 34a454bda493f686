// Stands for androidx.core.view.accessibility.AccessibilityNodeProviderCompat's pre-26 provider.
package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Forwards nothing to compat, unlike the library.
 */
public final class LegacyNodeProvider extends AccessibilityNodeProvider {
    public final Object compat;

    public LegacyNodeProvider(Object compat) {
        this.compat = compat;
    }
}
