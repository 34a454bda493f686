/*
 * Shares one window-layout subscription per Context among any number of LayoutListeners. One
 * registry lock guards three maps: context to ListenerRecord, listener to its context, and record
 * to the ReflectiveCall that ends its subscription. addListener reuses an existing record, or
 * creates one and, for an Activity, subscribes through the executor so that layouts reach the
 * record's accept. removeListener drops the listener and ends the subscription once the record has
 * no listeners left.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutRegistry implements WindowLayoutListener {
   public final WindowLayoutComponent component;
   public final LayoutExecutor executor;
   public final ReentrantLock lock;
   public final LinkedHashMap<Context, ListenerRecord> contextListeners;
   /**
    * Lets removeListener find a listener's context. Registering the same listener under a second
    * context repoints it to the newer context.
    */
   public final LinkedHashMap<LayoutListener, Context> listenerContexts;
   /**
    * Only Activity records get an entry, so removing a non-Activity record finds no teardown.
    */
   public final LinkedHashMap<ListenerRecord, ReflectiveCall> teardowns;

   public WindowLayoutRegistry(WindowLayoutComponent component, LayoutExecutor executor) {
      this.component = component;
      this.executor = executor;
      this.lock = new ReentrantLock();
      this.contextListeners = new LinkedHashMap();
      this.listenerContexts = new LinkedHashMap();
      this.teardowns = new LinkedHashMap();
   }

   @Override
   public final void addListener(Context context, WindowContext windowContext, LayoutListener listener) {
      try {
         ReentrantLock lock = this.lock;
         lock.lock();

         try {
            ListenerRecord records = (ListenerRecord)this.contextListeners.get(context);

            UnitStore added;
            if(records != null) {
               records.addListener(listener);
               this.listenerContexts.put(listener, context);
               // added only marks that an existing record took the listener, so the creation path
               // below is skipped.
               added = UnitStore.INSTANCE;
            } else {
               added = null;
            }

            if(added != null) {
               return;
            }

            ListenerRecord newState = new ListenerRecord(context);
            this.contextListeners.put(context, newState);
            this.listenerContexts.put(listener, context);
            newState.addListener(listener);
            // Non-Activity contexts get no subscription; their new record is fed, once, a layout
            // with an empty feature list.
            if(!(context instanceof Activity)) {
               newState.accept(new WindowLayoutInfo(EmptyLists.INSTANCE));
               return;
            }

            // The adapter calls newState.accept for each WindowLayoutInfo. The returned call is
            // kept so removeListener can end the subscription.
            ReflectiveCall call = this.executor.createSubscription(this.component, ClassReferences.of(WindowLayoutInfo.class), (Activity)context, new FunctionAdapter(1, newState, ListenerRecord.class, "accept", "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0));
            this.teardowns.put(newState, call);
         } finally {
            lock.unlock();
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final void removeListener(LayoutListener listener) {
      try {
         LinkedHashMap listenerContexts = this.listenerContexts;
         ReentrantLock lock = this.lock;
         lock.lock();

         try {
            Context context = (Context)listenerContexts.get(listener);
            if(context != null) {
               LinkedHashMap contextListeners = this.contextListeners;
               ListenerRecord state = (ListenerRecord)contextListeners.get(context);
               if(state != null) {
                  Set listeners1 = state.listeners;
                  ReentrantLock lock1 = state.lock;
                  // The listener set changes under the record's own lock, taken while the registry
                  // lock is held.
                  lock1.lock();

                  try {
                     listeners1.remove(listener);
                  } finally {
                     lock1.unlock();
                  }

                  listenerContexts.remove(listener);
                  // When the last listener leaves, the record is dropped and its subscription
                  // ended, so the next addListener for that context subscribes afresh.
                  if(listeners1.isEmpty()) {
                     contextListeners.remove(context);
                     ReflectiveCall call = (ReflectiveCall)this.teardowns.remove(state);
                     if(call != null) {
                        // Reflective invoke can throw checked exceptions; they leave through
                        // rethrowUnchecked unchanged, after both locks are released.
                        call.method.invoke(call.target, call.argument);
                     }
                  }
               }
            }
         } finally {
            lock.unlock();
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
