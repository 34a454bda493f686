// Stands for io.flutter.embedding.android.FlutterFragment, with its
// FlutterActivityAndFragmentDelegate (engineFromHost = isFlutterEngineFromHost()).
package unnamed;

import androidx.fragment.app.Fragment;

public class EngineFragment extends Fragment {
    public final Delegate delegate = new Delegate();

    public static final class Delegate {
        /** True when the host activity, not the fragment, supplied the engine. */
        public boolean engineFromHost;
    }
}
