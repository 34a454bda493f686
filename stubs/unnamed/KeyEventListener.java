// Stands for io.flutter.embedding.android.KeyboardManager.Responder's key-event entry, merged by
// R8 with other one-method interfaces; implementers that take no key events are never handed one.
package unnamed;

public interface KeyEventListener {
    default void handleKeyEvent(KeyEventPacket event) {
        throw new UnsupportedOperationException("takes no key events");
    }
}
