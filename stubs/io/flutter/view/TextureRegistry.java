// Stands for io.flutter.view.TextureRegistry (the Flutter embedding is not served here): the
// engine's registry of textures that native code draws into, such as a camera preview.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        /** Told when the producer's surface is made again or let go. */
        interface Callback {
        }
    }
}
