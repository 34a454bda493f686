/*
 * Builds, during class initialisation, a synthetic stack frame named "_COROUTINE." plus a class's
 * simple name, placed at the initialiser's own file and line. It also resolves two canonical class
 * names.
 */
package unnamed;

public abstract class StackTraceSupport {
    public static final int ZERO = 0;

    // Resolves class names, falling back to the Kotlin names when the lookup fails
    static {
        Throwable zero = new Exception();
        String resultName = ContinuationType.class.getSimpleName();
        // The Exception is created in this initialiser, so frame ZERO is the initialiser itself.
        StackTraceElement traceElem = zero.getStackTrace()[ZERO];
        new StackTraceElement("_COROUTINE.".concat(resultName), "_", traceElem.getFileName(), traceElem.getLineNumber());
        Object baseContinuationName;
        try {
            baseContinuationName = BaseContinuation2.class.getCanonicalName();
        } catch (Throwable getCanonicalName) {
            // The throwable is wrapped so the failure can be carried as a value.
            baseContinuationName = (Object) new ThrowableWrapper(getCanonicalName);
        }
        // When exceptionOf reports a throwable for the value, the literal Kotlin name is used
        // instead of the looked-up one.
        String baseContinuationClassName = (String) (NullChecks.exceptionOf(baseContinuationName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseContinuationName);
        Object recoveryFqName;
        try {
            recoveryFqName = StackTraceSupport.class.getCanonicalName();
        } catch (Throwable getCanonicalName) {
            recoveryFqName = (Object) new ThrowableWrapper(getCanonicalName);
        }
        String recoveryClassName = (String) (NullChecks.exceptionOf(recoveryFqName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryFqName);
    }
}
