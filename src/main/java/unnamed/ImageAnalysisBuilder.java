/*
 * Builds image-analysis use-case options on a mutable ConfigBundle: the constructor stamps capture
 * type, target class and a default name, setters write more keys into the same bundle and return
 * the builder for chaining, and getUseCaseConfig wraps ImmutableConfig.from of the bundle in
 * ImageAnalysisSettings.
 */
package unnamed;

import android.util.Size;

import java.util.UUID;

public final class ImageAnalysisBuilder implements ImageAnalysisOptions, UseCaseBuilder {
    public final ConfigBundle config;

    public ImageAnalysisBuilder() {
        this(ConfigBundle.create());
    }

    /**
     * Accepts a bundle whose target class is unset or ImageAnalysisUseCase; any other class goes
     * to throwIllegalArgument. An existing target name is kept, otherwise it becomes the canonical
     * class name, a dash and a random UUID.
     */
    public ImageAnalysisBuilder(ConfigBundle mutableOptionsBundle) {
        this.config = mutableOptionsBundle;
        Class cls = (Class) mutableOptionsBundle.get(TargetConfig.targetClass, null);
        if (cls == null || cls.equals(ImageAnalysisUseCase.class)) {
            mutableOptionsBundle.put(UseCaseOptions.captureType, UseCaseKind.IMAGE_ANALYSIS);
            mutableOptionsBundle.put(TargetConfig.targetClass, ImageAnalysisUseCase.class);
            if (mutableOptionsBundle.get(TargetConfig.targetName, null) == null) {
                mutableOptionsBundle.put(TargetConfig.targetName, ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                return;
            }
            return;
        }
        ExceptionHelper.throwIllegalArgument("Invalid target class configuration for ", this, ": ", cls);
        throw null;
    }

    @Override
    public final UseCaseOptions getUseCaseConfig() {
        return new ImageAnalysisSettings(ImmutableConfig.from(this.config));
    }

    /**
     * The same bundle the builder writes to, so edits through it reach later getUseCaseConfig
     * calls.
     */
    @Override
    public final ConfigBundle getMutableConfig() {
        return this.config;
    }

    @Override
    public final Object setTargetResolution(Size size) {
        this.config.put(ImageOutputOptions.targetResolution, size);
        return this;
    }

    @Override
    public final Object setTargetRotation(int i) {
        this.config.put(ImageOutputOptions.targetRotation, Integer.valueOf(i));
        return this;
    }
}
