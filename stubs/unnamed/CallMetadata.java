// Stands for Play services' API metadata that a binder call sends after its request (no field is set).
package unnamed;

public final class CallMetadata extends EmptySafeParcel {
}
