// Stands for the Function1 the instance manager hands its removeStrongReference reply to (kind 0:
// logs a failed release).
package unnamed;

import android.util.Log;

public final class IdentifierCallback implements ResultCallback {
    private final long identifier;

    public IdentifierCallback(byte kind, long identifier) {
        this.identifier = identifier;
    }

    @Override
    public Object invoke(Object result) {
        Throwable error = NullChecks.exceptionOrNull(((NullChecks) result).value);
        if (error != null) {
            Log.e("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: " + identifier);
        }
        return UnitValue.INSTANCE;
    }
}
