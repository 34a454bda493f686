// Stands for the lambda-capture holder the Kotlin compiler made for MainActivity's biometric
// channel: first = the activity, second = its main executor.
package unnamed;

public final class MessageReply {
    public final Object first;
    public final Object second;

    public MessageReply(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
    }
}
