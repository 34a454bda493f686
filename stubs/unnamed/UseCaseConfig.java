// Stands for androidx.camera.core.impl.ImageOutputConfig (target rotation and resolution).
package unnamed;

public interface UseCaseConfig {
    Object targetResolution = "camerax.core.imageOutput.targetResolution";

    int getTargetRotation(int fallback);

    Object retrieveOption(Object option, Object fallback);
}
