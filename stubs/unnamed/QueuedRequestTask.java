// Stands for the runnable that hands one queued request to its processor.
package unnamed;

public final class QueuedRequestTask implements Runnable {
    private final QueuedRequestProcessor processor;
    private final WorkRequest request;

    public QueuedRequestTask(QueuedRequestProcessor processor, WorkRequest request, byte kind) {
        this.processor = processor;
        this.request = request;
    }

    @Override
    public void run() {
        processor.process(request);
    }
}
