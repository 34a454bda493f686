// Stands for io.flutter.embedding.android.KeyboardManager.Responder.OnKeyEventHandledCallback.
package unnamed;

public interface KeyEventResponder {
    void onKeyEventHandled(boolean handled);
}
