// Stands for androidx.camera.core.ImageCapture.OnImageCapturedCallback (the face still's capture callback).
package unnamed

typealias aa2 = androidx.camera.core.ImageCapture.OnImageCapturedCallback
