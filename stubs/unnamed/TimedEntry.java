// Stands for an entry ordered by key, then by its time (unidentified).
package unnamed;

public final class TimedEntry {
    public final String key;
    private final long time;

    public TimedEntry(String key, long time) {
        this.key = key;
        this.time = time;
    }

    public long time() {
        return time;
    }
}
