// Stands for androidx.camera.core.ImageAnalysis.Builder (the face stream's analysis builder).
package unnamed

typealias k92 = androidx.camera.core.ImageAnalysis.Builder
