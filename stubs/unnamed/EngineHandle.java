// Stands for io.flutter.embedding.engine.FlutterEngine: here only its DartExecutor, whose
// binaryMessenger carries the platform channels.
package unnamed;

public final class EngineHandle {
    public final DartExecutor dartExecutor;
    /** The activity the engine is attached to, as plugins see it through their activity binding. */
    public android.app.Activity activity;
    /** What each activity-aware plugin does when the activity goes (onDetachedFromActivity). */
    public final java.util.List<Runnable> activityDetached = new java.util.ArrayList<>();

    /** The activity goes: the plugins are detached from it, and the engine runs on without one. */
    public void detachFromActivity() {
        activity = null;
        for (Runnable detached : activityDetached) {
            detached.run();
        }
    }

    public EngineHandle(BinaryMessenger messenger) {
        this.dartExecutor = new DartExecutor(messenger);
    }

    // Stands for io.flutter.embedding.engine.dart.DartExecutor.
    public static final class DartExecutor {
        public final BinaryMessenger binaryMessenger;

        DartExecutor(BinaryMessenger binaryMessenger) {
            this.binaryMessenger = binaryMessenger;
        }
    }
}
