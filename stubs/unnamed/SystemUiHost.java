// Stands for io.flutter.plugin.platform.PlatformPlugin's side that tells Dart whether the system bars
// show (PlatformChannel's systemChromeChanged).
package unnamed;

public interface SystemUiHost {
    void systemChromeChanged(boolean overlaysAreVisible);
}
