// Stands for kotlin.coroutines.Continuation.
package unnamed;

public interface ActionResult extends kotlin.coroutines.Continuation<Object> {
}
