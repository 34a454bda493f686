// Stands for io.flutter.embedding.android.FlutterFragmentActivity: a FragmentActivity that makes
// the engine in onCreate and hands it to configureFlutterEngine. Here the engine is only its
// in-memory messenger (no Dart VM, no Flutter view); onDestroy detaches the plugins from it.
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class EngineFragmentActivity extends FragmentActivity {
    /** The FlutterFragment, when one was made; the stand-in makes none. */
    public EngineFragment flutterFragment;

    private EngineHandle engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new EngineHandle(new BinaryMessenger());
        engine.activity = this;
        configureFlutterEngine(engine);
    }

    @Override
    protected void onDestroy() {
        engine.detachFromActivity();
        super.onDestroy();
    }

    /** The hook where an app opens its platform channels on the engine. */
    public void configureFlutterEngine(EngineHandle engine) {
    }

    public EngineHandle getFlutterEngine() {
        return engine;
    }
}
