// Stands for webview_flutter_android's WebChromeClient proxy: owner is its API registrar, whose
// reporter logs a failed Dart call.
package unnamed;

public final class JsDialogClient {
    public final Registrar owner;

    public JsDialogClient(Registrar owner) {
        this.owner = owner;
    }

    public static final class Registrar {
        public Object reporter;
    }
}
