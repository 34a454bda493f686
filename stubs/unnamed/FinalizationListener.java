// Stands for webview_flutter_android's PigeonInstanceManager.PigeonFinalizationListener (holds the
// instance manager API it reports to).
package unnamed;

public class FinalizationListener {
    public final Object api;

    public FinalizationListener(Object api) {
        this.api = api;
    }
}
