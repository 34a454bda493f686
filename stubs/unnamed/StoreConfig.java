// Stands for datatransport's EventStoreConfig as the store reads it: how many events one load takes (200 by default).
package unnamed;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(200);

    public final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
