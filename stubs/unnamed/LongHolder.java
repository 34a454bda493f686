// Stands for kotlin.jvm.internal.Ref.LongRef (final in Kotlin): a captured, writable long.
package unnamed;

public final class LongHolder {
    public long value;
}
