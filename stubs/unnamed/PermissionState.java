// Stands for the location step's permission state holder (a compiler capture).
package unnamed;

public class PermissionState {
}
