// Stands for androidx.camera.core.ImageCapture (the face still's use case).
package unnamed

typealias da2 = androidx.camera.core.ImageCapture
