// Stands for com.google.android.gms.tasks.Tasks (d = forException).
package unnamed;

import com.google.android.gms.tasks.Tasks;

public final class pr4 {
    private pr4() {
    }

    public static wn6 d(Exception e) {
        return new wn6(Tasks.forException(e));
    }
}
