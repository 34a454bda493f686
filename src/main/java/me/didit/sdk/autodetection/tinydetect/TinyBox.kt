package me.didit.sdk.autodetection.tinydetect

/**
 * A box in the model's normalized input space (0..1 on both axes), given by its top-left corner and
 * size. Decoded candidates are boxes; [pixelBox] maps one back to frame pixels.
 */
interface TinyBox {
    val xmin: Float
    val ymin: Float
    val width: Float
    val height: Float
}
