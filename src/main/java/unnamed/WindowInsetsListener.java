/*
 * Single-method callback that receives a view with its window insets and returns a
 * WindowInsetsCompat.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat);
}
