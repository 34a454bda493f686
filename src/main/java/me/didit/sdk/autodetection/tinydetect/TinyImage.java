/*
 * Describes an image handed to the detector in one of three pixel layouts: RGBA bytes in an array,
 * RGBA bytes in a ByteBuffer, or ARGB pixels packed one per int. Width and height live in the base
 * class; the nested subclasses only add their pixel storage, and getByteCount
 * reports the raw size of whichever layout is present.
 */
package me.didit.sdk.autodetection.tinydetect;

import java.nio.ByteBuffer;

import unnamed.DefaultConstructorMarker;
import unnamed.EnterManuallyClick;

public abstract sealed class TinyImage {
  public static final int $stable = 0;

  private final int width;

  private final int height;

  private TinyImage(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Public route to the private constructor, used by the nested subclasses, which pass null for
   * the marker.
   */
  public TinyImage(int width, int height, DefaultConstructorMarker marker) {
    this(width, height);
  }

  public final int getHeight() {
    return this.height;
  }

  public final int getWidth() {
    return this.width;
  }

  /**
   * The result is the number of pixel bytes. Rgba gives the array length. RgbaBuffer gives the
   * limit only when the position is 0, and -1 otherwise. Argb gives four bytes per int, so a 2x2
   * image of 4 ints gives 16.
   */
  public final int getByteCount() {
    if (this instanceof Rgba) {
      return ((Rgba) this).getBytes().length;
    }
    if (this instanceof RgbaBuffer) {
      return (((RgbaBuffer) this).getBuffer().position() == 0) ?
          ((RgbaBuffer) this).getBuffer().limit() :
          -1;
    }
    if (this instanceof Argb) {
      return ((Argb) this).getPixels().length * 4;
    }
    // Reached only for a subclass other than the three nested ones.
    EnterManuallyClick.throwNoWhenBranchMatched();
    return 0;
  }

  public static final class Rgba extends TinyImage {
    private final byte[] bytes;

    public Rgba(byte[] bytes, int width, int height) {
      super(width, height, null);
      this.bytes = bytes;
    }

    public static final int $stable = 8;

    public final byte[] getBytes() {
      return this.bytes;
    }
  }

  public static final class RgbaBuffer extends TinyImage {
    private final ByteBuffer buffer;

    public RgbaBuffer(ByteBuffer buffer, int width, int height) {
      super(width, height, null);
      this.buffer = buffer;
    }

    public static final int $stable = 8;

    public final ByteBuffer getBuffer() {
      return this.buffer;
    }
  }

  public static final class Argb extends TinyImage {
    private final int[] pixels;

    public Argb(int[] pixels, int width, int height) {
      super(width, height, null);
      this.pixels = pixels;
    }

    public static final int $stable = 8;

    public final int[] getPixels() {
      return this.pixels;
    }
  }
}
