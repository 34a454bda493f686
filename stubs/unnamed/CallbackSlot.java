// Stands for a holder of the current callback (kotlin.jvm.internal.Ref.ObjectRef of a Function0).
package unnamed;

public class CallbackSlot {
    public ActionCallback callback;
}
