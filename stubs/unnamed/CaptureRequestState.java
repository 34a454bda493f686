// Stands for the state of a CameraX capture request that says whether it was aborted
// (CaptureState is an activity result launcher here).
package unnamed;

public final class CaptureRequestState {
    public boolean aborted;
}
