// Stands for the view test that ThrowHelper's R8 group implements (true for a view that holds focus).
package unnamed;

import android.view.View;

public interface ViewCheck {
    boolean test(View view);
}
