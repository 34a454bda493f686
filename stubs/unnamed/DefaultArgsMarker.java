// Stands for kotlin.jvm.internal.DefaultConstructorMarker.
package unnamed;

/** Marks the synthetic default-argument constructors; callers only ever pass null. */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
