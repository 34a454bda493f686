// Stands for the unidentified result that ReceiverHolder's kind 3 submits to its await source: the value it wraps.
package unnamed;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}
