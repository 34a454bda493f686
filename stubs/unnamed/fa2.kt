// Stands for androidx.camera.core.ImageCaptureException (a failed face still).
package unnamed

typealias fa2 = androidx.camera.core.ImageCaptureException
