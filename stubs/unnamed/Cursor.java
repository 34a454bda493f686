// Stands for kotlin.jvm.internal.Ref.IntRef.
package unnamed;

/** An int a lambda can change in place. */
public final class Cursor {
    public int offset;
}
