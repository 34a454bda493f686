// Stands for io.flutter.plugin.common.BasicMessageChannel: a named channel on a messenger with a
// codec; send hands the message on and the reply to the callback.
package unnamed;

public class ResponseData {
    public final BinaryMessenger messenger;
    public final String name;
    public final PigeonCodec codec;

    public ResponseData(BinaryMessenger messenger, String name, PigeonCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, MessageHandler callback) {
        callback.reply(null);
    }
}
