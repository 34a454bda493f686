// Stands for io.flutter.plugin.common.BinaryMessenger with the engine's DartMessenger, kept in
// memory: method-call handlers by channel name on the app side, and a Dart side (played by the
// start or a test) that receives the app's calls to Dart and may call a channel's method. Values
// pass as the Java objects the standard method codec would decode; there is no byte codec.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class BinaryMessenger {
    /** The Dart side: gets each call the app makes on a channel and answers it through result. */
    public interface DartSide {
        void onMethodCall(String channel, String method, Object arguments, MethodResult result);
    }

    private final Map<String, Object> handlers = new HashMap<>();
    public DartSide dartSide;

    void setHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Dart calls a channel's method. The handler runs on the calling (main) thread; the returned
     * reply records its answer, now or later. A channel without a handler answers not implemented,
     * as Dart sees a MissingPluginException.
     */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        Object handler = handlers.get(channel);
        r03 call = new r03(method, arguments);
        if (handler instanceof MethodCallHandler) {
            ((MethodCallHandler) handler).onMethodCall(call, reply);
        } else if (handler instanceof v03) {
            ((v03) handler).onMethodCall(call, reply);
        } else {
            reply.notImplemented();
        }
        return reply;
    }

    /**
     * Dart sends a message on a message channel (a pigeon host API's method); the reply records
     * what the handler sends back. A channel without a handler answers null, which pigeon reads as
     * the channel not being reached.
     */
    public Reply message(String channel, Object message) {
        Reply reply = new Reply();
        Object handler = handlers.get(channel);
        if (handler instanceof ReplyCallback) {
            ((ReplyCallback) handler).onMessage(message, new MessageReply((Function1) value -> {
                reply.success(value);
                return UnitValue.INSTANCE;
            }, null, (byte) 0));
        } else {
            reply.success(null);
        }
        return reply;
    }

    /** The app calls Dart; without a Dart side the call is not implemented. */
    void send(String channel, String method, Object arguments, MethodResult callback) {
        DartSide dart = this.dartSide;
        if (dart == null) {
            if (callback != null) {
                callback.notImplemented();
            }
            return;
        }
        dart.onMethodCall(channel, method, arguments, callback != null ? callback : new Reply());
    }

    /** The result a channel makes for one incoming call. It takes one answer only. */
    public static final class Reply implements ChannelResultImpl, t03, ReplyResult, PendingResult {
        /** null until answered, then "success", "error" or "notImplemented". */
        public String outcome;
        public Object value;
        public String errorCode;
        public String errorMessage;
        public Object errorDetails;

        private void answer(String outcome) {
            if (this.outcome != null) {
                throw new IllegalStateException("Reply already submitted");
            }
            this.outcome = outcome;
        }

        @Override
        public void success(Object result) {
            answer("success");
            this.value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            answer("error");
            this.errorCode = code;
            this.errorMessage = message;
            this.errorDetails = details;
        }

        @Override
        public void notImplemented() {
            answer("notImplemented");
        }
    }
}
