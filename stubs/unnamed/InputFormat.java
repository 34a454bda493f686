// Stands for CameraX's GLUtils.InputFormat: how the renderer's input texture is sampled.
package unnamed;

public enum InputFormat {
    DEFAULT, YUV
}
