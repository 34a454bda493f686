// Stands for androidx.camera.core.ResolutionInfo (CameraX, not served here): the size, crop and
// rotation of a bound use case's output.
package androidx.camera.core;

import android.graphics.Rect;
import android.util.Size;

public final class ResolutionInfo {
    private final ResolutionInfoInternal internal;

    public ResolutionInfo(Size resolution, Rect cropRect, int rotationDegrees) {
        internal = new ResolutionInfoInternal(resolution, cropRect, rotationDegrees);
    }

    public Size getResolution() {
        return internal.getResolution();
    }

    public Rect getCropRect() {
        return internal.getCropRect();
    }

    public int getRotationDegrees() {
        return internal.getRotationDegrees();
    }

    /** The held values under the name FaceStreamSession reads (b). */
    public ResolutionInfoInternal getB() {
        return internal;
    }

    public static final class ResolutionInfoInternal {
        private final Size resolution;
        private final Rect cropRect;
        private final int rotationDegrees;

        ResolutionInfoInternal(Size resolution, Rect cropRect, int rotationDegrees) {
            this.resolution = resolution;
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
        }

        public Size getResolution() {
            return resolution;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }

        // The resolution and rotation under the names FaceStreamSession reads (a, c).
        public Size getA() {
            return resolution;
        }

        public int getC() {
            return rotationDegrees;
        }
    }
}
