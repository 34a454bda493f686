// Stands for a growable byte sink (java.io.ByteArrayOutputStream), as BufferPair makes two.
package unnamed;

public final class ByteSink extends java.io.ByteArrayOutputStream {
}
