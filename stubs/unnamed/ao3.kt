// Stands for androidx.camera.core.Preview.Builder (the face stream's preview builder).
package unnamed

typealias ao3 = androidx.camera.core.Preview.Builder
