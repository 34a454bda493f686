/*
 * Callback taking a scope, two float endpoints, a function and a continuation.
 */
package unnamed;

public interface Resolver {
   Object resolve(LayoutScope scope, Float initial, Float target, UnaryFunction block, FlowContinuation continuation);
}
