/*
 * Immutable pair of a camera state kind and an optional error, with value equality: equal pairs
 * compare equal and hash alike, and a null error adds 0 to the hash.
 */
package unnamed;

public final class CombinedCameraState {

    public final CameraStateKind state;
    public final CameraStateError error;

    public CombinedCameraState(CameraStateKind state, CameraStateError error) {
        // getClass throws NullPointerException for a null state, so state is required while error
        // may be null.
        state.getClass();
        this.state = state;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CombinedCameraState)) return false;
        CombinedCameraState that = (CombinedCameraState) other;
        if (this.state != that.state) return false;
        if (!BitmapIdentityChecker.areEqual(this.error, that.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = state.hashCode();
        result = 31 * result + (error == null ? 0 : error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CombinedCameraState(state=" + this.state + ", error=" + this.error + ")";
    }
}
