// Stands for androidx.fragment.app.FragmentManager as its intent-sender result callback reads it.
package unnamed;

import java.util.ArrayDeque;

public class FragmentHost {
    public final ArrayDeque<LaunchedIntentRecord> pendingIntentSenders = new ArrayDeque<>();
    public FragmentStore fragmentStore;

    /** Stands for androidx.fragment.app.FragmentStore (fragments by who). */
    public interface FragmentStore {
        FragmentNode findByWho(String who);
    }
}
