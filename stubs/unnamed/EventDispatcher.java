// Stands for io.flutter.embedding.engine.systemchannels.KeyEventChannel's sender side: counts the
// events in flight (under lock) and sends each to Dart.
package unnamed;

public abstract class EventDispatcher {
    public final Object lock = new Object();
    public int pendingCount;

    public abstract void dispatch(KeyEventPacket event);
}
