// Stands for sqflite's BatchOperationResult: a batch operation's error (code, message, data) or result.
package unnamed;

public final class ErrorInfoSource {
    public Object code;
    public Object message;
    public Object data;
    public Object result;
}
