// Stands for a pigeon reply: success with no value, or an error.
package unnamed;

public interface ReplyChannel {
    void success();

    void error(ReplyError error);
}
