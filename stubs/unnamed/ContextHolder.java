// Stands for url_launcher_android's IntentResolver lambda: the context whose package manager
// resolves an intent's handler.
package unnamed;

public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
