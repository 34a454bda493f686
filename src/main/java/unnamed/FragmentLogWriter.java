/*
 * A Writer that splits the written characters into lines. It logs each non-empty line at debug
 * level under the tag "FragmentManager".
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class FragmentLogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    /**
     * An empty buffer logs nothing, so back-to-back newlines make no blank entries. The buffer is
     * emptied after each log call.
     */
    public final void flushLine() {
        StringBuilder stringBuilder = this.buffer;
        if (stringBuilder.length() > 0) {
            Log.d("FragmentManager", stringBuilder.toString());
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    @Override
    public final void close() {
        this.flushLine();
    }

    @Override
    public final void flush() {
        this.flushLine();
    }

    @Override
    public final void write(char[] chars, int offset, int count) {
        for (int i = 0; i < count; ++i) {
            char c = chars[offset + i];
            // The newline itself is not stored. Writing "a\n\nb" logs "a" once and keeps "b" until
            // flush or close.
            if (c == '\n') {
                this.flushLine();
                continue;
            }
            this.buffer.append(c);
        }
    }
}
