// Stands for a window insets listener (androidx.core's OnApplyWindowInsetsListener over the renamed insets) that ThrowHelper's R8 group implements.
package unnamed;

import android.view.View;

public interface InsetsCallback {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
