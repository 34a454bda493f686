package unnamed;

/** Whether the last signing attempt found its key invalidated (new biometrics enrolled). */
public final class BiometricState {
    public static volatile boolean keyInvalidated;

    private BiometricState() {
    }
}
