// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl under its obfuscated name.
package unnamed;

public abstract class ms0 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ms0(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
