// Stands for androidx.camera.core.impl.UseCaseConfig.Builder.
package unnamed;

public interface UseCaseBuilder {
    Object getConfig();
}
