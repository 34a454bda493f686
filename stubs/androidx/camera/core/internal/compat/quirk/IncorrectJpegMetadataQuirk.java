// Stands for androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk (CameraX is not
// served here): devices whose JPEG metadata must be rewritten.
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
