// Stands for com.google.android.gms.tasks.OnCompleteListener (over the wrapped task).
package unnamed;

public interface CompletionListener {
    void onComplete(BarcodeTask task);
}
