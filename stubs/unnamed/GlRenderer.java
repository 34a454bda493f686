// Stands for CameraX's OpenGlRenderer (a renderer, not rebuilt here): it holds its state and input format and draws nothing.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public InputFormat inputFormat = InputFormat.DEFAULT;
    public int program;

    /** Activates the shader program for the input format; with no GL context here there is none to load. */
    public void reloadProgram(int program) {
    }
}
