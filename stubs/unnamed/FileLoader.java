// Stands for kotlin.io.FilesKt (readBytes).
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileLoader {
    private FileLoader() {
    }

    public static byte[] load(File file) {
        return FilesKt.readBytes(file);
    }
}
