/*
 * Holds optional settings for sending events: a base URL, a batch size, a flush interval in
 * milliseconds, a maximum queue size and an onError callback. Every field may be null and is only
 * stored and read back through getters. The no-argument constructor yields an instance with all
 * five fields null.
 */
package me.didit.sdk.signals;

import unnamed.ActionsHolder;
import unnamed.DefaultConstructorMarker;

public final class DiditEventsConfiguration {
   private final String baseUrl;
   private final Integer batchSize;
   private final Long flushIntervalMs;
   private final Integer maxQueueSize;
   private final ActionsHolder onError;

   public DiditEventsConfiguration(String baseUrl, Integer batchSize, Long flushIntervalMs, Integer maxQueueSize, ActionsHolder onError) {
      this.baseUrl = baseUrl;
      this.batchSize = batchSize;
      this.flushIntervalMs = flushIntervalMs;
      this.maxQueueSize = maxQueueSize;
      this.onError = onError;
   }

   // Applies default values for the arguments flagged in mask
   public DiditEventsConfiguration(String baseUrl, Integer batchSize, Long flushIntervalMs, Integer maxQueueSize, ActionsHolder onError, int mask, DefaultConstructorMarker marker) {
      // Each flagged default is null, so a set bit only makes a difference when the caller also
      // passes a non-null argument in that position.
      this((mask & 1) != 0 ? null : baseUrl, (mask & 2) != 0 ? null : batchSize, (mask & 4) != 0 ? null : flushIntervalMs, (mask & 8) != 0 ? null : maxQueueSize, (mask & 16) != 0 ? null : onError);
   }

   public DiditEventsConfiguration() {
      // Mask 31 sets all five bits (1+2+4+8+16), so every field is null whatever is passed.
      this((String)null, (Integer)null, (Long)null, (Integer)null, (ActionsHolder)null, 31, (DefaultConstructorMarker)null);
   }

   public final String getBaseUrl() {
      return this.baseUrl;
   }

   public final Integer getBatchSize() {
      return this.batchSize;
   }

   public final Long getFlushIntervalMs() {
      return this.flushIntervalMs;
   }

   public final Integer getMaxQueueSize() {
      return this.maxQueueSize;
   }

   public final ActionsHolder getOnError() {
      return this.onError;
   }
}
