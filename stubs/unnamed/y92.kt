// Stands for androidx.camera.core.ImageCapture.Builder (the face still's builder).
package unnamed

typealias y92 = androidx.camera.core.ImageCapture.Builder
