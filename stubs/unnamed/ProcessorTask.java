// Stands for DefaultSurfaceProcessor's snapshot lambda (R8 kind 5): the snapshot joins the processor's pending ones.
package unnamed;

public final class ProcessorTask implements Runnable {
    private final SurfaceProcessor processor;
    private final SnapshotRequest request;

    public ProcessorTask(SurfaceProcessor processor, SnapshotRequest request, byte kind) {
        this.processor = processor;
        this.request = request;
    }

    @Override
    public void run() {
        processor.pendingSnapshots.add(request);
    }
}
