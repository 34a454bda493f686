/*
 * Declares access to a ByteBuffer together with int size and offset values.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferSource {
    int getSize();
    int getOffset();
    ByteBuffer getBuffer();
}
