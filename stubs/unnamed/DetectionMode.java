// Stands for mobile_scanner's DetectionSpeed.
package unnamed;

public enum DetectionMode {
    NO_DUPLICATES, NORMAL, UNRESTRICTED
}
