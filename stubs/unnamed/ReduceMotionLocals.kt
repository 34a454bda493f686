// Stands for the UI toolkit's reduce-motion composition local (the same local as ReduceMotionLocal) under one more name.
package unnamed

object ReduceMotionLocals {
    @JvmField val LocalReduceMotion = ReduceMotionLocal.local
}
