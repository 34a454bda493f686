package me.didit.sdk.features.face.detection

/**
 * Lets a run of good frames survive up to [graceFrames] bad frames in a row: a good frame
 * advances the run, a bad frame inside a started run is grace while grace is left, anything
 * else resets.
 */
class CaptureGraceGate(private val graceFrames: Int) {
    private var graceUsed = 0

    /** The action for a frame that is [good] or not, in a run that has [started] or not. */
    fun next(good: Boolean, started: Boolean): GateAction {
        if (good) {
            graceUsed = 0
            return GateAction.ADVANCE
        }
        if (started && graceUsed < graceFrames) {
            graceUsed++
            return GateAction.GRACE
        }
        graceUsed = 0
        return GateAction.RESET
    }

    fun reset() {
        graceUsed = 0
    }
}
