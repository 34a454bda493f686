// Stands for androidx.camera.core.ImageProxy (a face frame or still image).
package unnamed

typealias lb2 = androidx.camera.core.ImageProxy
