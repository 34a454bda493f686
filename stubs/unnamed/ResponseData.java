// Stands for io.flutter.plugin.common.BasicMessageChannel: a named channel on a messenger with a
// codec. send hands the message to the Dart side; its answer comes back as the pigeon reply (a
// list, or an error list), and no Dart side answers null, which pigeon reads as the channel not
// being reached.
package unnamed;

import java.util.Arrays;

public class ResponseData {
    public final BinaryMessenger messenger;
    public final String name;
    public final PigeonCodec codec;

    public ResponseData(BinaryMessenger messenger, String name, PigeonCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Dart's messages on this channel go to handler; null detaches it. */
    public void setMessageHandler(ReplyCallback handler) {
        messenger.setHandler(name, handler);
    }

    public void send(Object message, MessageHandler callback) {
        messenger.send(name, null, message, new MethodResult() {
            @Override
            public void success(Object result) {
                callback.reply(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                callback.reply(Arrays.asList(errorCode, errorMessage, errorDetails));
            }

            @Override
            public void notImplemented() {
                callback.reply(null);
            }
        });
    }
}
