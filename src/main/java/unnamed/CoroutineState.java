/*
 * Three coroutine states; the private entries field wraps values() once at class load.
 */
package unnamed;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final th1 $ENTRIES = new uh1(values());
}
