// Stands for datatransport's SQLiteEventStore.Function: work done with the store's database.
package unnamed;

public interface DatabaseFunction {
    Object applyToDatabase(Object database);
}
