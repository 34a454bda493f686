// Stands for androidx.camera.core.UseCase: its configs, its camera and the rebuild of its config.
package unnamed;

public abstract class CameraUseCase {
    public Object currentConfig;
    public Object useCaseConfig;
    public Object extendedConfig;
    public Object cameraConfig;

    public abstract UseCaseBuilder configBuilder(Object config);

    public abstract CameraHandle getCamera();

    public abstract Object mergeConfigs(Object cameraInfo, Object extendedConfig, Object cameraConfig);

    public abstract void notifyStateChanged();
}
