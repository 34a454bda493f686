/*
 * Tests the face gate, which turns each frame's face box and keypoints into an instruction, a
 * closeness score and a capture latch, over a fixed geometry with a guide oval. A centred,
 * frontal, still face must run through enough frames and enough time before capture latches. After
 * that `process` returns null until `reset` is called. A missing face inside a run is treated as
 * grace rather than ending it. The companion's validity check, which screens raw detections by
 * shape and size, is tested on its own.
 */
package me.didit.sdk.features.face.detection

import me.didit.sdk.features.face.models.FaceInstruction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FaceGateTest {
    // A 480x640 frame shown at the same size, with the guide oval 300x400 at (90, 120).
    private val oval = GateRect(90.0, 120.0, 300.0, 400.0)
    /**
     * Frame and view are both 480x640, so detection coordinates and oval coordinates need no
     * scaling between them.
     */
    private val geometry = GateGeometry(480.0, 640.0, 480.0, 640.0, oval)
    /**
     * The eyes sit symmetrically at 0.4 and 0.6 around the nose at 0.5, which reads as facing the
     * camera.
     */
    private val frontal = listOf(
        FaceKeypoint(0.4f, 0.35f, "right_eye"),
        FaceKeypoint(0.6f, 0.35f, "left_eye"),
        FaceKeypoint(0.5f, 0.45f, "nose_tip"),
    )
    /**
     * The 280x280 box spans 100..380 by 150..430, inside the oval's 90..390 by 120..520, with
     * confidence 0.95.
     */
    private val centred = GateFace(100.0, 150.0, 280.0, 280.0, 0.95, frontal)

    @Test
    fun aCentredStillFaceLatchesCaptureAfterThirtySixFramesAndAtLeast1200Ms() {
        val gate = FaceGate()
        var captureFrame = -1
        for (frame in 1..40) {
            // Frames are 40 ms apart from 1040 ms. The `?: break` ends the loop once the gate has
            // latched and starts returning null.
            val result = gate.process(centred, geometry, 1000.0 + 40.0 * frame) ?: break
            assertEquals(FaceInstruction.HOLD_ON, result.instruction)
            if (result.readyToCapture) captureFrame = frame
        }
        // Frame 1 only sets the movement anchor; frames 2..37 advance, and frame 37 is 1400 ms in.
        assertEquals(37, captureFrame)
        // Once latched, the gate returns null for further frames. After `reset` the next frame
        // begins a fresh run and is not ready.
        assertNull(gate.process(centred, geometry, 3000.0))
        gate.reset()
        assertFalse(gate.process(centred, geometry, 4000.0)!!.readyToCapture)
    }

    @Test
    fun feedbackFollowsTheOvalSizeAndPose() {
        val gate = FaceGate()
        val noOval = GateGeometry(480.0, 640.0, 480.0, 640.0, null)
        // With no oval in the geometry the instruction is PLACE_HEAD, whatever the face.
        assertEquals(FaceInstruction.PLACE_HEAD, gate.process(centred, noOval, 1000.0)!!.instruction)
        // An 80x80 box at 200,260 lies well inside the oval but is small, which yields
        // MOVE_CLOSER.
        val small = centred.copy(originX = 200.0, originY = 260.0, width = 80.0, height = 80.0)
        assertEquals(FaceInstruction.MOVE_CLOSER, gate.process(small, geometry, 1040.0)!!.instruction)
        // Moving the nose to 0.62 puts it beyond the left eye at 0.6. This reads as a turned head,
        // and the test expects a closeness score of 0.5.
        val turned = centred.copy(keypoints = frontal.map { if (it.label == "nose_tip") it.copy(x = 0.62f) else it })
        val result = gate.process(turned, geometry, 1080.0)!!
        assertEquals(FaceInstruction.FACE_CAMERA, result.instruction)
        assertEquals(0.5, result.closenessScore, 0.0)
    }

    @Test
    fun aMissedFrameInARunIsGraceAndKeepsTheCount() {
        val gate = FaceGate()
        // Five good frames form a run before the missing one, arriving at 1240 ms where frame six
        // would be.
        for (frame in 1..5) gate.process(centred, geometry, 1000.0 + 40.0 * frame)
        val grace = gate.process(null, geometry, 1240.0)!!
        assertEquals(GateAction.GRACE, grace.state.action)
        assertEquals(FaceInstruction.HOLD_ON, grace.instruction)
        // Four matches five frames in which the first only set the movement anchor, so the grace
        // frame kept the count.
        assertEquals(4, grace.state.counter)
    }

    @Test
    fun detectionsTallerThanWideOrFillingTheFrameAreRejected() {
        // A 300-tall box on a 280-wide face is taller than wide. A 600x600 box exceeds the
        // 480-wide frame. Both are rejected, while the centred box passes.
        assertFalse(FaceGate.Companion.isValidDetection(centred.copy(height = 300.0), 480.0, 640.0))
        assertFalse(FaceGate.Companion.isValidDetection(centred.copy(width = 600.0, height = 600.0), 480.0, 640.0))
        assertTrue(FaceGate.Companion.isValidDetection(centred, 480.0, 640.0))
    }
}
