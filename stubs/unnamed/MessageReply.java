// Stands for the lambda-capture holder the Kotlin compiler made for MainActivity's biometric
// channel: first = the activity, second = its main executor; merged by R8 with pigeon's
// BasicMessageChannel.Reply (send).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MessageReply {
    public final Object first;
    public final Object second;

    public MessageReply(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
    }

    /** As pigeon's BasicMessageChannel.Reply (R8 merged the two): the reply goes to first, a function. */
    public void send(Object reply) {
        ((Function1) first).invoke(reply);
    }
}
