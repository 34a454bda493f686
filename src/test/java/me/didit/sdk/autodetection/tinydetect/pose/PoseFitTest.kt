package me.didit.sdk.autodetection.tinydetect.pose

import kotlin.math.cos
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Test

/** The pose fit on landmarks made from a small canonical face turned by known angles. */
class PoseFitTest {
    private val canon = listOf(
        doubleArrayOf(-3.0, 3.0, -1.0), doubleArrayOf(3.0, 3.0, -1.0), doubleArrayOf(0.0, 0.0, 2.0),
        doubleArrayOf(-2.0, -3.0, 0.0), doubleArrayOf(2.0, -3.0, 0.0), doubleArrayOf(0.0, 5.0, -1.5),
        doubleArrayOf(-5.0, 0.0, -4.0), doubleArrayOf(5.0, 0.0, -4.0),
    )
    private val geometry = PoseGeometry(canon, DoubleArray(canon.size) { 1.0 })

    /** The pose net's record for the face turned by yaw then roll: 1/256 crop units, y down. */
    private fun landmarks(yaw: Double, roll: Double): FloatArray {
        val out = FloatArray(canon.size * 3 + 1)
        val (cy, sy) = cos(Math.toRadians(yaw)) to sin(Math.toRadians(yaw))
        val (cr, sr) = cos(Math.toRadians(roll)) to sin(Math.toRadians(roll))
        canon.forEachIndexed { i, p ->
            val x = cy * p[0] + sy * p[2]
            val z = -sy * p[0] + cy * p[2]
            out[i * 3] = (128 + 12 * (cr * x - sr * p[1])).toFloat()
            out[i * 3 + 1] = (128 - 12 * (sr * x + cr * p[1])).toFloat()
            out[i * 3 + 2] = (12 * z).toFloat()
        }
        return out
    }

    private val region = FaceRegion(0.5, 0.5, 0.3, 0.4, 0.0)

    private fun fit(yaw: Double = 0.0, roll: Double = 0.0, crop: FaceRegion = region) =
        FacePoseFitKt.poseFromLandmarks(landmarks(yaw, roll), crop, 640.0, 480.0, geometry)

    @Test
    fun fitsTurnsOfTheHead() {
        val frontal = fit()
        assertEquals(0.0, frontal.yaw, 1e-6)
        assertEquals(0.0, frontal.roll, 1e-6)

        // Turning left and right give mirrored yaws near the turn, with little roll.
        val left = fit(yaw = 20.0)
        val right = fit(yaw = -20.0)
        assertEquals(-left.yaw, right.yaw, 1e-4)
        assertEquals(20.0, kotlin.math.abs(left.yaw), 2.0)
        assertEquals(frontal.pitch, left.pitch, 0.5)
        assertEquals(0.0, left.roll, 0.5)

        // A head tilted in the picture comes back as roll.
        val tilted = fit(roll = 10.0)
        assertEquals(10.0, tilted.roll, 1e-4)
        assertEquals(0.0, tilted.yaw, 1e-4)
    }

    @Test
    fun undoesTheCropRotation() {
        // Landmarks are read in the turned crop; a level head in a crop turned 0.3 rad is tilted
        // the other way in the frame.
        assertEquals(-Math.toDegrees(0.3), fit(crop = region.copy(rotation = 0.3)).roll, 1e-6)
    }
}
