// Stands for datatransport's LogEventDropped.Reason (its number is what the store records).
package unnamed;

public enum DropReason {
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5);

    public final int number;

    DropReason(int number) {
        this.number = number;
    }
}
