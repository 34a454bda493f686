// Stands for pigeon's wrapResult / wrapError of url_launcher_android (Messages.java): a reply is a
// one-element list, an error reply the list code, message, details.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReplyLists {
    private ReplyLists() {
    }

    public static List wrap(Object result) {
        List reply = new ArrayList();
        reply.add(result);
        return reply;
    }

    public static List wrapError(String code, String message, Object details) {
        return new ArrayList(Arrays.asList(code, message, details));
    }

    public static List wrapError(String[] parts) {
        return new ArrayList(Arrays.asList((Object[]) parts));
    }
}
