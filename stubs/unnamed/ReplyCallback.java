// Stands for io.flutter.plugin.common.BasicMessageChannel.MessageHandler: a message from Dart and
// the reply to send back.
package unnamed;

public interface ReplyCallback {
    void handleRequest(Object message, MessageReply reply);
}
