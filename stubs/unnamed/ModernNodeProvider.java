// Stands for androidx.core.view.accessibility.AccessibilityNodeProviderCompat's API 26 provider.
package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Overrides nothing, so the platform's null or false defaults answer, unlike androidx, which asks
 * compat.
 */
public final class ModernNodeProvider extends AccessibilityNodeProvider {
    public final Object compat;

    public ModernNodeProvider(Object compat) {
        this.compat = compat;
    }
}
