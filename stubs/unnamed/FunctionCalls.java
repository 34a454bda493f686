// Invokes a function value of a known arity from Kotlin without Kotlin's arity check, which reads the first
// FunctionN a multi-arity Java object implements (jn0 is a Function2, Function3 and Function4 at once).
package unnamed;

final class FunctionCalls {
    private FunctionCalls() {
    }

    static Object invoke3(Object function, Object p1, Object p2, Object p3) {
        return ((kotlin.jvm.functions.Function3) function).invoke(p1, p2, p3);
    }
}
