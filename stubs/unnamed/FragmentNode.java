// Stands for androidx.fragment.app.Fragment's activity-result entry.
package unnamed;

import android.content.Intent;

public interface FragmentNode {
    void deliverActivityResult(int requestCode, int resultCode, Intent data);
}
