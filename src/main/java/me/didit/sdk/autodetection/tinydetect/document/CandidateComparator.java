/*
 * Wraps the detector's descending-score comparison as a two-argument function, which
 * nonMaxSuppression uses to sort candidates.
 */
package me.didit.sdk.autodetection.tinydetect.document;

import unnamed.BinaryFunction;

public final class CandidateComparator implements BinaryFunction {
   @Override
   public final Object invoke(Object first, Object second) {
      return TinyDocumentDetector.invokeCompareScores((ObjectCandidate) first, (ObjectCandidate) second);
   }
}
