/*
 * Marker interface that adds no members to ExtensionBase and only tags the types that implement
 * it.
 */
package unnamed;

public interface ExtensionMarker extends ExtensionBase {
}
