// Stands for io.flutter.view.TextureRegistry (the Flutter embedding is not served here): the
// engine's registry of textures that native code draws into, such as a camera preview.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    SurfaceProducer createSurfaceProducer();

    interface SurfaceProducer {
        long id();

        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        void release();

        interface Callback {
            default void onSurfaceAvailable() {
            }

            default void onSurfaceCleanup() {
            }
        }
    }
}
