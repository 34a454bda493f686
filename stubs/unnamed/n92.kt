// Stands for androidx.camera.core.ImageAnalysis (the face stream's analysis use case).
package unnamed

typealias n92 = androidx.camera.core.ImageAnalysis
