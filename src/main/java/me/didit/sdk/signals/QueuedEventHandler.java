/*
 * Adapts DiditSignals.eventJson to ActionsHolder, applying it to each queued event received.
 */
package me.didit.sdk.signals;

import unnamed.ActionsHolder;

public final class QueuedEventHandler implements ActionsHolder {
   @Override
   public final Object invoke(Object event) {
      return DiditSignals.eventJson((DiditSignals.QueuedEvent)event);
   }
}
