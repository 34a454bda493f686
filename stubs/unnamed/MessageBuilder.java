// Stands for the string concatenation Kotlin compiles a template to: the text so far, then the failure's message.
package unnamed;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String appendMessage(Throwable error, StringBuilder text) {
        return text.append(error.getMessage()).toString();
    }
}
