// Stands for androidx.camera.core.CameraSelector (CameraX, not served here): picks cameras by lens
// facing and by filters, over the stand-in cameras of ProcessCameraProvider.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_FRONT_CAMERA =
        new Builder().requireLensFacing(LENS_FACING_FRONT).build();
    public static final CameraSelector DEFAULT_BACK_CAMERA =
        new Builder().requireLensFacing(LENS_FACING_BACK).build();

    private final List<CameraFilter> filters;

    private CameraSelector(List<CameraFilter> filters) {
        this.filters = filters;
    }

    /** The cameras of the list that pass every filter, in order. */
    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        List<CameraInfo> result = new ArrayList<>(cameraInfos);
        for (CameraFilter f : filters) {
            List<CameraInfo> kept = f.filter(result);
            LinkedHashSet<CameraInfo> allowed = new LinkedHashSet<>(result);
            result = new ArrayList<>();
            for (CameraInfo info : kept) {
                if (!allowed.contains(info)) {
                    throw new IllegalArgumentException("The output isn't contained in the input.");
                }
                result.add(info);
            }
        }
        return result;
    }

    public static final class Builder {
        private final List<CameraFilter> filters = new ArrayList<>();

        public Builder requireLensFacing(final int lensFacing) {
            filters.add(infos -> {
                List<CameraInfo> out = new ArrayList<>();
                for (CameraInfo info : infos) {
                    if (info.getLensFacing() == lensFacing) out.add(info);
                }
                return out;
            });
            return this;
        }

        public Builder addCameraFilter(CameraFilter filter) {
            filters.add(filter);
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(new ArrayList<>(filters));
        }
    }
}
