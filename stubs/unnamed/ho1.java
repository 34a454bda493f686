// Stands for com.google.firebase.FirebaseApp (b() = getInstance(), the default app).
package unnamed;

public final class ho1 {
    private static final ho1 DEFAULT = new ho1();

    private ho1() {
    }

    public static ho1 b() {
        return DEFAULT;
    }
}
