// Stands for mobile_scanner's ZoomWhenStopped / no-camera exception.
package unnamed;

public class NoCameraException extends Exception {
}
