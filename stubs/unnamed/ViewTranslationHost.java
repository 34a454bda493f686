// Stands for Compose ui's AndroidContentCaptureManager as its view translation helpers read it:
// the view and the current semantics nodes by id.
package unnamed;

import android.view.View;

import androidx.collection.IntObjectMap;

public class ViewTranslationHost {
    public final View view;
    private final IntObjectMap records;

    public ViewTranslationHost(View view, IntObjectMap records) {
        this.view = view;
        this.records = records;
    }

    public IntObjectMap records() {
        return records;
    }
}
