package me.didit.sdk.features.idmethods

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Turns the lookup selfie into the text the lookup request carries: a base64 JPEG. */
object SelfieEncoder {
    private const val JPEG_QUALITY = 85

    fun encode(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
