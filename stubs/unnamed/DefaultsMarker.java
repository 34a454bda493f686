// Stands for kotlin.jvm.internal.DefaultConstructorMarker.
package unnamed;

public final class DefaultsMarker {
    private DefaultsMarker() {}
}
