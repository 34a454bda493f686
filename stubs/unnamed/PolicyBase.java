// Stands for the marker type PolicyMarker extends (unidentified).
package unnamed;

public interface PolicyBase {
}
