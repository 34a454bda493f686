// Stands for url_launcher_android's pigeon BrowserOptions: whether a custom tab shows the page title.
package unnamed;

public final class BrowserConfig {
    public boolean showTitle;
}
