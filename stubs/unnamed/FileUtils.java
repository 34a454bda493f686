// Stands for kotlin.io.FilesKt (deleteRecursively).
package unnamed;

import java.io.File;

public final class FileUtils {
    private FileUtils() {}

    public static boolean deleteRecursively(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }

    public static byte[] readBytes(File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }
}
