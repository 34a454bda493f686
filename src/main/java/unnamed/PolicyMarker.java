/*
 * Marker interface that adds no members to PolicyBase and serves only as a distinct type.
 */
package unnamed;

public interface PolicyMarker extends PolicyBase {}
