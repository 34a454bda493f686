/*
 * Holds the parameters needed to turn raw model outputs into boxes. These are the label names,
 * which output indexes carry locations and scores, the box, class and coordinate counts,
 * per-coordinate scale divisors, flags for exponentiating box sizes and applying a sigmoid to
 * scores, an optional score threshold, and the anchors. Companion.parse builds an instance from
 * one binary blob: a header checked against MAGIC, a JSON text read by JsonReader, then the anchor
 * floats. Any blob whose header does not match is rejected through Preconditions.abortWith before
 * any field is read.
 */
package me.didit.sdk.autodetection.tinydetect.document;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BitmapIdentityChecker;
import unnamed.Charsets;
import unnamed.CollectionSizes;
import unnamed.DefaultConstructorMarker;
import unnamed.Preconditions;

public final class DocumentMeta {
  public DocumentMeta(
      List<String> labels,
      int locationOutput,
      int scoreOutput,
      int numClasses,
      int numBoxes,
      int numCoords,
      float xScale,
      float yScale,
      float wScale,
      float hScale,
      boolean applyExponentialOnBoxSize,
      boolean sigmoidScore,
      Float scoreThreshold,
      float[] anchors
  ) {
    this.labels = labels;
    this.locationOutput = locationOutput;
    this.scoreOutput = scoreOutput;
    this.numClasses = numClasses;
    this.numBoxes = numBoxes;
    this.numCoords = numCoords;
    this.xScale = xScale;
    this.yScale = yScale;
    this.wScale = wScale;
    this.hScale = hScale;
    this.applyExponentialOnBoxSize = applyExponentialOnBoxSize;
    this.sigmoidScore = sigmoidScore;
    this.scoreThreshold = scoreThreshold;
    this.anchors = anchors;
  }

  private final List<String> labels;

  private final int locationOutput;

  private final int scoreOutput;

  private final int numClasses;

  private final int numBoxes;

  private final int numCoords;

  private final float xScale;

  private final float yScale;

  private final float wScale;

  private final float hScale;

  private final boolean applyExponentialOnBoxSize;

  private final boolean sigmoidScore;

  private final Float scoreThreshold;

  /**
   * Four floats per box, read by TinyDocumentDetector.decodeObjects as x, y, w, h for box i at
   * index i*4.
   */
  private final float[] anchors;

  /**
   * Compared in parse against the first four bytes read as a little-endian int.
   */
  public static final int MAGIC = 826559812;

  public static final int $stable = 8;

  public static final DocumentMeta.Companion Companion = new DocumentMeta.Companion(null);

  public final List<String> getLabels() {
    return this.labels;
  }

  public final int getLocationOutput() {
    return this.locationOutput;
  }

  public final int getScoreOutput() {
    return this.scoreOutput;
  }

  public final int getNumClasses() {
    return this.numClasses;
  }

  public final int getNumBoxes() {
    return this.numBoxes;
  }

  public final int getNumCoords() {
    return this.numCoords;
  }

  public final float getXScale() {
    return this.xScale;
  }

  public final float getYScale() {
    return this.yScale;
  }

  public final float getWScale() {
    return this.wScale;
  }

  public final float getHScale() {
    return this.hScale;
  }

  public final boolean getApplyExponentialOnBoxSize() {
    return this.applyExponentialOnBoxSize;
  }

  public final boolean getSigmoidScore() {
    return this.sigmoidScore;
  }

  public final Float getScoreThreshold() {
    return this.scoreThreshold;
  }

  public final float[] getAnchors() {
    return this.anchors;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * JsonReader yields every number as a Double, so integers arrive as values like 4.0. A missing
     * key or a non-number value fails here with an exception rather than falling back to a
     * default.
     */
    private static final double parseNumber(Map<String, ?> map, String key) {
      return (Double) map.get(key);
    }

    /**
     * Layout: 4-byte magic, 4-byte JSON length, the JSON metadata, then
     * {@code numBoxes * 4} little-endian float anchors.
     */
    public final DocumentMeta parse(byte[] bytes) {
      ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
      // At least 8 bytes are needed to read both header ints, and a shorter blob goes straight to
      // the abort below.
      if (bytes.length >= 8 && buf.getInt(0) == 826559812) {
        // Despite the name, this value is the JSON length counted from offset 8, so the JSON
        // occupies bytes 8 to 8+metaEnd-1. The anchors start at 8+metaEnd.
        int metaEnd = buf.getInt(4);
        String metaStr = new String(bytes, 8, metaEnd, Charsets.UTF_8);
        Map<String, Object> meta = new JsonReader(metaStr).readObject();
        int numBoxes = (int) parseNumber(meta, "numBoxes");
        float[] anchors = new float[numBoxes * 4];
        // Worked example: with metaEnd 100 and numBoxes 10, the anchors are bytes 108 to 267,
        // which is 160 bytes or 40 floats. The little-endian order must be set before
        // asFloatBuffer, because the float view takes its order from the buffer. A blob shorter
        // than 8+metaEnd+numBoxes*16 bytes makes wrap throw.
        ByteBuffer.wrap(bytes, metaEnd + 8, numBoxes * 16)
            .order(ByteOrder.LITTLE_ENDIAN)
            .asFloatBuffer()
            .get(anchors);
        // The labels key must be present and hold a list, and each element is cast to String.
        List<?> rawLabels = (List<?>) meta.get("labels");
        List<String> labels = new ArrayList<>(CollectionSizes.sizeOrDefault(rawLabels));
        for (Object item : rawLabels) {
          labels.add((String) item);
        }
        int outputIndex = (int) parseNumber(meta, "locationOutput");
        int scoreIndex = (int) parseNumber(meta, "scoreOutput");
        int classCount = (int) parseNumber(meta, "numClasses");
        int coordCount = (int) parseNumber(meta, "numCoords");
        float xScale = (float) parseNumber(meta, "xScale");
        float yScale = (float) parseNumber(meta, "yScale");
        float wScale = (float) parseNumber(meta, "wScale");
        float hScale = (float) parseNumber(meta, "hScale");
        // Both flags are true only when the JSON value is the literal true. A missing key, false
        // or null all give false.
        boolean applyExponentialOnBoxSize = BitmapIdentityChecker.areEqual(
            meta.get("applyExponentialOnBoxSize"), Boolean.TRUE);
        boolean sigmoidScore = BitmapIdentityChecker.areEqual(meta.get("sigmoidScore"), Boolean.TRUE);
        Double rawThreshold = (Double) meta.get("scoreThreshold");
        // The threshold is optional, so an absent key or a JSON null leaves it null rather than
        // failing.
        Float scoreThreshold = rawThreshold != null ? Float.valueOf((float) rawThreshold.doubleValue()) : null;
        return new DocumentMeta(labels, outputIndex, scoreIndex, classCount, numBoxes,
            coordCount, xScale, yScale, wScale, hScale, applyExponentialOnBoxSize, sigmoidScore, scoreThreshold,
            anchors);
      }

      // Reached when the blob is under 8 bytes or its first int differs from MAGIC.
      Preconditions.abortWith("invalid detector metadata");
      return null;
    }

    private Companion() {
    }
  }
}
