package me.didit.sdk.features.face.capture

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * The face crop of an upright still: the detected face box grown by [MARGIN] of its width and
 * height on each side (so the head and some shoulders stay in), kept inside the image.
 */
internal object FaceCrop {
    /** Share of the face box's size added on each side. */
    private const val MARGIN = 0.5

    /** The crop for [box] in a [width] x [height] image; null when none of the grown box lies inside it. */
    fun rect(box: RectF, width: Int, height: Int): Rect? {
        val dx = box.width() * MARGIN
        val dy = box.height() * MARGIN
        val left = max(0, floor(box.left - dx).toInt())
        val top = max(0, floor(box.top - dy).toInt())
        val right = min(width, ceil(box.right + dx).toInt())
        val bottom = min(height, ceil(box.bottom + dy).toInt())
        return if (right > left && bottom > top) Rect(left, top, right, bottom) else null
    }

    /** The pixels of [bitmap] inside [rect] (a rect from [rect], so inside the bitmap). */
    fun crop(bitmap: Bitmap, rect: Rect): Bitmap =
        Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
}
