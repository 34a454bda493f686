// Stands for androidx.core.view.ContentInfoCompat.Compat.
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface Closeable2 {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
