// Stands for the runnable that hands one payload to its processor.
package unnamed;

public final class PayloadTask implements Runnable {
    private final PayloadProcessor processor;
    private final TaskPayload payload;

    public PayloadTask(PayloadProcessor processor, TaskPayload payload, byte kind) {
        this.processor = processor;
        this.payload = payload;
    }

    @Override
    public void run() {
        processor.process(payload);
    }
}
