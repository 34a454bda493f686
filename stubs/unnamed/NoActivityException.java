// Stands for url_launcher_android's UrlLauncher.NoActivityException: a launch needs a foreground
// activity.
package unnamed;

public final class NoActivityException extends RuntimeException {
}
