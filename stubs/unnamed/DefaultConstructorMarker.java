// Stands for kotlin.jvm.internal.DefaultConstructorMarker (the last parameter of synthetic constructors with defaults; always null).
package unnamed;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
