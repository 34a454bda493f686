// Stands for kotlin.io.FilesKt (readLines).
package unnamed;

import java.io.File;
import java.util.List;

public final class FileLines {
    private FileLines() {}

    public static List<String> readLines(File file) {
        return kotlin.io.FilesKt.readLines(file, kotlin.text.Charsets.UTF_8);
    }
}
