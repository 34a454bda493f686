/*
 * Keeps a single current capture-files instance in a static field. begin ends any current
 * instance, wipes the shared parent folder and installs a new instance with a random subfolder.
 * end closes the current instance, which deletes its folder and makes newFile return null, but the
 * instance stays in current. begin and end lock Companion, while close and newFile lock the
 * instance.
 */
package me.didit.sdk.core.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import unnamed.DefaultConstructorMarker;
import unnamed.FileUtils;

/**
 * Owns short-lived files that may temporarily hold session data.
 * Call {@link Companion#begin(Context)} when a session starts and {@link Companion#end()} when it finishes.
 */
public final class SessionCaptureFiles {
    private static volatile SessionCaptureFiles current;

    private final File directory;
    private boolean closed;

    private SessionCaptureFiles(File directory) {
        this.directory = directory;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public synchronized void begin(Context context) {
            // Closing first marks the old instance closed, so holders of it stop getting new
            // files.
            end();
            // The parent lives under getNoBackupFilesDir, which is left out of automatic backup.
            File parent = new File(context.getNoBackupFilesDir(), "didit-captures");
            // Deleting the whole parent also removes folders left by sessions that never called
            // end.
            if (parent.exists() && !FileUtils.deleteRecursively(parent) && SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "Unable to remove previous session capture files");
            }
            // The folder is not created here; newFile creates it on first use.
            current = new SessionCaptureFiles(new File(parent, UUID.randomUUID().toString()));
        }

        public synchronized void end() {
            // After end, getCurrent still returns this closed instance until the next begin.
            SessionCaptureFiles files = getCurrent();
            if (files != null) {
                files.close();
            }
        }

        public SessionCaptureFiles getCurrent() {
            return current;
        }
    }

    private synchronized void close() {
        // Closed is set before deleting, so newFile returns null even when deletion fails.
        closed = true;
        if (directory.exists() && !FileUtils.deleteRecursively(directory) && SdkLogger.INSTANCE.isEnabled()) {
            Log.e("DiditSDK", "Unable to remove session capture files");
        }
    }

    public static final Companion Companion = new Companion(null);

    public static void end() { Companion.end(); }

    public static final int $stable = 8;

    public SessionCaptureFiles(File file, DefaultConstructorMarker defaultConstructorMarker) {
        this(file);
    }

    /**
     * Returns only a path, e.g. "jpg" gives a random-UUID name ending in ".jpg" inside the session
     * folder; nothing is written to disk.
     */
    public synchronized File newFile(String extension) throws IOException {
        if (closed) {
            return null;
        }
        // mkdirs also creates the parent folder if begin removed it.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create capture directory");
        }
        return new File(directory, UUID.randomUUID() + "." + extension);
    }
}
