/*
 * Runs a document detection model and turns its location and score outputs into labeled pixel
 * boxes. The constructor parses the metadata, settles the score threshold and result cap, and only
 * then creates the TinyRuntime. detect passes the image through the runtime and hands the
 * resulting frame to decode, which runs three stages in order. decodeObjects builds one scored
 * candidate per anchor that clears the threshold. nonMaxSuppression keeps the highest-scoring
 * boxes that do not overlap by more than IoU 0.3, up to the cap. toObjectDetections maps the
 * survivors into frame pixels and groups them by box. close releases the runtime.
 */
package me.didit.sdk.autodetection.tinydetect.document;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.didit.sdk.autodetection.tinydetect.Projection;
import me.didit.sdk.autodetection.tinydetect.TinyBoundingBox;
import me.didit.sdk.autodetection.tinydetect.TinyCategory;
import me.didit.sdk.autodetection.tinydetect.TinyDetection;
import me.didit.sdk.autodetection.tinydetect.TinyFrame;
import me.didit.sdk.autodetection.tinydetect.TinyImage;
import me.didit.sdk.autodetection.tinydetect.TinyMathKt;
import me.didit.sdk.autodetection.tinydetect.TinyRuntime;
import me.didit.sdk.autodetection.tinydetect.jni.TinyDetectEngine;

import unnamed.BinaryFunction;
import unnamed.ComparatorAdapter;
import unnamed.DefaultConstructorMarker;
import unnamed.EmptyLists;
import unnamed.EnterManuallyClick;
import unnamed.ListOps;

public final class TinyDocumentDetector implements Closeable {
   private final TinyRuntime runtime;
   private final DocumentMeta meta;
   private final float scoreThreshold;
   /**
    * -1 means no cap on results; any other positive value is the most detections that decode
    * returns.
    */
   private final int maxResults;
   public static final int $stable = 8;

   public TinyDocumentDetector(byte[] modelB, byte[] metaB, DocumentDetectorOptions options, boolean runtimeFlag) {
      this.meta = DocumentMeta.Companion.parse(metaB);
      this.maxResults = options.getMaxResults();
      Float var4 = options.getScoreThreshold();
      // The threshold comes from the options first, then from the metadata. If neither sets one,
      // it is the lowest float, so every finite score passes.
      this.scoreThreshold = var4 != null ? var4.floatValue() : (this.meta.getScoreThreshold() != null ? this.meta.getScoreThreshold().floatValue() : -3.4028235E38F);
      // A cap of 0 is rejected here, before the runtime is created, so a rejected detector never
      // allocates one.
      if (this.maxResults == 0) {
         EnterManuallyClick.throwIllegalArgument("Invalid `max_results` option: value must be != 0");
         throw null;
      }

      this.runtime = new TinyRuntime(TinyDetectEngine.Kind.DOCUMENT, modelB, false, runtimeFlag);
   }

   /** Default options and the gathering runtime, as Kotlin callers pass only the two blobs. */
   public TinyDocumentDetector(byte[] modelB, byte[] metaB) {
      this(modelB, metaB, null, false, 12, null);
   }

   public TinyDocumentDetector(byte[] modelB, byte[] metaB, DocumentDetectorOptions options, boolean runtimeFlag, int mask, DefaultConstructorMarker marker) {
      // Mask bit 4 swaps in DocumentDetectorOptions.Companion.getDefault(), and bit 8 forces
      // runtimeFlag to true.
      this(modelB, metaB, (mask & 4) != 0 ? DocumentDetectorOptions.Companion.getDefault() : options, (mask & 8) != 0 ? true : runtimeFlag);
   }

   /**
    * Entry point CandidateComparator calls to reach the private score comparison.
    */
   public static int invokeCompareScores(ObjectCandidate a, ObjectCandidate b) {
      return compareScores(a, b);
   }

   public static int invokeCompareWith(CandidateComparator comparator, Object first, Object second) {
      return compareWith(comparator, first, second);
   }

   /**
    * With the exponent flag set, an encoded size of 0 becomes 1, so the box keeps exactly the
    * anchor's width or height.
    */
   private final float boxSize(float size) {
      return this.meta.getApplyExponentialOnBoxSize() ? TinyMathKt.expf(size) : size;
   }

