// Stands for com.google.android.gms.tasks.OnSuccessListener.
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public interface SuccessListener extends OnSuccessListener<Object> {
}
