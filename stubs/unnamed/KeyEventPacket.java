// Stands for io.flutter.embedding.android.KeyEmbedderResponder's packet: a key event and the
// callback told whether the framework handled it.
package unnamed;

import android.view.KeyEvent;

public final class KeyEventPacket {
    public final KeyEvent event;
    public final KeyEventResponder responder;

    public KeyEventPacket(KeyEvent event, KeyEventResponder responder) {
        this.event = event;
        this.responder = responder;
    }
}
