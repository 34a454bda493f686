package me.didit.sdk.features.face.camera

/** Supported photo-size range advertised by the device. */
internal data class PhotoCapabilities(val imageWidth: PhotoRange, val imageHeight: PhotoRange)