   /**
    * scoreB is laid out as numBoxes rows of numClasses scores. locB holds numCoords values per
    * box, of which the first four are read. Both arrays must be at least that long for every box
    * index.
    */
   private final List<ObjectCandidate> decodeObjects(float[] locB, float[] scoreB) {
      List<ObjectCandidate> boxes = new ArrayList<>();
      float[] anchors = this.meta.getAnchors();
      int numBoxes = this.meta.getNumBoxes();

      for(int it = 0; it < numBoxes; ++it) {
         int numClasses = this.meta.getNumClasses();
         float score = -3.4028235E38F;
         int maxClassId = -1;

         for(int classId = 0; classId < numClasses; ++classId) {
            float raw = scoreB[it * this.meta.getNumClasses() + classId];
            float value = this.meta.getSigmoidScore() ? TinyMathKt.sigmoid(raw) : raw;
            // The strict comparison keeps the lowest class id on ties. If every score is NaN, the
            // class id stays -1.
            if (score < value) {
               score = value;
               maxClassId = classId;
            }
         }

         // Only the best class score is compared with the threshold, so a box is dropped whole or
         // kept with one class.
         if (score < this.scoreThreshold) {
            continue;
         }

         int bb = this.meta.getNumCoords() * it;
         int anchorIndex = it * 4;
         float anchorX = anchors[anchorIndex];
         float anchorY = anchors[anchorIndex + 1];
         float anchorW = anchors[anchorIndex + 2];
         float anchorH = anchors[anchorIndex + 3];
         // The offsets are divided by the scales exactly as written here: the x offset by yScale,
         // the y offset by xScale, the width by hScale and the height by wScale. Example: anchor
         // (0.5, 0.5, 0.2, 0.2) with locB (1, 0, 0, 0), yScale 10 and the exponent on gives cx
         // 0.52, cy 0.5 and w = h = 0.2. The edges are then top 0.4, left 0.42, bottom 0.6 and
         // right 0.62.
         float cx = anchorX + locB[bb] / this.meta.getYScale() * anchorW;
         float cy = anchorY + locB[bb + 1] / this.meta.getXScale() * anchorH;
         float w = this.boxSize(locB[bb + 2] / this.meta.getHScale()) * anchorW;
         float h = this.boxSize(locB[bb + 3] / this.meta.getWScale()) * anchorH;
         float top = cy - h / (float)2;
         float left = cx - w / (float)2;
         float bottom = cy + h / (float)2;
         float right = cx + w / (float)2;
         float height = bottom - top;
         float width = right - left;
         // Degenerate or non-finite boxes are dropped.
         ObjectCandidate candidate = !(height < 0.0F) && !(width < 0.0F) && !Float.isNaN(height) && !Float.isNaN(width)
               ? new ObjectCandidate(score, maxClassId, top, left, height, width)
               : null;
         if (candidate != null) {
            boxes.add(candidate);
         }
      }

      return boxes;
   }

   private final List<ObjectCandidate> nonMaxSuppression(List<ObjectCandidate> objects, float iouThreshold, int maxResults) {
      CandidateComparator comparator = new CandidateComparator();
      // Sorted by descending score, so the greedy pass below always keeps the stronger of two
      // overlapping boxes.
      List<ObjectCandidate> sorted = ListOps.sortedWith(objects, new ComparatorAdapter(comparator, (byte) 4));
      int limit = maxResults;
      // Any cap of -1 or below means keep every candidate that survives.
      if (maxResults <= -1) {
         limit = sorted.size();
      }

      List<ObjectCandidate> kept = new ArrayList<>();

      for (ObjectCandidate item : sorted) {
         boolean suppressed = false;
         for (int i = 0; i < kept.size(); i++) {
            // Only an overlap strictly above the threshold suppresses a box, so a pair at exactly
            // 0.3 IoU are both kept.
            if (TinyMathKt.intersectionOverUnion(kept.get(i), item) > iouThreshold) {
               suppressed = true;
               break;
            }
         }

         if (!suppressed) {
            kept.add(item);
         }

         // The cap is checked after each candidate, so with a cap of 1 only the top-scoring box is
         // returned.
         if (kept.size() >= limit) {
            break;
         }
      }

      return kept;
   }

   private final List<TinyDetection> toObjectDetections(List<ObjectCandidate> candidates, Projection projection, int w, int h) {
      // Candidates that project to an equal pixel box are merged into one detection with several
      // categories. The LinkedHashMap keeps the order that suppression produced.
      Map<TinyBoundingBox, List<TinyCategory>> map = new LinkedHashMap<>();

      for (ObjectCandidate item : candidates) {
         TinyBoundingBox box = TinyMathKt.pixelBox(item, projection, w, h);
         List<TinyCategory> categories = map.get(box);
         if (categories == null) {
            categories = new ArrayList<>();
            map.put(box, categories);
         }

         // Class ids outside the label list count as invalid, including the -1 that decodeObjects
         // leaves when no class won.
         boolean validClass = item.getClassId() >= 0 && item.getClassId() < this.meta.getLabels().size();
         categories.add(new TinyCategory(item.getScore(), validClass ? item.getClassId() : -1, validClass ? (String)this.meta.getLabels().get(item.getClassId()) : ""));
      }

      List<TinyDetection> detections = new ArrayList<>(map.size());
      for (Map.Entry<TinyBoundingBox, List<TinyCategory>> entry : map.entrySet()) {
         detections.add(new TinyDetection(entry.getValue(), EmptyLists.INSTANCE, entry.getKey()));
      }

      return detections;
   }

   @Override
   public void close() {
      this.runtime.close();
   }

   public final List<TinyDetection> decode(TinyFrame frame) {
      // The metadata chooses which frame outputs hold locations and scores, and both are expected
      // to be float arrays.
      List<ObjectCandidate> candidates = this.decodeObjects((float[])frame.getOutputs().get(this.meta.getLocationOutput()), (float[])frame.getOutputs().get(this.meta.getScoreOutput()));
      // The IoU threshold for suppression is fixed at 0.3 and does not come from the options or
      // the metadata.
      return this.toObjectDetections(this.nonMaxSuppression(candidates, 0.3F, this.maxResults), frame.getProjection(), frame.getWidth(), frame.getHeight());
   }

   public final List<TinyDetection> detect(TinyImage image) {
      return this.decode(this.runtime.run(image));
   }

   /** Orders candidates by descending score. */
   private static final int compareScores(ObjectCandidate a, ObjectCandidate b) {
      // Subtracting a from b puts higher scores first. A NaN difference matches neither branch and
      // compares as equal.
      float scoreDiff = b.getScore() - a.getScore();
      int var4;
      if (scoreDiff < 0.0F) {
         var4 = -1;
      } else if (scoreDiff > 0.0F) {
         var4 = 1;
      } else {
         var4 = 0;
      }

      return var4;
   }

   /**
    * The function's result must be a Number, and its int value is used as the comparison result.
    */
   private static final int compareWith(BinaryFunction comparator, Object first, Object second) {
      return ((Number) comparator.invoke(first, second)).intValue();
   }
}
