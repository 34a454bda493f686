/*
 * Abstract holder whose two untyped fields, receiver and context, play different roles depending
 * on which constructor built it. With a ReceiverHost it registers and unregisters a broadcast
 * receiver for the filter a subclass supplies. With a byte kind it either tracks a reference count
 * that completes a deferred result at zero, or keeps a two-int range. With a Context it caches
 * menu item wrappers. Each method casts the fields to the types its own mode expects, so a method
 * meant for another mode can throw ClassCastException or NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

public abstract class ReceiverHolder {
    public Object receiver;
    public Object context;

    /**
     * Menu wrapper mode: receiver holds the Context used to build wrappers, and context stays null
     * until the first wrap.
     */
    public ReceiverHolder(Context context) {
        this.receiver = context;
    }

    /**
     * Supplies the filter for registerReceiver. A filter with no actions means nothing gets
     * registered.
     */
    public abstract IntentFilter createIntentFilter();

    public abstract int getCount();

    public abstract int[] getIds(int position);

    public abstract void clear();

    public abstract int[] getSizes(int position);

    /**
     * Hook that release calls after the count reaches zero and the result has been submitted. It
     * is empty by default.
     */
    public void onRegistered() {
    }

    public void registerReceiver() {
        // Unregistering first means a second call replaces the registration instead of adding
        // another.
        unregisterReceiver();
        IntentFilter createIntentFilter = createIntentFilter();
        // With no actions the method returns after unregistering, leaving receiver null.
        if (createIntentFilter.countActions() == 0) {
            return;
        }
        // receiver is null here after unregisterReceiver, so each registration gets a fresh
        // FilterReceiver.
        if (this.receiver == null) {
            this.receiver = new FilterReceiver(this, (byte) 0);
        }
        ((ReceiverHost) this.context).context.registerReceiver((FilterReceiver) this.receiver, createIntentFilter);
    }

    public void unregisterReceiver() {
        FilterReceiver filterReceiver = (FilterReceiver) this.receiver;
        if (filterReceiver != null) {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered. That exception is ignored, and the field is cleared either way.
            try {
                ((ReceiverHost) this.context).context.unregisterReceiver(filterReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            this.receiver = null;
        }
    }

    public ReceiverHolder(byte kind) {
        // Kind 3 pairs a reference count created with 1 and a DeferredCompleter. Every other kind
        // allocates the two-int array that setRange fills.
        switch (kind) {
            case 3:
                this.receiver = RefCountFactory.create(1);
                this.context = new DeferredCompleter();
                return;
            default:
                this.context = new int[2];
                return;
        }
    }

    public void release() {
        RefCount refCount = (RefCount) this.receiver;
        // The decrement is atomic. Only the call that brings the count exactly to zero submits
        // result code 2 and runs onRegistered, so calls that take it below zero do nothing.
        if (RefCount.COUNTER.decrementAndGet(refCount) == 0) {
            AwaitResultSource awaitResultSource = (DeferredCompleter) this.context;
            ResultCode resultCode = new ResultCode(2);
            awaitResultSource.submit(new ResultWrapper(resultCode));
            onRegistered();
        }
    }

    /**
     * Broadcast mode: context holds the ReceiverHost whose Context does the registering, and
     * receiver starts null.
     */
    public ReceiverHolder(ReceiverHost host) {
        this.context = host;
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        // Only SupportMenuItem instances are wrapped. Any other item is returned as is.
        if (menuItem instanceof androidx.core.internal.view.SupportMenuItem) {
            androidx.core.internal.view.SupportMenuItem supportItem = (androidx.core.internal.view.SupportMenuItem) menuItem;
            androidx.collection.SimpleArrayMap itemMap = (androidx.collection.SimpleArrayMap) this.context;
            // The map is created lazily on the first wrap and then reused, so each support item
            // keeps one wrapper for the life of this holder.
            if (itemMap == null) {
                itemMap = new androidx.collection.SimpleArrayMap(0);
                this.context = itemMap;
            }
            MenuItem wrapped = (MenuItem) itemMap.get(supportItem);
            if (wrapped == null) {
                Context context = (Context) this.receiver;
                androidx.appcompat.view.menu.MenuItemWrapperICS wrapper = new androidx.appcompat.view.menu.MenuItemWrapperICS(context, supportItem);
                ((androidx.collection.SimpleArrayMap) this.context).put(supportItem, wrapper);
                return wrapper;
            }
            return wrapped;
        }
        return menuItem;
    }

    public int[] setRange(int start, int end) {
        // Negative bounds and empty ranges return null, while start greater than end is accepted.
        // For example, setRange(2, 5) gives [2, 5] and setRange(3, 3) gives null.
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        // The same array is overwritten and returned on every call, so a caller holding an earlier
        // result sees it change.
        int[] range = (int[]) this.context;
        range[0] = start;
        range[1] = end;
        return range;
    }

    public String getText() {
        String str = (String) this.receiver;
        if (str != null) {
            return str;
        }
        // Reports the missing text, then throws NullPointerException through throw null if the
        // report returns normally.
        BitmapIdentityChecker.reportUninitialized("text");
        throw null;
    }
}
