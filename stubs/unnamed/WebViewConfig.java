// Stands for url_launcher_android's pigeon WebViewOptions: JavaScript, DOM storage and the
// request headers of the in-app web view.
package unnamed;

import java.util.Map;

public final class WebViewConfig {
    public boolean enableJavaScript;
    public boolean enableDomStorage;
    public Map<String, String> headers;
}
