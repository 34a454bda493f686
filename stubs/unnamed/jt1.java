// Stands for io.flutter.embedding.android.FlutterSurfaceView: a = its surface exists, b = rendering
// is paused, c = the renderer it draws through (null until attached); e() connects the surface.
// The engine stand-in has no Dart UI, so the renderer only keeps the surface and its size.
package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;

public class jt1 extends SurfaceView {
    public boolean a;
    public boolean b;
    public Renderer c;

    public jt1(Context context) {
        super(context);
        getHolder().addCallback(new FlutterSurfaceCallback(this));
    }

    public void e() {
        c.surface = getHolder().getSurface();
    }

    /** io.flutter.embedding.engine.renderer.FlutterRenderer: a = its FlutterJNI; j() stops rendering to the surface. */
    public static final class Renderer {
        public final Jni a = new Jni();
        public Surface surface;

        public void j() {
            surface = null;
        }
    }

    /** io.flutter.embedding.engine.FlutterJNI's surface side. */
    public static final class Jni {
        public int width;
        public int height;

        public void onSurfaceChanged(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
