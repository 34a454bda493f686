package me.didit.sdk.features.face.detection;

import unnamed.ActionsHolder;

// Source of frame ticks for [FaceDetectionLoop]: postFrame() calls back once with
// the frame time in nanoseconds; stop() releases whatever drives the ticks.
public interface FrameClock {
    /**
     * Each call yields at most one tick; callers post again to keep ticking.
     */
    void postFrame(ActionsHolder onFrame);

    void stop();
}
