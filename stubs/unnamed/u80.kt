// Stands for androidx.camera.core.CameraInfo (the face camera's info).
package unnamed

typealias u80 = androidx.camera.core.CameraInfo
