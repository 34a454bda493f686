// Stands for androidx.camera.core.CameraSelector (a camera option's selector).
package unnamed

typealias pa0 = androidx.camera.core.CameraSelector
