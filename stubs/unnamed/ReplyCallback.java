// Stands for io.flutter.plugin.common.BasicMessageChannel.MessageHandler: a message from Dart and
// the reply to send back. Its method is onMessage; MultiHandler's pigeon handlers spell it
// handleRequest, so each spelling hands on to the other and a handler writes one.
package unnamed;

public interface ReplyCallback {
    default void onMessage(Object message, MessageReply reply) {
        handleRequest(message, reply);
    }

    default void handleRequest(Object message, MessageReply reply) {
        onMessage(message, reply);
    }
}
