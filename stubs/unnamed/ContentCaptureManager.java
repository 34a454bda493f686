// Stands for androidx.compose.ui.contentcapture.AndroidContentCaptureManager (internal to Compose):
// the state its change checker reads and the steps it calls.
package unnamed;

import androidx.compose.ui.semantics.SemanticsNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.channels.Channel;

public abstract class ContentCaptureManager {
    public OwnerView view;
    public IntHashSet previousNodeIds = new IntHashSet();
    public long timestamp;
    public final List<ContentCaptureEvent> pendingEvents = new ArrayList<>();
    public Channel<Object> boundsUpdateChannel;
    public Object previousRoot;
    public boolean checkingForChanges;

    public abstract boolean isEnabled();

    public abstract Map<Integer, Object> currentSemanticsNodes();

    public abstract void sendAppearEvents(SemanticsNode node, Object previous);

    public abstract void updateSnapshot(Map<Integer, Object> nodes);

    public abstract void sendPendingChanges();
}
