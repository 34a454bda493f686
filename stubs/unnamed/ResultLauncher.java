// Stands for androidx.activity.result.ActivityResultLauncher as its holder unregisters it.
package unnamed;

public interface ResultLauncher {
    void unregister();
}
