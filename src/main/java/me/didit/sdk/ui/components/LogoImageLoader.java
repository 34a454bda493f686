/*
 * Provides one image loader for the process, built on first use with its registries empty except
 * for one extra decoder. Later callers get the same instance, whatever context they pass.
 */
package me.didit.sdk.ui.components;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.Decoder;
import unnamed.ImageLoader;
import unnamed.ImageLoaderBuilder;
import unnamed.ImageLoaderComponents;
import unnamed.RecordBase;

/**
 * Process-wide [ImageLoader] with one extra [Decoder] registered, built once and shared.
 */
final class LogoImageLoader {

    public static final LogoImageLoader INSTANCE = new LogoImageLoader();

    /**
     * Volatile so that the unlocked read in `get` sees a fully built loader published by another
     * thread.
     */
    private static volatile ImageLoader instance;

    private LogoImageLoader() {
    }

    /** Lazily builds the shared loader, once and thread-safely. */
    public final ImageLoader get(Context context) {
        // Fast path: once the loader is built, no lock is taken.
        ImageLoader imageLoader = instance;
        if (imageLoader == null) {
            synchronized (this) {
                // Checks again under the lock, so two threads racing past the first check build it
                // only once.
                ImageLoader current = instance;
                if (current == null) {
                    ImageLoaderBuilder builder = new ImageLoaderBuilder(
                            Objects.requireNonNull(
                                    context.getApplicationContext()
                            )
                    );
                    ArrayList interceptors = new ArrayList<>();
                    ArrayList mappers = new ArrayList<>();
                    ArrayList keyers = new ArrayList<>();
                    ArrayList fetchers = new ArrayList<>();
                    ArrayList decoders = new ArrayList<>();
                    decoders.add(new Decoder());
                    builder.components = new ImageLoaderComponents(
                            RecordBase.immutableList(interceptors),
                            RecordBase.immutableList(mappers),
                            RecordBase.immutableList(keyers),
                            RecordBase.immutableList(fetchers),
                            RecordBase.immutableList(decoders)
                    );
                    ImageLoader built = builder.build();
                    instance = built;
                    current = built;
                }
                imageLoader = current;
            }
        }
        return imageLoader;
    }
}
