// Stands for androidx.activity.result.ActivityResultLauncher, seen only for unregister.
package unnamed;

public interface Registration {
    void unregister();
}
