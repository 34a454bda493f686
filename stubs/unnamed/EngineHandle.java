// Stands for io.flutter.embedding.engine.FlutterEngine: here only its DartExecutor, whose
// binaryMessenger carries the platform channels.
package unnamed;

public final class EngineHandle {
    public final DartExecutor dartExecutor;
    /** The activity the engine is attached to, as plugins see it through their activity binding. */
    public android.app.Activity activity;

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
