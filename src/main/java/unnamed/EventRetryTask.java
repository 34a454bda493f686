/*
 * Carries either an event retry job or a delayed scheduling request, depending on the constructor
 * and the id byte. As GuardedWork, execute() raises the attempt count of the given events in
 * SQLite and records and deletes, per transport, the events that reached 16 attempts. It then
 * stores the next call time for the transport. As ScheduleAction, schedule() hands the stored task
 * to the scheduler's executor, wrapped as a runnable for id 0 and as a callable for any other id.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements ScheduleAction, GuardedWork {
    public final byte id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long delay;

    /**
     * Retry form with id 2. It holds the uploader, the event ids and the transport key; the delay
     * is added to the clock time in execute().
     */
    public EventRetryTask(Uploader registry, Iterable eventIds, TransportKey transportKey, long delay) {
        this.id = (byte) 2;
        this.first = registry;
        this.second = eventIds;
        this.third = transportKey;
        this.delay = delay;
    }

    /**
     * Scheduling form: the task must be a Runnable for id 0 and a Callable otherwise, and third
     * holds the TimeUnit for the delay.
     */
    public EventRetryTask(DelegatingScheduler scheduler, Object task, long delay, TimeUnit timeUnit, byte id) {
        this.id = id;
        this.first = scheduler;
        this.second = task;
        this.delay = delay;
        this.third = timeUnit;
    }

    @Override
    public final Object execute() {
        Uploader registry = (Uploader) this.first;
        Iterable eventIds = (Iterable) this.second;
        TransportKey transportKey = (TransportKey) this.third;
        EventStore store = (EventStore) registry.store;
        // With no ids, the update and the purge are skipped, but the next call time is still
        // written.
        if (eventIds.iterator().hasNext()) {
            String update = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventStore.toIdList(eventIds));
            SQLiteDatabase database = store.getDatabase();
            // The increment, the drop counting and the delete run in one transaction, so the
            // recorded counts match the rows removed. If anything throws, the transaction is never
            // marked successful and endTransaction rolls it back.
            database.beginTransaction();
            try {
                database.compileStatement(update).execute();
                // Counts the events at or over the limit for each transport; for example, 2 for
                // one transport and 1 for another give two recordDropped calls.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        store.recordDropped(cursor.getInt(0), DropReason.MAX_RETRIES_REACHED, cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // For example, clock time 1000 with delay 500 stores 1500 for this transport key.
        store.apply(new NextCallTimeUpdate(((AppClock) registry.clock).getTime() + this.delay, transportKey));
        return null;
    }

    @Override
    public ScheduledFuture schedule(CompletionHandle completion) {
        switch (this.id) {
            case 0:
                return ((DelegatingScheduler) this.first).executor.schedule(new ScheduledRunnable((DelegatingScheduler) this.first, (Runnable) this.second, completion, (byte) 1), this.delay, (TimeUnit) this.third);
            default:
                return ((DelegatingScheduler) this.first).executor.schedule(new ScheduledCallable((DelegatingScheduler) this.first, (Callable) this.second, completion), this.delay, (TimeUnit) this.third);
        }
    }
}
