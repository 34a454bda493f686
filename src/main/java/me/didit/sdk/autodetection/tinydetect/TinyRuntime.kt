package me.didit.sdk.autodetection.tinydetect

import java.io.Closeable

import me.didit.sdk.autodetection.tinydetect.jni.TinyDetectEngine

/** Drives one detector model through its entire lifetime. */
internal class TinyRuntime(
    generation: TinyDetectEngine.Kind,
    model: ByteArray,
    private val keepAspectRatio: Boolean,
    private val gather: Boolean = true,
) : Closeable {
    /**
     * Owns native memory; close must be called, including when init fails.
     */
    private val engine = TinyDetectEngine(generation)

    /// Side the model's network expects its input at.
    val inputSize: Int

    private var gridReady = false
    private var plannedWidth = 0
    private var plannedHeight = 0
    private var projection: Projection? = null

    init {
        // Any failure here closes the engine before rethrowing, so a half-loaded runtime never
        // leaks native memory. A zero from alloc or load means failure.
        inputSize = runCatching {
            val address = engine.alloc(model.size)
            if (address == 0) {
                throw IllegalStateException("not enough memory for the detection model")
            }
            engine.writeBytes(address, model)
            if (engine.load(address, model.size) == 0) {
                throw IllegalStateException("invalid detection model for this runtime")
            }
            engine.inputSize()
        }.onFailure { engine.close() }.getOrThrow()
    }

    /// Readies the engine for frames of this size: which model input
    /// slice this frame must fill, and where its pixels map back.
    private fun planFrame(width: Int, height: Int) {
        val roi = regionOfInterest(width, height, inputSize, keepAspectRatio)
        projection = projectionMatrix(roi, width, height)
        engine.writeDoubles(
            engine.transformMatrix(),
            sourceSamplingMatrix(roi, inputSize),
        )
        check(engine.plan(width, height) != 0) { "not enough memory for the sampling plan" }
        // Gathering is only used when the plan produced a non-empty grid and the caller allowed
        // it.
        gridReady = gather && engine.planRowCount() > 0 && engine.planColCount() > 0
    }

    /// Stages the frame in native pixel memory and returns its offset.
    /// Only the planned grid is gathered when possible; otherwise the
    /// whole frame is copied.
    private fun loadPixels(input: TinyImage): Int {
        if (gridReady) {
            val address = engine.pixels(engine.planRowCount() * engine.planColCount() * 4)
            check(address != 0) { "not enough memory for the input frame" }
            if (gatherPixels(input, address)) {
                engine.useGrid(input.width, input.height)
                return address
            }
            // After a failed gather, frames are copied whole until planFrame runs again for a new
            // frame size.
            gridReady = false
        }
        val address = engine.pixels(input.width * input.height * 4)
        check(address != 0) { "not enough memory for the input frame" }
        writePixels(input, address)
        engine.useFullFrame(input.width, input.height)
        return address
    }

    private fun gatherPixels(input: TinyImage, address: Int): Boolean {
        return when (input) {
            is TinyImage.Rgba -> engine.gatherRgba(input.bytes, input.width, input.height, address)
            is TinyImage.RgbaBuffer -> engine.gatherRgba(input.buffer, input.width, input.height, address)
            is TinyImage.Argb -> engine.gatherArgb(input.pixels, input.width, input.height, address)
        }
    }

    /// Copies the frame's pixels into native memory as RGBA, converting
    /// packed ARGB first.
    private fun writePixels(input: TinyImage, address: Int) {
        when (input) {
            is TinyImage.Rgba -> engine.writeBytes(address, input.bytes)
            is TinyImage.RgbaBuffer -> engine.writeBytes(address, input.buffer)
            is TinyImage.Argb -> {
                val rgba = ByteArray(input.pixels.size * 4)
                input.pixels.toRgba(rgba)
                engine.writeBytes(address, rgba)
            }
        }
    }

    fun run(input: TinyImage): TinyFrame {
        val width = input.width
        val height = input.height
        require(width > 0 && height > 0) { "image has no pixels" }
        // Only tightly packed RGBA frames are accepted.
        require(input.byteCount == width * height * 4) {
            "expected RGBA pixel data"
        }
        // The planned size starts at 0 and width must be positive, so the first frame always
        // plans. The size is recorded only after planFrame returns, so a plan that throws is
        // retried on the next frame.
        if (width != plannedWidth || height != plannedHeight) {
            planFrame(width, height)
            plannedWidth = width
            plannedHeight = height
        }
        val address = loadPixels(input)
        engine.preprocess(address, width, height)
        engine.run()
        val tensors = List(engine.outputCount()) { index ->
            engine.readFloats(engine.output(index), engine.outputLength(index))
        }
        // planFrame has run at least once before this point, so projection is set.
        return TinyFrame(width, height, projection!!, tensors)
    }

    override fun close() {
        engine.close()
    }
}
