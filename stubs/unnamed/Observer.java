// Stands for androidx.activity.result.ActivityResultCallback.
package unnamed;

public interface Observer {
    void onActivityResult(Object result);
}
