/*
 * Holds the caller's detection settings: an optional score threshold and a result cap. A null
 * threshold leaves the choice to the model metadata. A cap of -1 means no limit, and
 * TinyDocumentDetector rejects 0.
 */
package me.didit.sdk.autodetection.tinydetect.document;

import unnamed.DefaultConstructorMarker;

public final class DocumentDetectorOptions {
  public DocumentDetectorOptions(Float scoreThreshold, int maxResults, int mask, DefaultConstructorMarker marker) {
    // Mask bit 1 replaces the threshold with null and bit 2 replaces the cap with -1, so the
    // no-arg constructor's mask 3 yields (null, -1).
    this((mask & 1) != 0 ? null : scoreThreshold, (mask & 2) != 0 ? -1 : maxResults);
  }

  public DocumentDetectorOptions(Float scoreThreshold, int maxResults) {
    this.scoreThreshold = scoreThreshold;
    this.maxResults = maxResults;
  }

  public DocumentDetectorOptions() {
    this(null, 0, 3, null);
  }

  private final Float scoreThreshold;

  private final int maxResults;

  public static final int $stable = 0;

  public static final DocumentDetectorOptions.Companion Companion = new DocumentDetectorOptions.Companion(null);

  /**
   * Unlike the no-arg constructor, the shared default keeps only one result and sets a 0.3
   * threshold.
   */
  private static final DocumentDetectorOptions DEFAULT = new DocumentDetectorOptions(Float.valueOf(0.3F), 1);

  public final Float getScoreThreshold() {
    return this.scoreThreshold;
  }

  public final int getMaxResults() {
    return this.maxResults;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final DocumentDetectorOptions getDefault() {
      return DocumentDetectorOptions.DEFAULT;
    }

    private Companion() {
    }
  }
}
