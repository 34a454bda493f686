// Stands for the runnable that hands one request to its processor.
package unnamed;

public final class RequestTask implements Runnable {
    private final RequestProcessor processor;
    private final WorkRequest request;

    public RequestTask(RequestProcessor processor, WorkRequest request, byte kind) {
        this.processor = processor;
        this.request = request;
    }

    @Override
    public void run() {
        processor.process(request);
    }
}
