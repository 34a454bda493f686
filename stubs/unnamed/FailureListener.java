// Stands for com.google.android.gms.tasks.OnFailureListener.
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public interface FailureListener extends OnFailureListener {
}
