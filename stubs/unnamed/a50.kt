// Stands for androidx.camera.camera2.interop.Camera2CameraInfo (the face stream's Camera2 view of the camera).
package unnamed

typealias a50 = androidx.camera.camera2.interop.Camera2CameraInfo
