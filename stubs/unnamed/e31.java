// Stands for kotlin.jvm.internal.DefaultConstructorMarker.
package unnamed;

public final class e31 {
    private e31() {}
}
