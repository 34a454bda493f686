// Stands for io.flutter.plugin.common.BasicMessageChannel.Reply: the answer to a message sent to Dart.
package unnamed;

public interface ChannelListener {
    void handleMessage(Object reply);
}
