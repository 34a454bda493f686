// Stands for sqflite's BaseOperation: one database call, its method, arguments and result.
package unnamed;

public abstract class MethodCall {
    public abstract Object argument(String key);

    public abstract String getMethod();

    public abstract boolean isReplyEnabled();

    public abstract ErrorInfoSource getErrorInfo();

    public abstract boolean hasTransactionId();
}
