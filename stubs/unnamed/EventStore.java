// Stands for datatransport's SQLiteEventStore (datatransport is not served): the events database
// with its events and their metadata, dropped-event counts and transport next-call times.
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class EventStore {
    public final StoreConfig config = StoreConfig.DEFAULT;
    private final SQLiteOpenHelper helper;

    public EventStore(Context context) {
        helper = new SQLiteOpenHelper(context, "com.google.android.datatransport.events", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, payload BLOB, num_attempts INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)");
            }

            // onUpgrade does nothing and the helper stays at schema version 1, so no migration
            // ever runs, unlike the real store, which migrates its tables between schema versions.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** The ids as an SQL list, "(1, 2, 3)". */
    public static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            list.append(Long.parseLong(String.valueOf(it.next())));
            if (it.hasNext()) {
                list.append(',');
            }
        }
        return list.append(')').toString();
    }

    /** Up to limit events of the transport context, in the order they were stored. */
    public ArrayList loadEvents(SQLiteDatabase db, TransportKey context, int limit) {
        ArrayList events = new ArrayList();
        Cursor cursor = db.rawQuery("SELECT e._id, e.transport_name, e.payload FROM events e JOIN transport_contexts t ON e.context_id = t._id"
                + " WHERE t.backend_name = ? AND t.priority = ? ORDER BY e._id LIMIT ?",
                new String[] {context.backendName, Integer.toString(PriorityMapping.toPriorityValue(context.priority)), Integer.toString(limit)});
        try {
            while (cursor.moveToNext()) {
                // Each event gets an empty metadata map, whereas the real store also reads that
                // event's event_metadata rows.
                events.add(new StoredEvent(cursor.getLong(0), context, new EventRecord(cursor.getString(1), cursor.getBlob(2), new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    public void recordDropped(int count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        SQLiteStatement update = db.compileStatement(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        update.bindLong(3, reason.number);
        if (update.executeUpdateDelete() > 0) {
            return;
        }
        ContentValues row = new ContentValues();
        row.put("log_source", logSource);
        row.put("reason", reason.number);
        row.put("events_dropped_count", count);
        db.insert("log_event_dropped", null, row);
    }

    public void apply(NextCallTimeUpdate update) {
        SQLiteDatabase db = getDatabase();
        TransportKey transport = update.transportKey;
        int priority = PriorityMapping.toPriorityValue(transport.priority);
        ContentValues row = new ContentValues();
        row.put("next_request_ms", update.timeMillis);
        db.beginTransaction();
        try {
            if (db.update("transport_contexts", row, "backend_name = ? AND priority = ?",
                    new String[] {transport.backendName, Integer.toString(priority)}) < 1) {
                row.put("backend_name", transport.backendName);
                row.put("priority", priority);
                db.insert("transport_contexts", null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
